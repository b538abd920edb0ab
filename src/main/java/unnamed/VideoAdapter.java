/*
 * Binds VideoItems to row_video rows, showing title, size, a thumbnail made from the file, and a
 * favourite mark read from the app's StorageHelper. The constructor points the static videos at
 * the given list, so the newest adapter decides what every reader of VideoAdapter.videos sees.
 * Holders get both this adapter and the activity. The thumbnail and the favourite query both run
 * inside onBindViewHolder, once for every row bound.
 */
package unnamed;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zenlavex.hdmxplayer.mxplayer.litevideoplayer.indianmxplayer.indianvideoplayer.MyApplication;
import com.zenlavex.hdmxplayer.mxplayer.litevideoplayer.indianmxplayer.indianvideoplayer.R;
import com.zenlavex.hdmxplayer.mxplayer.litevideoplayer.indianmxplayer.indianvideoplayer.activities.MainActivity;

import java.util.ArrayList;

/** Video rows of one list; the rows read the shown videos from the static videos by position. */
public class VideoAdapter extends RecyclerView.Adapter<VideoListHolder> {
    /**
     * Shared by all instances and reassigned by each constructor; it is null until one runs, which
     * getItemCount allows for.
     */
    public static ArrayList<VideoItem> videos;
    public MainActivity activity;
    /** The list this adapter was given; saveVideos writes the current videos back into it. */
    public ArrayList<VideoItem> list;

    /** Grid and list use the same row; the third argument is unused. */
    public VideoAdapter(MainActivity activity, boolean isGrid, boolean unused, ArrayList<VideoItem> list) {
        this.activity = activity;
        this.list = list;
        videos = list;
    }

    /** Keeps the current videos in the given list, so a removed one stays gone there. */
    public void saveVideos() {
        list.clear();
        list.addAll(videos);
    }

    @Override
    public VideoListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.row_video, parent, false);
        return new VideoListHolder(activity, this, view);
    }

    @Override
    public void onBindViewHolder(VideoListHolder holder, int position) {
        VideoItem video = videos.get(position);
        holder.titleView.setText(video.title);
        holder.sizeView.setText(video.size);
        // MINI_KIND asks for a small thumbnail. A null result, for example from an unreadable
        // file, falls back to the placeholder, so a recycled row never keeps an old image.
        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(video.path,
                MediaStore.Video.Thumbnails.MINI_KIND);
        if (bitmap != null)
            holder.thumbnail.setImageBitmap(bitmap);
        else
            holder.thumbnail.setImageResource(R.drawable.row_thumb_placeholder);
        boolean favorite = ((MyApplication) activity.getApplication()).storageHelper.isFavorite(video.path);
        // Set both ways because holders are recycled; otherwise a state left from an earlier row
        // would stay.
        holder.favVideoIcon.setVisibility(favorite ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return videos == null ? 0 : videos.size();
    }
}
