/*
 * Runs the whole app once under Robolectric, from a launch intent to the first real screen, and
 * reports what that screen shows. start() first builds an AppDataServer from the stub JSON and
 * inserts the chosen folder's videos into MediaStore, so both exist before SplashActivity is
 * created. It then answers the splash's storage request with allow and builds whatever activity
 * the splash started. Finally it prints that screen's visible texts and saves a PNG of it. idle()
 * follows each activity build so that posted work runs before anything is read.
 */
package com.zenlavex.hdmxplayer.mxplayer.litevideoplayer.indianmxplayer.indianvideoplayer;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import appdata.AppDataServer;

/**
 * The start, not a test: runs the app as a device would, from the launcher activity. Run with
 * mvn test -Dtest=AppStart -Dvideos=FOLDER [-Duri=URI] [-Dpng=FILE]. The folder's video files
 * become the device's videos; the URI, if given, is the launch intent's data.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    /**
     * Both storage permissions, granted and reported back in this order; any result array passed
     * with them must have the same length.
     */
    static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    Application app = RuntimeEnvironment.getApplication();

    @Test
    public void start() throws Exception {
        AppDataServer server = new AppDataServer(new File("stubs/appdata/appdata.json"));
        // Without -Dvideos the folder is "videos", resolved against the working directory.
        insertVideos(Path.of(System.getProperty("videos", "videos")));

        String uri = System.getProperty("uri", "");
        // An empty -Duri gives a plain launcher start; any other value becomes a VIEW intent
        // carrying that URI, as when another app opens a video.
        Intent launch = uri.isEmpty() ? new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                : new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        Activity splash = Robolectric.buildActivity(com.zenlavex.hdmxplayer.mxplayer.litevideoplayer.indianmxplayer.indianvideoplayer.activities.SplashActivity.class, launch).setup().get();
        idle();
        System.out.println("Storage permission asked: " + (shadowOf(splash).getLastRequestedPermission() != null) + ", answered: allow");
        // The grant comes before the callback so a permission check made inside
        // onRequestPermissionsResult already sees it held; 1001 is the splash's request code and
        // each 0 is PackageManager.PERMISSION_GRANTED.
        shadowOf(app).grantPermissions(STORAGE);
        splash.onRequestPermissionsResult(1001, STORAGE, new int[]{0, 0});

        // The screen to show is the activity the splash started while handling the result; its
        // class is loaded by name, so this step works for any target.
        Intent next = shadowOf(app).getNextStartedActivity();
        Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, next).setup().get();
        idle();
        System.out.println("Screen: " + screen.getSimpleName());
        View root = activity.getWindow().getDecorView();
        printTexts(root);

        // setup() has laid out the decor view, so its width and height give the full window size
        // for the bitmap.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File(System.getProperty("png", "target/start.png"));
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
        // Stopped last, after the screen has been captured.
        server.stop();
    }

    /**
     * Advances the main looper's clock by one second, running every task posted for that span,
     * delayed ones included.
     */
    void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Registers each video file under folder as a MediaStore video and keeps its subfolder.
     * Files.walk is recursive, and matches() needs the whole path to fit, so only names ending in
     * one of the six extensions, in any case, are kept; sorting fixes the insertion order.
     */
    void insertVideos(Path folder) throws Exception {
        List<Path> files;
        try (Stream<Path> walk = Files.walk(folder)) {
            files = walk.filter(p -> p.toString().matches("(?i).*\\.(mp4|mkv|3gp|webm|avi|mov)")).sorted().collect(Collectors.toList());
        }
        for (Path file : files) {
            String name = file.getFileName().toString();
            // Example: folder/Trips/x.MKV gives dir Trips, so RELATIVE_PATH becomes Movies/Trips/
            // and the MIME type video/mkv; a file directly in folder has a null parent and goes to
            // Movies/.
            Path dir = folder.relativize(file).getParent();
            ContentValues values = new ContentValues();
            values.put(MediaStore.Video.Media.DISPLAY_NAME, name);
            values.put(MediaStore.Video.Media.MIME_TYPE, "video/" + name.substring(name.lastIndexOf('.') + 1).toLowerCase());
            values.put(MediaStore.Video.Media.RELATIVE_PATH, "Movies/" + (dir == null ? "" : dir + "/"));
            values.put(MediaStore.Video.Media.SIZE, Files.size(file));
            Uri uri = app.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
            // Reads back the DATA column to print the file path the provider assigned to the new
            // row.
            try (Cursor cursor = app.getContentResolver().query(uri, new String[]{MediaStore.Video.Media.DATA}, null, null, null)) {
                cursor.moveToFirst();
                System.out.println("Inserted video: " + cursor.getString(0) + " (" + uri + ")");
            }
        }
    }

    /**
     * Prints the text of every non-empty TextView, subclasses included, depth first and indented
     * two spaces; a view that is INVISIBLE or GONE is skipped along with its whole subtree.
     */
    void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE)
            return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            System.out.println("  " + ((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                printTexts(((ViewGroup) view).getChildAt(i));
    }
}
