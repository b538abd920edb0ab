/*
 * Click handler that opens the system caption settings through the activity SubtitleHelper holds
 * in a static field; the helper passed in is kept but never read.
 */
package unnamed;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

/** Opens the system captioning settings. */
public class CaptionSettingsClickListener implements View.OnClickListener {
    public SubtitleHelper helper;

    public CaptionSettingsClickListener(SubtitleHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onClick(View v) {
        SubtitleHelper.activity.startActivity(new Intent(Settings.ACTION_CAPTIONING_SETTINGS));
    }
}
