// Stand-in for the ad SDK's native ad loader builder factory.
package unnamed;

import android.content.Context;

public class AdLoaderBuilderFactory {
    public final String adUnitId;

    public AdLoaderBuilderFactory(AdClientFactory clientFactory, Context context, String adUnitId, AdapterCreator adapterCreator) {
        this.adUnitId = adUnitId;
    }

    public AdLoaderBuilder create(Context context, boolean unused) { return new AdLoaderBuilder(adUnitId); }
}
