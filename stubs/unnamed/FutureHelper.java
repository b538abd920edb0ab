// SDK stand-in.
package unnamed;

public final class FutureHelper {
    public static <T> FutureResult<T> immediate(T value) {
        FutureResult<T> f = new FutureResult<>();
        f.complete(value);
        return f;
    }
}
