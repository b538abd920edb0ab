// SDK stand-in.
package unnamed;

public final class StringUtil {
    public static String format(int capacity, String prefix, int value) {
        return new StringBuilder(capacity).append(prefix).append(value).toString();
    }
}
