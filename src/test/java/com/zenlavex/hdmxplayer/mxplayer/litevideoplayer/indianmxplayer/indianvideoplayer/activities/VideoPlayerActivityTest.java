/*
 * Drives VideoPlayerActivity on Robolectric's VideoView and MediaPlayer shadows, covering playback
 * settings, orientation, resume, the menu and its info dialog, and subtitle files. JUnit creates a
 * new instance for each test. So for every test the field initialisers insert a.mp4, take the
 * first video VideoLoader finds and start the player on it at 2500 ms. The shadow video never
 * prepares by itself: tests call its prepared listener with their own MediaPlayer and then advance
 * the main looper so timed work runs.
 */
package com.zenlavex.hdmxplayer.mxplayer.litevideoplayer.indianmxplayer.indianvideoplayer.activities;

import static android.content.pm.ActivityInfo.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.ClipDescription;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.view.*;
import android.widget.*;

import com.zenlavex.hdmxplayer.mxplayer.litevideoplayer.indianmxplayer.indianvideoplayer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import unnamed.*;

/** The player and its subtitles, on the video VideoLoader gives. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayerActivityTest {
    /**
     * A plain MediaPlayer handed to the listeners; the activity is expected to keep this very
     * instance.
     */
    private final MediaPlayer player = new MediaPlayer();
    /**
     * Initialisers run top to bottom, so the activity exists before the later fields read from it.
     */
    private final ActivityController<VideoPlayerActivity> controller = play();
    private final VideoPlayerActivity activity = controller.get();
    private final VideoItem item = activity.videoInfo;
    private final ShadowVideoView video = shadowOf(activity.videoView);

    private static ActivityController<VideoPlayerActivity> play() {
        TestVideos.insert("Movies/", "a.mp4");
        // The first video VideoLoader reports, passed as the videoclass extra with a start
        // position of 2500 ms.
        VideoItem item = new VideoLoader().loadVideos(RuntimeEnvironment.getApplication()).videos.get(0);
        return Robolectric.buildActivity(VideoPlayerActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                VideoPlayerActivity.class).putExtra("videoclass", item).putExtra("videoposition", 2500)).setup();
    }

    /** Prepares the video with the settings on (unwritten) or off; lets 10 s pass. */
    private void playsWith(boolean on) {
        // When on, the three keys stay unwritten so the player's defaults apply; those defaults
        // are expected to be on.
        if (!on) {
            new AppPreferences(activity).editor.putBoolean("isRepeatLooping", false)
                    .putBoolean("isAutoPlay", false).putBoolean("isautoHide", false).apply();
        }
        video.getOnPreparedListener().onPrepared(player);
        // Ten seconds of main-looper time let any delayed hiding of the controller run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertSame(player, activity.mediaPlayer);
        // Preparing must seek to the position given in the intent.
        assertEquals(2500, activity.videoView.getCurrentPosition());
        // The single flag drives all three checks: autoplay starts the video and repeat sets
        // looping. With auto-hide on the controller is hidden by now, while with it off the
        // controller is still showing.
        assertEquals(on, video.getCurrentVideoState() == ShadowVideoView.START);
        assertEquals(on, player.isLooping());
        MediaController controller = ReflectionHelpers.getField(activity.videoView, "mMediaController");
        assertEquals(!on, controller.isShowing());
    }

    @Test
    public void playsWithSettingsOnAndEndCloses() {
        assertEquals(item.title, activity.headerView.getText().toString());
        assertEquals(item.url, video.getVideoURIString());
        playsWith(true);
        // The completion listener is called directly, and it must finish the activity.
        video.getOnCompletionListener().onCompletion(player);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void playsWithSettingsOff() {
        playsWith(false);
    }

    @Test
    public void orientationLockAndSwitch() {
        // The player starts locked. The lock button unlocks it to SENSOR and shows the unlock
        // icon, and the orientation button then forces LANDSCAPE.
        assertEquals(SCREEN_ORIENTATION_LOCKED, activity.getRequestedOrientation());
        activity.lockOrientationButton.performClick();
        assertEquals(SCREEN_ORIENTATION_SENSOR, activity.getRequestedOrientation());
        assertEquals(R.drawable.orientationunlock,
                shadowOf(activity.lockOrientationButton.getDrawable()).getCreatedFromResId());
        activity.orientationButton.performClick();
        assertEquals(SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
    }

    @Test
    public void resumesWherePaused() {
        video.getOnPreparedListener().onPrepared(player);
        // The seek before the pause sets a position that the resumed player must restore once
        // prepared again.
        activity.videoView.seekTo(7000);
        controller.pause().resume();
        video.getOnPreparedListener().onPrepared(player);
        assertEquals(7000, activity.videoView.getCurrentPosition());
    }

    @Test
    public void portraitVideoInLandscapeAsksForPortrait() {
        // The device turns landscape, and the video's frame is 72 by 128, taller than wide, so a
        // newly built player must lock itself to portrait.
        RuntimeEnvironment.setQualifiers("+land");
        ShadowMediaMetadataRetriever.addFrame(activity, Uri.parse(item.url), 1, Bitmap.createBitmap(72, 128, Bitmap.Config.ARGB_8888));
        VideoPlayerActivity portrait = Robolectric.buildActivity(VideoPlayerActivity.class, activity.getIntent()).setup().get();
        assertTrue(portrait.orientationLocked);
        assertEquals(SCREEN_ORIENTATION_PORTRAIT, portrait.getRequestedOrientation());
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
        // 3723000 ms is 3723 s, that is 1 h, 2 min and 3 s, shown as 01:02:03.
        video.setDuration(3723000);
        activity.onMenuItemClick(new RoboMenuItem(R.id.option_info));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The six info rows are the first children of the layout that holds the cancel button,
        // read in order.
        ViewGroup fields = (ViewGroup) dialog.findViewById(R.id.buttoncancel).getParent();
        String text = "";
        for (int i = 0; i < 6; i++) {
            text += ((TextView) fields.getChildAt(i)).getText() + "|";
        }
        assertEquals(item.title + "|Duration : 01:02:03|Extension : " + item.extension + "|Size : " + item.size
                + "|URL : " + item.url + "|Resolution : " + item.resolution + "|", text);
        dialog.findViewById(R.id.buttoncancel).performClick();
        assertFalse(dialog.isShowing());
        // The cancel menu item closes the player itself, not just the dialog.
        activity.onMenuItemClick(new RoboMenuItem(R.id.option_cancel));
        assertTrue(activity.isFinishing());
    }

    /** Picks a subtitle file with this name and text. */
    private Dialog choose(String name, String content) throws Exception {
        // Must open a picker for result with request code 10 and an SRT MIME type. The chosen file
        // is then written to the cache dir and returned as a file URI, after which the subtitle
        // dialog must be showing.
        activity.onMenuItemClick(new RoboMenuItem(R.id.option_subtitle));
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(10, picker.requestCode);
        assertTrue(ClipDescription.compareMimeTypes("application/x-subrip", picker.intent.getType()));
        File file = new File(activity.getCacheDir(), name);
        Files.write(file.toPath(), content.getBytes());
        activity.onActivityResult(10, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        assertTrue(activity.subtitleHelper.dialog.isShowing());
        return activity.subtitleHelper.dialog;
    }

    private String cueAt(int ms) {
        activity.videoView.seekTo(ms);
        // 200 ms of looper time lets the subtitle view update for the new position.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return activity.subtitlesView.getText().toString();
    }

    @Test
    public void srtCues() throws Exception {
        // The first cue runs from 1000 to 2500 ms, so 1500 shows Hello and 2600 shows nothing.
        // 01:00:03,000 is 3603000 ms, so 3603500 falls inside the second cue, whose two lines are
        // joined by a newline.
        Dialog dialog = choose("a.srt", "1\n00:00:01,000 --> 00:00:02,500\nHello\n\n2\n01:00:03,000 --> 01:00:04,000\nTwo\nlines\n");
        dialog.findViewById(R.id.textView_done).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("Hello", cueAt(1500));
        assertEquals("", cueAt(2600));
        assertEquals("Two\nlines", cueAt(3603500));
    }

    @Test
    public void vttCuesAndCaptionSettings() throws Exception {
        // The WEBVTT header, the cue id intro and the cue setting align:start must not appear in
        // the text. 00:01.000 is the short minutes form of 1000 ms, and a cue shows from its exact
        // start. 3000 falls between the cues and 5700 inside the 5500 to 6000 ms cue.
        Dialog dialog = choose("a.vtt", "WEBVTT\n\nintro\n00:01.000 --> 00:02.000 align:start\nHi\n\n00:00:05.500 --> 00:00:06.000\nBye\n");
        // The caption settings button opens the system captioning settings.
        dialog.findViewById(R.id.buttonsettingcaption).performClick();
        assertEquals("android.settings.CAPTIONING_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());
        dialog.findViewById(R.id.textView_done).performClick();
        assertEquals("Hi", cueAt(1000));
        assertEquals("", cueAt(3000));
        assertEquals("Bye", cueAt(5700));
    }

    @Test
    public void txtIsNotSupportedAndCancelCloses() throws Exception {
        // A .txt file is marked Not Supported and Done is hidden, but Cancel still dismisses the
        // dialog.
        Dialog dialog = choose("a.txt", "Hello");
        assertEquals(View.GONE, dialog.findViewById(R.id.textView_done).getVisibility());
        TextView file = (TextView) dialog.findViewById(R.id.textView_subtitlefile);
        assertTrue(file.getText().toString().contains("Not Supported"));
        dialog.findViewById(R.id.textView_Cancel).performClick();
        assertFalse(dialog.isShowing());
    }
}
