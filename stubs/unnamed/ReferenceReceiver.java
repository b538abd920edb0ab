// SDK stand-in.
package unnamed;

public class ReferenceReceiver {
    public ReferenceTarget target;
    public void setTarget(ReferenceTarget t) { target = t; }
}
