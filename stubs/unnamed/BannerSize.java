// Stand-in for the ad SDK's banner size (other name of pa).
package unnamed;

import android.content.Context;

public class BannerSize extends pa {
    public BannerSize(int width, int height) {
        super(width, height);
    }

    public static BannerSize getAdaptiveSize(Context context, int width) {
        pa size = a(context, width);
        return new BannerSize(size.width, size.height);
    }
}
