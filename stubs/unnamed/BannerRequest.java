// Stand-in for the ad SDK's banner ad request (other name of oa).
package unnamed;

public class BannerRequest extends oa {
    public static class Builder {
        public BannerRequest build() { return new BannerRequest(); }
    }
}
