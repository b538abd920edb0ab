// SDK stand-in.
package unnamed;

public interface ValueFactory {
    Object get();
}
