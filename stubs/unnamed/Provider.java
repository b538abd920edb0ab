// SDK stand-in.
package unnamed;

public interface Provider<T> {
    T get();
}
