// Stand-in for the ad SDK's wrapper of a native-ad-loaded listener.
package unnamed;

public class ur {
    public final Listener listener;

    public ur(Listener listener) { this.listener = listener; }

    public interface Listener {
        void onNativeAdLoaded(qb ad);
    }
}
