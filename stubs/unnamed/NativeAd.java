// Stand-in for the ad SDK's native ad.
package unnamed;

public class NativeAd {
    public final String adUnitId;

    public NativeAd(String adUnitId) { this.adUnitId = adUnitId; }
}
