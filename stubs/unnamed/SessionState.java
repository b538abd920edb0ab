// SDK stand-in.
package unnamed;

public class SessionState {
    public final TaskRunner runner;
    public final ClientHolder holder;
    public SessionState(TaskRunner r, ClientHolder h) { runner = r; holder = h; }
}
