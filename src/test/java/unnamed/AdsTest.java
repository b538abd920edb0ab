/*
 * Opens MainActivity's folders screen under Robolectric and checks its native ad slot. The unit id
 * set in the static SplashActivity.nativeAdId must reach both the fragment's ad and the
 * placeholder label. A failed load must hide the placeholder, and tearDown restores the id.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.zenlavex.hdmxplayer.mxplayer.litevideoplayer.indianmxplayer.indianvideoplayer.MyApplication;
import com.zenlavex.hdmxplayer.mxplayer.litevideoplayer.indianmxplayer.indianvideoplayer.R;
import com.zenlavex.hdmxplayer.mxplayer.litevideoplayer.indianmxplayer.indianvideoplayer.activities.MainActivity;
import com.zenlavex.hdmxplayer.mxplayer.litevideoplayer.indianmxplayer.indianvideoplayer.activities.SplashActivity;
import com.zenlavex.hdmxplayer.mxplayer.litevideoplayer.indianmxplayer.indianvideoplayer.fragments.FoldersFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * JUnit builds a new instance per test, so this holds the id from before the test changed it.
     */
    String defaultId = SplashActivity.nativeAdId;

    @After
    public void tearDown() {
        SplashActivity.nativeAdId = defaultId;
    }

    /** Opens the folders screen from MainActivity's menu. */
    FoldersFragment openFolders() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        app.storageHelper = new StorageHelper(app);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(activity).clickMenuItem(R.id.action_folders);
        // Drains the main looper so work queued by the menu click, such as a fragment commit,
        // finishes before findFragmentById runs.
        shadowOf(Looper.getMainLooper()).idle();
        return (FoldersFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    @Test
    public void foldersScreenShowsNativeAdOfTheAppDataUnit() {
        SplashActivity.nativeAdId = "ca-app-pub-1/42";
        FoldersFragment fragment = openFolders();
        assertEquals("ca-app-pub-1/42", fragment.nativeAd.adUnitId);
        assertEquals("Ad: ca-app-pub-1/42", ((TextView) fragment.adPlaceholder.getChildAt(0)).getText().toString());
    }

    @Test
    public void failedNativeAdHidesPlaceholder() {
        // The stub AdLoader answers a null unit id with failure code 1, not a NativeAd.
        SplashActivity.nativeAdId = null;
        FoldersFragment fragment = openFolders();
        assertEquals(View.GONE, fragment.adPlaceholder.getVisibility());
    }
}
