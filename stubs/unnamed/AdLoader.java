// Stand-in for the ad SDK's native ad loader.
package unnamed;

import android.content.Context;

public class AdLoader {
    public final AdLoaderBuilder setup;

    public AdLoader(Context context, AdLoaderBuilder setup) { this.setup = setup; }

    /** Loads a native ad of the unit; without a unit id the load fails (code 1, invalid request). */
    public void loadAd(AdRequest request) {
        if (setup.adUnitId == null || setup.adUnitId.isEmpty()) {
            setup.adListener.listener.onAdFailedToLoad(1);
        } else {
            setup.nativeListener.listener.onNativeAdLoaded(new NativeAd(setup.adUnitId));
        }
    }
}
