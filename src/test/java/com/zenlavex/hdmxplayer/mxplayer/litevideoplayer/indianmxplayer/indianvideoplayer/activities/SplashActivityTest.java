/*
 * Covers SplashActivity's three jobs: fetching app data that can replace the static nativeAdId,
 * asking for storage permission and acting on the answer, and routing a VIEW intent to the player
 * or to the crash report. launch() grants the permission or not, builds the splash and lets 300 ms
 * of main-looper time pass. tearDown restores the static id and stops any AppDataServer, so one
 * test's state does not reach the next. Videos come from TestVideos, and their stored paths are
 * read back from MediaStore with insertedPath().
 */
package com.zenlavex.hdmxplayer.mxplayer.litevideoplayer.indianmxplayer.indianvideoplayer.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.time.Duration;

import com.zenlavex.hdmxplayer.mxplayer.litevideoplayer.indianmxplayer.indianvideoplayer.R;

import appdata.AppDataServer;
import unnamed.TestVideos;
import unnamed.VideoItem;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Captured when the class loads, before any test can change the static field.
     */
    static final String DEFAULT_AD_ID = SplashActivity.nativeAdId;
    Application app = RuntimeEnvironment.getApplication();
    AppDataServer server;
    ActivityController<SplashActivity> controller;

    @After
    public void tearDown() {
        SplashActivity.nativeAdId = DEFAULT_AD_ID;
        if (server != null)
            server.stop();
    }

    /**
     * With granted false the permission request stays pending, and the activities started during
     * setup are cleared so a test sees only what its own permission result starts.
     */
    SplashActivity launch(Intent intent, boolean granted) {
        if (granted)
            shadowOf(app).grantPermissions(STORAGE);
        controller = Robolectric.buildActivity(SplashActivity.class, intent).setup();
        SplashActivity splash = controller.get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        if (!granted)
            shadowOf(app).clearNextStartedActivities();
        return splash;
    }

    void waitForAppData() throws InterruptedException {
        // Polls up to 200 times at 50 ms, about 10 s, and stops once the id has changed or an
        // AppData log line has appeared. The request completes off the main thread, so each pass
        // idles the main looper to run what it posted back.
        for (int i = 0; i < 200 && SplashActivity.nativeAdId.equals(DEFAULT_AD_ID) && ShadowLog.getLogsForTag("AppData").isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void appDataGivesTheNativeAdId() throws Exception {
        server = new AppDataServer(new File("stubs/appdata/appdata.json"));
        launch(new Intent(), true);
        waitForAppData();
        // The id served from the stub app data replaces the default.
        assertEquals("ca-app-pub-3940256099942544/1044960115", SplashActivity.nativeAdId);
    }

    @Test
    public void failedAppDataKeepsTheDefault() throws Exception {
        // A server built from a missing file makes the request fail, so the default id stays and
        // the failure is logged under the tag AppData.
        server = new AppDataServer(new File("no-such-file.json"));
        launch(new Intent(), true);
        waitForAppData();
        assertEquals(DEFAULT_AD_ID, SplashActivity.nativeAdId);
        assertEquals("App data request failed", ShadowLog.getLogsForTag("AppData").get(0).msg);
    }

    @Test
    public void grantedStorageOpensTheMainScreenOnce() {
        SplashActivity splash = launch(new Intent(), false);
        assertEquals(1001, shadowOf(splash).getLastRequestedPermission().requestCode);
        // The result arrives while the splash is paused, as it does behind a permission dialog,
        // and resume and idle follow. The two asserts below show that MainActivity was started
        // exactly once across both paths.
        controller.pause();
        shadowOf(app).grantPermissions(STORAGE);
        splash.onRequestPermissionsResult(1001, STORAGE, new int[]{0, 0});
        controller.resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals(null, shadowOf(app).getNextStartedActivity());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void deniedStorageFinishesAndDeniedForGoodOpensSettings() {
        SplashActivity splash = launch(new Intent(), false);
        for (String permission : STORAGE)
            shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(permission, true);
        // -1 is PERMISSION_DENIED. While a rationale would still be shown, a denial only finishes
        // the splash and starts nothing.
        splash.onRequestPermissionsResult(1001, STORAGE, new int[]{-1, -1});
        assertTrue(splash.isFinishing());
        assertEquals(null, shadowOf(app).getNextStartedActivity());

        splash = launch(new Intent(), false);
        for (String permission : STORAGE)
            shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(permission, false);
        splash.onRequestPermissionsResult(1001, STORAGE, new int[]{-1, -1});
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
    }

    /**
     * Reads the DATA path MediaStore stored for the row; the player's VideoItem is expected to
     * carry this path.
     */
    String insertedPath(Uri uri) {
        try (Cursor cursor = app.getContentResolver().query(uri, new String[]{MediaStore.Video.Media.DATA}, null, null, null)) {
            cursor.moveToFirst();
            return cursor.getString(0);
        }
    }

    void assertPlayerOpens(Uri data, String path) {
        // Storage is granted, so the VIEW intent is routed at once, and the player receives the
        // matching VideoItem under the extra videoclass.
        launch(new Intent(Intent.ACTION_VIEW, data), true);
        Intent player = shadowOf(app).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(path, ((VideoItem) player.getParcelableExtra("videoclass")).path);
    }

    @Test
    public void fileAndContentUrisOfAKnownVideoOpenThePlayer() {
        // a.mp4 is inserted first, so b.mp4 is not the only video and the lookup must pick it out.
        TestVideos.insert("Movies/", "a.mp4");
        Uri b = TestVideos.insert("Movies/", "b.mp4");
        String path = insertedPath(b);
        assertPlayerOpens(Uri.parse("file://" + path), path);
        assertPlayerOpens(b, path);
    }

    @Test
    public void unknownPathOpensTheCrashReport() {
        // No video has this path, so the splash starts CrashReportActivity and passes the path,
        // not the URI, in the extra data.
        launch(new Intent(Intent.ACTION_VIEW, Uri.parse("file:///sdcard/none.mp4")), true);
        Intent report = shadowOf(app).getNextStartedActivity();
        assertEquals(CrashReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("/sdcard/none.mp4", report.getStringExtra("data"));

        CrashReportActivity crash = Robolectric.buildActivity(CrashReportActivity.class, report).setup().get();
        assertTrue(((TextView) crash.findViewById(R.id.textView_path)).getText().toString().endsWith("/sdcard/none.mp4"));
        // reportClick wraps a mailto: intent in a chooser; once decoded, that URI, subject
        // included, ends with the missing path.
        crash.reportClick(null);
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(mail.getDataString().startsWith("mailto:reports@mail.example?subject="));
        assertTrue(Uri.decode(mail.getDataString()).endsWith("/sdcard/none.mp4"));
    }
}
