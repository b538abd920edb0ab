// SDK stand-in.
package unnamed;

public interface GmsgHandler<T> {
    void logEvent(T object, java.util.Map<String, String> map);
}
