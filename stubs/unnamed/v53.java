// Stand-in for the ad SDK's wrapper of an ad listener.
package unnamed;

public class v53 {
    public final Listener listener;

    public v53(Listener listener) { this.listener = listener; }

    public interface Listener {
        void onAdFailedToLoad(int errorCode);
    }
}
