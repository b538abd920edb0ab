// SDK stand-in: signals proto.
package unnamed;

public final class Signals extends ProtoMessage {
    public long sessionStart, sessionFinish;
    public static void setSessionStart(Signals s, long v) { s.sessionStart = v; }
    public static void setSessionFinish(Signals s, long v) { s.sessionFinish = v; }

    public static final class Builder extends ProtoMessage.Builder {
        public Builder() { super(new Signals()); }
    }
}
