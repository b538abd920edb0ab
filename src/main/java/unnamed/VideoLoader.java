/*
 * Queries MediaStore's external video table sorted by display name and turns each row into a
 * VideoItem with formatted size and width-x-height resolution text. The file path serves as both
 * path and url.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.text.format.Formatter;

import java.util.ArrayList;

/** Reads the device's videos from MediaStore. */
public class VideoLoader {
    public static class Result {
        /** Null where the query gives no cursor. */
        public ArrayList<VideoItem> videos;
    }

    public Result loadVideos(Context context) {
        Result result = new Result();
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null,
                MediaStore.Video.Media.DISPLAY_NAME);
        // A null cursor leaves videos null, which callers treat as unreadable, unlike an empty
        // list.
        if (cursor == null)
            return result;
        result.videos = new ArrayList<>();
        int data = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
        int name = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME);
        int size = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE);
        int width = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.WIDTH);
        int height = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.HEIGHT);
        while (cursor.moveToNext()) {
            VideoItem item = new VideoItem();
            item.path = cursor.getString(data);
            item.url = item.path;
            item.title = cursor.getString(name);
            // Takes the text after the last dot, so "clip.mp4" gives "mp4"; a name without a dot
            // gives the whole name, since lastIndexOf returns -1.
            item.extension = item.title.substring(item.title.lastIndexOf('.') + 1);
            // Formats the byte count as short readable text in the device's units and locale.
            item.size = Formatter.formatFileSize(context, cursor.getLong(size));
            // Only the width column is checked for null; in that case the resolution is an empty
            // string.
            item.resolution = cursor.isNull(width) ? ""
                    : cursor.getInt(width) + "x" + cursor.getInt(height);
            result.videos.add(item);
        }
        cursor.close();
        return result;
    }
}
