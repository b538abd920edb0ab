package unnamed;

public final class ReferenceConsumer
        implements ValueConsumer {

    public final ReferenceTarget target;

    public ReferenceConsumer(ReferenceTarget target) {
        this.target = target;
    }

    /**
     * obj must be a ReferenceReceiver, or the cast throws. It is given the stored target.
     */
    @Override
    public final void accept(Object obj) {
        ReferenceTarget target = this.target;
        ((ReferenceReceiver) obj).setTarget(target);
    }

}
