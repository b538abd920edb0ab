// Stand-in for a protobuf lite message.
package unnamed;

public abstract class ProtoMessage implements Cloneable {
    public static class Builder {
        public ProtoMessage instance;
        public boolean isBuilt;
        public Builder(ProtoMessage m) { instance = m; }

        /** Copies the message, so a built one is not changed. */
        public void copyOnWrite() {
            // Always clones; protobuf copies only built messages.
            try { instance = (ProtoMessage) instance.clone(); }
            catch (CloneNotSupportedException e) { throw new AssertionError(e); }
        }
    }
}
