// SDK stand-in: calls a static method found by reflection.
package unnamed;

public abstract class ReflectionTask {
    public final Signals.Builder builder;
    public final java.lang.reflect.Method method;

    public ReflectionTask(TaskEnvironment env, String cls, String name, Signals.Builder b, int index, int code) {
        builder = b;
        try {
            method = env.classLoader.loadClass(cls).getMethod(name);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public abstract void writeTimes() throws ReflectiveOperationException;
}
