// Stand-in for the ad SDK's wrapper of an ad listener.
package unnamed;

public class AdListenerWrapper {
    public final Listener listener;

    public AdListenerWrapper(Listener listener) { this.listener = listener; }

    public interface Listener {
        void onAdFailedToLoad(int errorCode);
    }
}
