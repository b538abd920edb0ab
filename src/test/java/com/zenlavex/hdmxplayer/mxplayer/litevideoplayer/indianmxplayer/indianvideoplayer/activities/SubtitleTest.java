package com.zenlavex.hdmxplayer.mxplayer.litevideoplayer.indianmxplayer.indianvideoplayer.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.zenlavex.hdmxplayer.mxplayer.litevideoplayer.indianmxplayer.indianvideoplayer.R;

import org.junit.*;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SubtitleTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final VideoPlayerActivity activity = VideoPlayerActivityTest.play(VideoPlayerActivityTest.video());
    private Dialog dialog;

    @Before
    public void open() {
        activity.onMenuItemClick(new RoboMenuItem(R.id.option_subtitle));
        assertEquals(10, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        dialog = activity.subtitleHelper.dialog;
        assertTrue(dialog.isShowing());
    }

    private View choose(String name, String content) throws Exception {
        File file = folder.newFile(name);
        Files.write(file.toPath(), content.getBytes());
        activity.onActivityResult(10, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        return dialog.findViewById(R.id.textView_done);
    }

    private String cueAt(int ms) {
        activity.videoView.seekTo(ms);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return activity.subtitlesView.getText().toString();
    }

    @Test
    public void srtCuesFollowPosition() throws Exception {
        choose("a.srt", "1\n00:00:01,000 --> 00:00:02,500\nHello\n\n2\n01:00:03,000 --> 01:00:04,000\nTwo\nlines\n")
                .performClick();
        assertFalse(dialog.isShowing());
        assertEquals("Hello", cueAt(1500));
        assertEquals("", cueAt(2600));
        assertEquals("Two\nlines", cueAt(3603500));
    }

    @Test
    public void vttCuesAndCaptionSettings() throws Exception {
        View done = choose("a.vtt", "WEBVTT\n\nintro\n00:01.000 --> 00:02.000 align:start\nHi\n\n00:00:05.500 --> 00:00:06.000\nBye\n");
        dialog.findViewById(R.id.buttonsettingcaption).performClick();
        assertEquals(Settings.ACTION_CAPTIONING_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        done.performClick();
        assertEquals("Hi", cueAt(1000));
        assertEquals("", cueAt(3000));
        assertEquals("Bye", cueAt(5700));
    }

    @Test
    public void txtIsNotSupported() throws Exception {
        assertEquals(View.GONE, choose("a.txt", "Hello").getVisibility());
        TextView file = (TextView) dialog.findViewById(R.id.textView_subtitlefile);
        assertTrue(file.getText().toString().contains("Not Supported"));
    }

    @Test
    public void cancelClosesDialog() {
        dialog.findViewById(R.id.textView_Cancel).performClick();
        assertFalse(dialog.isShowing());
    }
}
