/*
 * Finishes the player activity when playback reaches the end. With looping on, MediaPlayer does
 * not report completion, so the player stays open.
 */
package unnamed;

import android.media.MediaPlayer;

import com.zenlavex.hdmxplayer.mxplayer.litevideoplayer.indianmxplayer.indianvideoplayer.activities.VideoPlayerActivity;

/** Closes the player when the video ends. */
public class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    public VideoPlayerActivity activity;

    public VideoCompletionListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        activity.finish();
    }
}
