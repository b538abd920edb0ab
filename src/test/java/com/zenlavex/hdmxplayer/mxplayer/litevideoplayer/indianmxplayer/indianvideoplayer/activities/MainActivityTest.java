/*
 * Checks MainActivity's video list, folder view, grid toggle and settings entry against three
 * inserted videos: a.mp4 and b.mp4 under Movies/ and c.mp4 under DCIM/Camera/. setUp inserts them
 * and assigns a StorageHelper before the activity is built, so setup() runs with it in place. Each
 * test then drives menu items and reads rows from the RecyclerView with id recycleview. list()
 * idles the main looper before every read, so adapter updates and fragment switches queued by a
 * click are applied first.
 */
package com.zenlavex.hdmxplayer.mxplayer.litevideoplayer.indianmxplayer.indianvideoplayer.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.format.Formatter;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlavex.hdmxplayer.mxplayer.litevideoplayer.indianmxplayer.indianvideoplayer.MyApplication;
import com.google.android.gms.ads.AdView;
import com.zenlavex.hdmxplayer.mxplayer.litevideoplayer.indianmxplayer.indianvideoplayer.R;
import com.zenlavex.hdmxplayer.mxplayer.litevideoplayer.indianmxplayer.indianvideoplayer.fragments.FoldersFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.StorageHelper;
import unnamed.TestVideos;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    MainActivity activity;

    @Before
    public void setUp() {
        TestVideos.insert("Movies/", "a.mp4");
        TestVideos.insert("Movies/", "b.mp4");
        TestVideos.insert("DCIM/Camera/", "c.mp4");
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        app.storageHelper = new StorageHelper(app);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    RecyclerView list() {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.findViewById(R.id.recycleview);
    }

    /**
     * row indexes the list's attached child views, which matches the adapter position only for
     * rows laid out from the top without scrolling.
     */
    String text(int row, int id) {
        return ((TextView) list().getChildAt(row).findViewById(id)).getText().toString();
    }

    void menu(int id) {
        shadowOf(activity).clickMenuItem(id);
    }

    @Test
    public void listsAllVideosWithTitleAndSize() {
        // The rows are expected in insertion order, so c.mp4 is the third row; its size text must
        // equal the platform formatting of 2048 bytes.
        assertEquals(3, list().getChildCount());
        assertEquals("c.mp4", text(2, R.id.txtTitle));
        assertEquals(Formatter.formatFileSize(activity, 2048), text(2, R.id.txtSize));
    }

    @Test
    public void foldersViewListsFoldersWithCounts() {
        menu(R.id.action_folders);
        // Two folders, each named by the last segment of its relative path: Movies/ gives Movies
        // and DCIM/Camera/ gives Camera. The count text is singular for a folder with one video.
        assertEquals(2, list().getChildCount());
        assertEquals("Movies", text(0, R.id.txtFolderName));
        assertEquals("2 videos", text(0, R.id.txtFolderCount));
        assertEquals("Camera", text(1, R.id.txtFolderName));
        assertEquals("1 video", text(1, R.id.txtFolderCount));
    }

    @Test
    public void folderOpensItsVideosAndBackReturns() {
        menu(R.id.action_folders);
        // Idles so the folders fragment is attached before its adView is read; the banner is
        // captured now because the click below replaces the screen.
        list();
        AdView banner = ((FoldersFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_container)).adView;
        list().getChildAt(1).performClick();
        assertEquals(1, list().getChildCount());
        assertEquals("c.mp4", text(0, R.id.txtTitle));
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertEquals("Camera", text(1, R.id.txtFolderName));
        // The banner captured before opening the folder must still report not loaded after
        // returning.
        assertFalse(banner.loaded);
    }

    @Test
    public void switchingViewsBeforeTheBannersLoad() {
        // executePendingTransactions after each click applies every switch at once, before any
        // banner can finish loading; the last switch goes back to folders, hence two rows.
        for (int id : new int[]{R.id.action_folders, R.id.action_videos, R.id.action_folders}) {
            menu(id);
            activity.getSupportFragmentManager().executePendingTransactions();
        }
        assertEquals(2, list().getChildCount());
    }

    @Test
    public void gridShowsTwoColumns() {
        // Both layouts use a GridLayoutManager: one span for the list, and two after the grid menu
        // item.
        assertEquals(1, ((GridLayoutManager) list().getLayoutManager()).getSpanCount());
        menu(R.id.action_grid);
        assertEquals(2, ((GridLayoutManager) list().getLayoutManager()).getSpanCount());
    }

    @Test
    public void menuOpensSettings() {
        // Settings opens as a new activity, seen here as the next started intent.
        menu(R.id.action_settings);
        assertEquals(SettingActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
