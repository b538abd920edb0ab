// Stand-in for the ad SDK's banner size.
package unnamed;

import android.content.Context;

public class BannerSize {
    /** In dp. */
    public final int width, height;

    public BannerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** Adaptive size for a width in dp: 15% of the screen height, within 50..90 dp. */
    public static BannerSize getAdaptiveSize(Context context, int width) {
        int screen = context.getResources().getConfiguration().screenHeightDp;
        return new BannerSize(width, Math.max(50, Math.min(90, screen * 15 / 100)));
    }
}
