/*
 * Handles a failed native ad load on the folders screen: the error code is logged as a warning and
 * the placeholder is set to GONE, so it takes no space in the layout.
 */
package unnamed;

import android.view.View;

import com.zenlavex.hdmxplayer.mxplayer.litevideoplayer.indianmxplayer.indianvideoplayer.fragments.FoldersFragment;

/** Ad listener of the folders screen's native ad: a failed load is logged and hides the placeholder. */
public class FoldersAdListener implements AdListenerWrapper.Listener {
    public final FoldersFragment fragment;

    public FoldersAdListener(FoldersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        AppLog.warn("Native ad failed to load, code " + errorCode, null);
        fragment.adPlaceholder.setVisibility(View.GONE);
    }
}
