/*
 * Checks the floating mini player. The player's menu hands its video and current position to
 * FloatingScreenService, the service shows an overlay window that plays from that position, and
 * the window's buttons return to full screen or close it. video() builds the shared intent for
 * either target, carrying item's URL and the extras videoclass and videoposition. windows() lists
 * the views the shadow window manager holds, which shows whether the overlay was added or removed.
 */
package com.zenlavex.hdmxplayer.mxplayer.litevideoplayer.indianmxplayer.indianvideoplayer.service;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.VideoView;

import com.zenlavex.hdmxplayer.mxplayer.litevideoplayer.indianmxplayer.indianvideoplayer.R;
import com.zenlavex.hdmxplayer.mxplayer.litevideoplayer.indianmxplayer.indianvideoplayer.activities.VideoPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;

import unnamed.VideoItem;

@RunWith(RobolectricTestRunner.class)
public class FloatingScreenServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final VideoItem item = new VideoItem();
    private FloatingScreenService service;

    private Intent video(Class<?> target) {
        item.url = "file:///sdcard/Movies/a.mp4";
        // 4000 ms is the start position that both the player and the service receive here.
        return new Intent(app, target).putExtra("videoclass", item).putExtra("videoposition", 4000);
    }

    private List<View> windows() {
        // The window manager shadow keeps the views added through it; a removed view must no
        // longer be listed.
        return ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews();
    }

    private void startService() {
        // create(), then startCommand with flags 0 and start id 1, so the intent reaches
        // onStartCommand.
        service = Robolectric.buildService(FloatingScreenService.class, video(FloatingScreenService.class))
                .create().startCommand(0, 1).get();
    }

    private void assertVideo(Intent started, Class<?> target, int position) {
        assertEquals(target.getName(), started.getComponent().getClassName());
        assertEquals(position, started.getIntExtra("videoposition", -1));
        assertEquals(item.url, ((VideoItem) started.getParcelableExtra("videoclass")).url);
    }

    @Test
    public void menuItemStartsServiceAndClosesPlayer() {
        // Overlay permission is reported as granted, so the menu item goes straight to the
        // service.
        ShadowSettings.setCanDrawOverlays(true);
        VideoPlayerActivity activity = Robolectric.buildActivity(VideoPlayerActivity.class,
                video(VideoPlayerActivity.class)).setup().get();
        activity.videoView.seekTo(2500);
        activity.onMenuItemClick(new RoboMenuItem(R.id.option_miniscreen));
        // The service must get the player's current position, 2500, not the 4000 the player was
        // started with.
        assertVideo(shadowOf(app).getNextStartedService(), FloatingScreenService.class, 2500);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void windowPlaysVideoFromPosition() {
        startService();
        // The overlay is the most recently added view and must use the application overlay window
        // type.
        View window = windows().get(windows().size() - 1);
        assertEquals(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                ((WindowManager.LayoutParams) window.getLayoutParams()).type);
        VideoView video = window.findViewById(R.id.floating_videoview);
        assertEquals(item.url, shadowOf(video).getVideoURIString());
        assertEquals(4000, video.getCurrentPosition());
        assertEquals(ShadowVideoView.START, shadowOf(video).getCurrentVideoState());
    }

    @Test
    public void fullScreenStartsPlayerAtPosition() {
        startService();
        service.videoView.seekTo(6000);
        service.floatingView.findViewById(R.id.floating_fullscreen).performClick();
        // Full screen reopens the player at the floating video's current position, 6000, and the
        // service stops itself.
        assertVideo(shadowOf(app).getNextStartedActivity(), VideoPlayerActivity.class, 6000);
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void closeStopsServiceAndRemovesWindow() {
        startService();
        View window = service.floatingView;
        // Close stops the service and removes its window from the window manager.
        window.findViewById(R.id.floating_close).performClick();
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertFalse(windows().contains(window));
    }
}
