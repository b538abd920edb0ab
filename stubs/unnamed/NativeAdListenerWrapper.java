// Stand-in for the ad SDK's wrapper of a native-ad-loaded listener.
package unnamed;

public class NativeAdListenerWrapper {
    public final Listener listener;

    public NativeAdListenerWrapper(Listener listener) { this.listener = listener; }

    public interface Listener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
