// SDK stand-in.
package unnamed;

public interface ReferenceTask {
    void run();
}
