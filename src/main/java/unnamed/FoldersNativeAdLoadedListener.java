/*
 * When a native ad loads, stores it in the fragment and fills the placeholder with a single text
 * view showing the ad unit id. removeAllViews keeps repeated loads from stacking views.
 */
package unnamed;

import android.widget.TextView;

import com.zenlavex.hdmxplayer.mxplayer.litevideoplayer.indianmxplayer.indianvideoplayer.fragments.FoldersFragment;

/** Keeps the folders screen's loaded native ad and shows it in the placeholder. */
public class FoldersNativeAdLoadedListener implements NativeAdListenerWrapper.Listener {
    public final FoldersFragment fragment;

    public FoldersNativeAdLoadedListener(FoldersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNativeAdLoaded(NativeAd ad) {
        fragment.nativeAd = ad;
        TextView view = new TextView(fragment.adPlaceholder.getContext());
        view.setText("Ad: " + ad.adUnitId);
        fragment.adPlaceholder.removeAllViews();
        fragment.adPlaceholder.addView(view);
    }
}
