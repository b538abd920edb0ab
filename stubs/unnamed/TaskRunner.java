// SDK stand-in.
package unnamed;

public class TaskRunner {
}
