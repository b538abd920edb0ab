/*
 * Holds the chosen subtitle path and its dialog. The activity goes into a static field, so each
 * new helper replaces it for every reader.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;

/** State of the player's subtitle dialog: the chosen file and the dialog itself. */
public class SubtitleHelper {
    /** The player; the dialog and the file picker run on it. */
    public static Activity activity;
    public String subtitlePath;
    public Dialog dialog;

    public SubtitleHelper(Activity activity) {
        SubtitleHelper.activity = activity;
    }
}
