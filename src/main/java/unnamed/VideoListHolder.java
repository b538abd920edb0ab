/*
 * Binds one row of a video list and handles its clicks: opening the video in the player activity,
 * deleting the file from the media store, or toggling its favorite entry in a SQLite table. The
 * list itself lives in the static VideoAdapter.videos, and the activity and adapter sit in static
 * fields, so every holder shares the last ones passed to any constructor. Clicks that change the
 * list go through removeItem, which saves it and refreshes the adapter. Every click, whatever view
 * it came from, then shows an interstitial, closes the swipe row and refreshes the adapter again.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;
import com.zenlavex.hdmxplayer.mxplayer.litevideoplayer.indianmxplayer.indianvideoplayer.MyApplication;
import com.zenlavex.hdmxplayer.mxplayer.litevideoplayer.indianmxplayer.indianvideoplayer.R;
import com.zenlavex.hdmxplayer.mxplayer.litevideoplayer.indianmxplayer.indianvideoplayer.activities.VideoPlayerActivity;

import java.util.ArrayList;
import java.util.List;

public class VideoListHolder extends RecyclerView.ViewHolder
        implements View.OnClickListener {
    /**
     * Static, so constructing any holder replaces the activity and adapter used by all holders.
     */
    public static Activity activity;
    public static VideoAdapter adapter;
     public ImageView thumbnail;
     public LinearLayout topLayout;
     public SwipeLayout swipeLayout;
     public TextView titleView, sizeView;
     public ImageView icon;
     public ImageView favVideoIcon;
     public ImageView deleteButton, favButton;

     public InterstitialAdHelper interstitialAd;
     /**
      * Counts opens per holder object, not per video, so a recycled holder keeps its count when it
      * is bound to another row.
      */
     public int adCounter = 1;

    /**
     * Finds the row views, routes four of them to onClick, and starts loading this holder's own
     * interstitial so it can be ready by the second open.
     */
    public VideoListHolder(Activity activity, VideoAdapter adapter, View view) {
        super(view);
        VideoListHolder.activity = activity;
        VideoListHolder.adapter = adapter;
        thumbnail = itemView.findViewById(R.id.imgIcon);
        topLayout = itemView.findViewById(R.id.toplinearcustom);
        swipeLayout = itemView.findViewById(R.id.swipeRevealLayout);
        titleView = itemView.findViewById(R.id.txtTitle);
        sizeView = itemView.findViewById(R.id.txtSize);
        // Same view id as thumbnail, so both fields refer to one ImageView.
        icon = itemView.findViewById(R.id.imgIcon);
        favVideoIcon = itemView.findViewById(R.id.imageView_favvideo);
        deleteButton = itemView.findViewById(R.id.imageView_deleteoption);
        favButton = itemView.findViewById(R.id.imageView_favoption);

        thumbnail.setOnClickListener(this);
        topLayout.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        favButton.setOnClickListener(this);

        //interstitial ad for when the user clicks and opens video
        interstitialAd = new InterstitialAdHelper(VideoListHolder.activity);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Removes the entry at position from the shared list, drops any null entries, then saves and
     * redraws. For example [A, null, B] with position 0 becomes [null, B] and then [B]. The copy
     * is built from VideoAdapter.videos, so position must be a valid index there or remove throws
     * IndexOutOfBoundsException.
     */
    public final void removeItem(int position){
        ArrayList<VideoItem> tempVideos = new ArrayList<>();
        for (VideoItem temp: VideoAdapter.videos)
            tempVideos.add(temp);

        //remove the video at the given position.
        tempVideos.remove(position);

        //replace the videos list without the null value.
        ArrayList<VideoItem> adjustedVideos = new ArrayList<>();
        for (VideoItem temp: tempVideos) {
            if(temp != null)
                adjustedVideos.add(temp);
        }

        // Replaces the static list object instead of editing the old one in place.
        VideoAdapter.videos = adjustedVideos;
        adapter.saveVideos();

        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // Read once, so every branch uses the row's index at click time as an index into the
        // shared VideoAdapter.videos.
        int position = getAdapterPosition();
        switch (v.getId()) {
            case R.id.toplinearcustom:
            case R.id.imgIcon:
                System.gc();
                Intent intent;
                boolean activityRunning = false;
                // If any running task has the player as its top activity, the host activity is
                // finished after the launch below.
                ActivityManager am = (ActivityManager) activity.getBaseContext()
                        .getSystemService(Context.ACTIVITY_SERVICE);
                List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(Integer.MAX_VALUE);
                for (ActivityManager.RunningTaskInfo info : list) {

                    if (info.topActivity.getClassName().equalsIgnoreCase(
                            VideoPlayerActivity.class.getName())) {
                        activityRunning = true;
                        break;
                    }
                }

                intent = new Intent(activity.getApplicationContext(),
                        VideoPlayerActivity.class);
                // Passes the whole VideoItem under the videoclass key.
                intent.putExtra("videoclass", VideoAdapter.videos.get(position));

                activity.startActivity(intent);

                // adCounter starts at 1 and grows by one per open. The ad can only show when it
                // reads 2, that is on every second open of this holder, and it goes back to 1.
                if (adCounter == 2){
                    // If the ad has not loaded yet, nothing is shown on this open, but the counter
                    // still resets to 1.
                    if (interstitialAd.isLoaded())
                        interstitialAd.show();
                    adCounter = 1;
                } else
                    adCounter++;

                if (activityRunning) {
                    activity.finish();
                }
                break;

            case R.id.imageView_deleteoption:
                ContentResolver contentResolver = activity.getContentResolver();
                // The media store is looked up by file path to get the row id, because the delete
                // goes through the content URI built from that id.
                String filePath = VideoAdapter.videos.get(position).path;
                String selection = MediaStore.Video.Media.DATA + " = ?";
                String[] projection = {MediaStore.Video.Media._ID};
                String[] selectionArgs = {filePath};
                Uri queryUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                Cursor cursor = contentResolver.query(queryUri, projection, selection, selectionArgs, null);
                // If no row matches, nothing is deleted from storage, but the item is still
                // removed from the list below.
                if (cursor.moveToFirst()) {
                    // We found the ID; delete the item via the content provider
                    long id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID));
                    Uri deleteUri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id);
                    contentResolver.delete(deleteUri, null, null);
                }
                cursor.close();

                removeItem(position);
                break;

            case R.id.imageView_favoption:
                // Favorite state is keyed by the file path in the favAddressUrl column of the
                // favsaved table.
                if(((MyApplication) activity.getApplicationContext()).storageHelper.isFavorite(VideoAdapter.videos.get(position).path)){
                    //unfavorite it
                    String supportUrl = VideoAdapter.videos.get(position).path;
                    SQLiteDatabase db = ((MyApplication) activity.getApplicationContext()).storageHelper.getWritableDatabase();
                    db.delete("favsaved", "favAddressUrl = ? ", new String[] {supportUrl });
                    // Unfavoriting also removes the row from the shown list; favoriting leaves the
                    // list as it is.
                    removeItem(position);
                }else {
                    //favorite it
                    String supportUrl = VideoAdapter.videos.get(position).path;
                    SQLiteDatabase db = ((MyApplication) activity.getApplicationContext()).storageHelper.getWritableDatabase();
                    ContentValues values = new ContentValues();
                    values.put("favAddressUrl", supportUrl);
                    db.insert("favsaved", null, values);
                }
                break;

            default:
                break;
        }

        // Runs after every click, including ones that reach the default branch.
        new InterstitialDisplay().show(activity);
        swipeLayout.close(true, true);
        // Refreshes all rows, even when removeItem has already refreshed them once.
        adapter.notifyDataSetChanged();
    }

}
