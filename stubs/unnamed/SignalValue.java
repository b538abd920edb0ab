// SDK stand-in.
package unnamed;

public interface SignalValue<T> {
}
