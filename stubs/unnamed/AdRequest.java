// Stand-in for the ad SDK's interstitial ad request (other name of oa).
package unnamed;

public class AdRequest extends oa {
    public static class Builder {
        public AdRequest build() { return new AdRequest(); }
    }
}
