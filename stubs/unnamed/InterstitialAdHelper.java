// Stand-in for the ad SDK's interstitial ad: no ad service here, so there is no ad to show.
package unnamed;

import android.content.Context;

public class InterstitialAdHelper {
    public String adUnitId;
    public boolean loaded;

    public InterstitialAdHelper(Context context) {
    }

    public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }

    public void loadAd(AdRequest request) { loaded = true; }

    public boolean isLoaded() { return loaded; }

    /** An interstitial is used once. */
    public void show() { loaded = false; }
}
