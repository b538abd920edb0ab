/*
 * Hands its stored target to each object it accepts; that object must be a ReferenceReceiver or
 * the cast throws ClassCastException.
 */
package unnamed;

public final class ReferenceConsumer
        implements ValueConsumer {

    public final ReferenceTarget target;

    public ReferenceConsumer(ReferenceTarget target) {
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        ((ReferenceReceiver) obj).setTarget(target);
    }

}
