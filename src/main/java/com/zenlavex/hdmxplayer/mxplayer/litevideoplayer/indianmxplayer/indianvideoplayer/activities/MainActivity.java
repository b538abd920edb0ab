/*
 * Loads the device's videos once in onCreate and shows them in main_container through a fragment
 * picked by two flags: showFolders chooses the folders view or the all-videos view, and isGrid
 * goes to that fragment as its "isGrid" argument. A menu pick changes a flag and rebuilds through
 * showList, which first clears any opened folder from the back stack. FolderAdapter rows call
 * openFolder. It pushes that folder's videos as a new all-videos fragment on the back stack, so
 * Back pops it and the folder list shows again.
 */
package com.zenlavex.hdmxplayer.mxplayer.litevideoplayer.indianmxplayer.indianvideoplayer.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zenlavex.hdmxplayer.mxplayer.litevideoplayer.indianmxplayer.indianvideoplayer.R;
import com.zenlavex.hdmxplayer.mxplayer.litevideoplayer.indianmxplayer.indianvideoplayer.fragments.FoldersFragment;

import java.util.ArrayList;

import unnamed.AllVideosFragment;
import unnamed.BaseActivity;
import unnamed.FolderLoader;
import unnamed.VideoItem;
import unnamed.VideoLoader;

/**
 * Main screen: all videos or their folders, as a grid or a list. A folder opens its own videos,
 * and Back returns to the folders.
 */
public class MainActivity extends BaseActivity {
    /**
     * Every device video, or null when the MediaStore query gives no cursor; the top-level
     * fragment gets it as "arraydata".
     */
    public ArrayList<VideoItem> videos;
    public boolean isGrid;
    public boolean showFolders;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must be set before super.onCreate, because BaseActivity calls setContentView with it
        // there.
        layoutResId = R.layout.activity_main;
        super.onCreate(savedInstanceState);
        videos = new VideoLoader().loadVideos(this).videos;
        showList();
    }

    /** Shows all videos or the folders in the current layout; an open folder is closed. */
    public void showList() {
        // Pops every entry, including a folder pushed by openFolder. The new top-level fragment is
        // then not covered by an old folder view, and Back leaves the screen instead of returning
        // to that folder.
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        show(showFolders ? new FoldersFragment() : new AllVideosFragment(), videos, false);
    }

    /** Opens a folder's videos over the folder list. */
    public void openFolder(FolderLoader.Folder folder) {
        show(new AllVideosFragment(), folder.videos, true);
    }

    /** Puts fragment in the container with the arguments "isGrid" and "arraydata". */
    public void show(Fragment fragment, ArrayList<VideoItem> items, boolean addToBackStack) {
        Bundle args = new Bundle();
        // The fragment gets the layout flag only through its arguments, so a toggle takes effect
        // only in a newly built fragment, which is why the menu calls showList.
        args.putBoolean("isGrid", isGrid);
        args.putParcelableArrayList("arraydata", items);
        fragment.setArguments(args);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .replace(R.id.main_container, fragment);
        // Only folder views are stacked; top-level lists replace each other without history.
        if (addToBackStack)
            transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_videos || id == R.id.action_folders) {
            // Both items share one branch: the flag is true only for the folders item, so the
            // videos item sets it back to false.
            showFolders = id == R.id.action_folders;
            showList();
        } else if (id == R.id.action_grid) {
            // Flips the layout, for example from false to true, and rebuilds so the new fragment
            // gets the new flag.
            isGrid = !isGrid;
            showList();
        } else if (id == R.id.action_settings) {
            startActivity(new Intent(this, SettingActivity.class));
        } else {
            return super.onOptionsItemSelected(item);
        }
        // Handled items return true so the click is not passed on to the superclass.
        return true;
    }
}
