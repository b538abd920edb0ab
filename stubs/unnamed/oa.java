// Stand-in for the ad SDK's ad request.
package unnamed;

public class oa {
    /** Builder: new oa.a().a(). */
    public static class a {
        public oa a() { return new oa(); }
    }
}
