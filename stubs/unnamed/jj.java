// Stand-in for the ad SDK's precondition check.
package unnamed;

public class jj {
    public static void j(Object o, String message) {
        if (o == null) {
            throw new NullPointerException(message);
        }
    }
}
