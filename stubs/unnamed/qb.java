// Stand-in for the ad SDK's native ad.
package unnamed;

public class qb {
    public final String adUnitId;

    public qb(String adUnitId) { this.adUnitId = adUnitId; }
}
