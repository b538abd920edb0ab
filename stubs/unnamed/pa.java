// Stand-in for the ad SDK's banner size.
package unnamed;

import android.content.Context;

public class pa {
    /** In dp. */
    public final int width, height;

    public pa(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** Adaptive size for a width in dp: 15% of the screen height, within 50..90 dp. */
    public static pa a(Context context, int width) {
        int screen = context.getResources().getConfiguration().screenHeightDp;
        return new pa(width, Math.max(50, Math.min(90, screen * 15 / 100)));
    }
}
