// SDK stand-in.
package unnamed;

public interface SignalSource<T> {
    FutureResult<T> provide();
}
