// SDK stand-in: reads "start,finish".
package unnamed;

public class SessionTimes {
    public final long start, finish;
    public SessionTimes(String s) {
        String[] p = s.split(",");
        start = Long.parseLong(p[0]);
        finish = Long.parseLong(p[1]);
    }
}
