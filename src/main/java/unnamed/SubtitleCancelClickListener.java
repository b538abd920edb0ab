/*
 * Click handler that dismisses the dialog held by the SubtitleHelper, so that dialog must be set
 * before the button is tapped.
 */
package unnamed;

import android.view.View;

/** Closes the subtitle dialog. */
public class SubtitleCancelClickListener implements View.OnClickListener {
    public SubtitleHelper helper;

    public SubtitleCancelClickListener(SubtitleHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onClick(View v) {
        helper.dialog.dismiss();
    }
}
