/*
 * Runs when the VideoView's media is prepared. It hands the MediaPlayer to the activity, then
 * applies looping, the saved position and auto play from the settings. Last, it attaches a
 * MediaController whose show follows the auto hide setting.
 */
package unnamed;

import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.widget.MediaController;

import com.zenlavex.hdmxplayer.mxplayer.litevideoplayer.indianmxplayer.indianvideoplayer.activities.VideoPlayerActivity;

/** Sets up playback once the video is ready, as the player settings say. */
public class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public VideoPlayerActivity activity;

    public VideoPreparedListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        // The settings are read on every prepare, not cached, so a change applies to the next
        // video prepared.
        SharedPreferences settings = new AppPreferences(activity).sharedPreferences;
        // Declared final so the anonymous controller below can read it.
        final boolean autoHide = settings.getBoolean("isautoHide", true);
        activity.mediaPlayer = mediaPlayer;
        mediaPlayer.setLooping(settings.getBoolean("isRepeatLooping", true));
        // Seeks before any start, so playback begins at the saved position instead of at zero.
        activity.videoView.seekTo(activity.savedPosition);
        if (settings.getBoolean("isAutoPlay", true)) {
            activity.videoView.start();
        }
        MediaController controller = new MediaController(activity) {
            // With auto hide off every show lasts until the user hides the controls.
            @Override
            public void show(int timeout) {
                super.show(autoHide ? timeout : 0);
            }
        };
        controller.setMediaPlayer(activity.videoView);
        controller.setAnchorView(activity.videoView);
        activity.videoView.setMediaController(controller);
        controller.show();
    }
}
