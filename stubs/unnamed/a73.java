// Stand-in for the ad SDK's client registry: j.b is the ad client factory.
package unnamed;

public class a73 {
    public static final a73 j = new a73();
    public final p63 b = new p63();
}
