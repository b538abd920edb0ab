/*
 * Reflection task that calls a static method returning a string, parses that string into session
 * start and finish times, and writes both into the shared Signals builder.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

public final class SetSessionTimesTask extends ReflectionTask {

  public SetSessionTimesTask(TaskEnvironment environment, String className, String methodName, Signals.Builder builder, int index) {
    super(environment, className, methodName, builder, index, 51);
  }

  @Override
  public final void writeTimes() throws IllegalAccessException, InvocationTargetException {
    long start;
    long finish;
    // Locking the builder makes the invoke, the parse and both writes one step against other code
    // that locks the same builder.
    synchronized (this.builder) {
      String s = (String) this.method.invoke(null);
      SessionTimes times = new SessionTimes(s);
      ProtoMessage.Builder startBuilder = this.builder;
      start = times.start;
      // A built message is copied before it is changed.
      if (startBuilder.isBuilt) {
        startBuilder.copyOnWrite();
        startBuilder.isBuilt = false;
      }
      Signals.setSessionStart((Signals) startBuilder.instance, start);
      ProtoMessage.Builder finishBuilder = this.builder;
      finish = times.finish;
      // finishBuilder is the same object as startBuilder, so after the first reset isBuilt is
      // false and this copy is skipped.
      if (finishBuilder.isBuilt) {
        finishBuilder.copyOnWrite();
        finishBuilder.isBuilt = false;
      }
      Signals.setSessionFinish((Signals) finishBuilder.instance, finish);
    }
  }
}
