/*
 * Adds one MP4 row per call to the test application's MediaStore video table, under the given
 * relative folder and display name. Each row has a fixed size of 2048 bytes and a duration of 5000
 * ms, and the call returns the new row's Uri.
 */
package unnamed;

import android.content.ContentValues;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.RuntimeEnvironment;

/** Inserts a video row into Robolectric's MediaStore, as a device's scanner would. */
public class TestVideos {
    public static Uri insert(String relativePath, String name) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
        values.put(MediaStore.Video.Media.RELATIVE_PATH, relativePath);
        values.put(MediaStore.Video.Media.SIZE, 2048L);
        values.put(MediaStore.Video.Media.DURATION, 5000L);
        return RuntimeEnvironment.getApplication().getContentResolver()
                .insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
    }
}
