package com.zenlavex.hdmxplayer.mxplayer.litevideoplayer.indianmxplayer.indianvideoplayer.activities;

import static android.content.pm.ActivityInfo.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.*;

import com.zenlavex.hdmxplayer.mxplayer.litevideoplayer.indianmxplayer.indianvideoplayer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import unnamed.*;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerActivityTest {
    private final MediaPlayer player = new MediaPlayer();
    private final VideoItem item = video();
    private final VideoPlayerActivity activity = play(item);
    private final ShadowVideoView video = shadowOf(activity.videoView);

    static VideoItem video() {
        TestVideos.insert("Movies/", "a.mp4");
        return new VideoLoader().loadVideos(RuntimeEnvironment.getApplication()).videos.get(0);
    }

    static VideoPlayerActivity play(VideoItem item) {
        return Robolectric.buildActivity(VideoPlayerActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                VideoPlayerActivity.class).putExtra("videoclass", item).putExtra("videoposition", 2500)).setup().get();
    }

    /** Prepares the video with the settings on (unwritten) or off, and lets 10 s pass. */
    private void playsWith(boolean on) {
        if (!on) {
            new AppPreferences(activity).editor.putBoolean("isRepeatLooping", false)
                    .putBoolean("isAutoPlay", false).putBoolean("isautoHide", false).apply();
        }
        video.getOnPreparedListener().onPrepared(player);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertSame(player, activity.mediaPlayer);
        assertEquals(2500, activity.videoView.getCurrentPosition());
        assertEquals(on, video.getCurrentVideoState() == ShadowVideoView.START);
        assertEquals(on, player.isLooping());
        assertEquals(!on, ((MediaController) ReflectionHelpers.getField(activity.videoView, "mMediaController")).isShowing());
    }

    private int icon(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void playsWithSettingsOnAndEndCloses() {
        assertEquals(item.title, activity.headerView.getText().toString());
        assertEquals(item.url, video.getVideoURIString());
        playsWith(true);
        video.getOnCompletionListener().onCompletion(player);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void playsWithSettingsOff() {
        playsWith(false);
    }

    @Test
    public void locksUnlocksAndSwitchesOrientation() {
        assertEquals(SCREEN_ORIENTATION_LOCKED, activity.getRequestedOrientation());
        assertEquals(R.drawable.orientationlock, icon(activity.lockOrientationButton));
        activity.lockOrientationButton.performClick();
        assertEquals(SCREEN_ORIENTATION_SENSOR, activity.getRequestedOrientation());
        assertEquals(R.drawable.orientationunlock, icon(activity.lockOrientationButton));
        activity.orientationButton.performClick();
        assertEquals(SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
    }

    @Test
    public void backCloses() {
        activity.findViewById(R.id.imageView_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void menuInfoAndCancel() {
        activity.findViewById(R.id.imageView_menu).performClick();
        assertTrue(shadowOf(activity.getApplication()).getLatestPopupWindow().isShowing());
        video.setDuration(3723000);
        activity.onMenuItemClick(new RoboMenuItem(R.id.option_info));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup fields = (ViewGroup) dialog.findViewById(R.id.buttoncancel).getParent();
        String text = "";
        for (int i = 0; i < 6; i++) {
            text += ((TextView) fields.getChildAt(i)).getText() + "|";
        }
        assertEquals(item.title + "|Duration : 01:02:03|Extension : " + item.extension + "|Size : " + item.size
                + "|URL : " + item.url + "|Resolution : " + item.resolution + "|", text);
        dialog.findViewById(R.id.buttoncancel).performClick();
        assertFalse(dialog.isShowing());
        activity.onMenuItemClick(new RoboMenuItem(R.id.option_cancel));
        assertTrue(activity.isFinishing());
    }
}
