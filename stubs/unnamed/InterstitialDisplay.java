// Stand-in for the ad SDK's interstitial display call: no ad service here, so nothing shows.
package unnamed;

import android.app.Activity;

public class InterstitialDisplay {
    /**
     * Shows nothing; the SDK displays the ad full-screen.
     */
    public void show(Activity activity) {
    }
}
