/*
 * Click handler for the player's info dialog that only dismisses the dialog it was built with; the
 * activity reference is kept but never used.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.zenlavex.hdmxplayer.mxplayer.litevideoplayer.indianmxplayer.indianvideoplayer.activities.VideoPlayerActivity;

/** Closes the player's info dialog. */
public class InfoDialogCancelListener implements View.OnClickListener {
    public VideoPlayerActivity activity;
    public Dialog dialog;

    public InfoDialogCancelListener(VideoPlayerActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
