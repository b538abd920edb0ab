/*
 * Checks the per-row actions of MainActivity's video list under Robolectric. Before each test,
 * a.mp4 and b.mp4 go into the MediaStore under Movies/, a fresh StorageHelper is installed and the
 * activity is built. Each test clicks a row's open, delete or favourite control, then checks the
 * started player intent, the MediaStore and list contents, or the saved favourite state and its
 * star.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenlavex.hdmxplayer.mxplayer.litevideoplayer.indianmxplayer.indianvideoplayer.MyApplication;
import com.zenlavex.hdmxplayer.mxplayer.litevideoplayer.indianmxplayer.indianvideoplayer.R;
import com.zenlavex.hdmxplayer.mxplayer.litevideoplayer.indianmxplayer.indianvideoplayer.activities.MainActivity;
import com.zenlavex.hdmxplayer.mxplayer.litevideoplayer.indianmxplayer.indianvideoplayer.activities.VideoPlayerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VideoRowsTest {
    MainActivity activity;
    StorageHelper storage;

    @Before
    public void setUp() {
        TestVideos.insert("Movies/", "a.mp4");
        TestVideos.insert("Movies/", "b.mp4");
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // Also kept in storage, so the favourite checks query the very helper the app was given.
        storage = app.storageHelper = new StorageHelper(app);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    View row(int position) {
        // Idles the main looper so pending adapter updates and layout are done before the children
        // are read.
        shadowOf(Looper.getMainLooper()).idle();
        // getChildAt indexes laid-out child views, so it matches the adapter position only while
        // the list sits at its top.
        return ((RecyclerView) activity.findViewById(R.id.recycleview)).getChildAt(position);
    }

    int rows() {
        shadowOf(Looper.getMainLooper()).idle();
        return ((RecyclerView) activity.findViewById(R.id.recycleview)).getChildCount();
    }

    @Test
    public void openStartsPlayerWithRowItem() {
        // Row 1 is expected to hold b.mp4, so this depends on the list putting a.mp4 first.
        row(1).findViewById(R.id.toplinearcustom).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("b.mp4", ((VideoItem) intent.getParcelableExtra("videoclass")).title);
    }

    @Test
    public void deleteRemovesMediaStoreRowAndListRow() {
        row(0).findViewById(R.id.imageView_deleteoption).performClick();
        Cursor cursor = activity.getContentResolver().query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, null);
        assertEquals(1, cursor.getCount());
        cursor.close();
        // rows() idles first, so the removal from the adapter has been applied before counting.
        assertEquals(1, rows());
        assertEquals("b.mp4", ((TextView) row(0).findViewById(R.id.txtTitle)).getText().toString());
        // The deleted video must not come back when the layout changes to grid.
        shadowOf(activity).clickMenuItem(R.id.action_grid);
        assertEquals(1, rows());
    }

    @Test
    public void favouriteTogglesSavedPathAndStar() {
        String path = activity.videos.get(0).path;
        row(0).findViewById(R.id.imageView_favoption).performClick();
        assertTrue(storage.isFavorite(path));
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.imageView_favvideo).getVisibility());
        row(0).findViewById(R.id.imageView_favoption).performClick();
        assertFalse(storage.isFavorite(path));
        // Unfavouriting must keep the row, unlike delete.
        assertEquals(1, rows());
        assertEquals(View.GONE, row(0).findViewById(R.id.imageView_favvideo).getVisibility());
    }
}
