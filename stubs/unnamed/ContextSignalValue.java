// SDK stand-in.
package unnamed;

public class ContextSignalValue implements SignalValue<android.os.Bundle> {
    public final ContextSignalProvider provider;
    public ContextSignalValue(ContextSignalProvider p) { provider = p; }
}
