// SDK stand-in.
package unnamed;

public interface ValueConsumer {
    void accept(Object object);
}
