// SDK stand-in: a future.
package unnamed;

public class FutureResult<T> extends java.util.concurrent.CompletableFuture<T> {
}
