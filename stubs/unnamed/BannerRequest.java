// Stand-in for the ad SDK's banner ad request.
package unnamed;

public class BannerRequest extends AdRequest {
    public static class Builder {
        public BannerRequest build() { return new BannerRequest(); }
    }
}
