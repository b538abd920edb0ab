// SDK stand-in.
package unnamed;

public class TaskEnvironment {
    public final ClassLoader classLoader;
    public TaskEnvironment(ClassLoader loader) { classLoader = loader; }
}
