// Stand-in for the ad SDK's native ad loader builder factory.
package unnamed;

import android.content.Context;

public class v63 {
    public final String adUnitId;

    public v63(p63 clientFactory, Context context, String adUnitId, px adapterCreator) {
        this.adUnitId = adUnitId;
    }

    public l73 b(Context context, boolean unused) { return new l73(adUnitId); }
}
