/*
 * Shows the video items passed in the fragment's arguments as a one-column list or a two-column
 * grid, with a banner ad in a container above or beside it. The ad is built in a runnable posted
 * to the container, so the container's laid-out width can size it. Pause, resume and destroy are
 * forwarded to the current ad view, so the ad follows the fragment's lifecycle.
 */
package unnamed;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.google.android.gms.ads.AdView;
import com.zenlavex.hdmxplayer.mxplayer.litevideoplayer.indianmxplayer.indianvideoplayer.R;
import com.zenlavex.hdmxplayer.mxplayer.litevideoplayer.indianmxplayer.indianvideoplayer.activities.MainActivity;
import com.zenlavex.hdmxplayer.mxplayer.litevideoplayer.indianmxplayer.indianvideoplayer.activities.SplashActivity;

import java.util.ArrayList;

public class AllVideosFragment extends Fragment {
    public VideoAdapter adapter;
    /**
     * Starts empty and is replaced by the "arraydata" list from the arguments when arguments
     * exist.
     */
    public ArrayList<VideoItem> videoItems = new ArrayList<>();
    /**
     * Chooses both the adapter's layout mode and the grid's span count.
     */
    public boolean isGrid = false;
    public View rootView;
    public RecyclerView recyclerView;
    public FrameLayout adContainer;
    public AdView adView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null) {
            videoItems = getArguments().getParcelableArrayList("arraydata");
            isGrid = getArguments().getBoolean("isGrid", false);
        }

        rootView = inflater.inflate(R.layout.fragment_all_videos, container, false);
        adContainer = rootView.findViewById(R.id.ad_view_container);
        // Posting defers this work until after the container's layout pass, when getWidth reports
        // a real width.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                // Nothing to do once the fragment has left its activity.
                if (getActivity() == null)
                    return;
                // The ad of an earlier view of this fragment is destroyed before a new one is made.
                if (adView != null)
                    adView.destroy();
                // Create an ad.
                adView = new AdView(getActivity());
                adView.setAdUnitId(SplashActivity.pendingPath != null
                        ? "ca-app-pub-3940256099942544/6300978111"
                        : "ca-app-pub-3940256099942544/6300978111");
                adContainer.removeAllViews();
                adContainer.addView(adView);

                DisplayMetrics outMetrics = new DisplayMetrics();
                final Display display = getActivity().getWindowManager().getDefaultDisplay();
                display.getMetrics(outMetrics);
                float density = outMetrics.density;
                float adWidthPixels = adContainer.getWidth();

                // If the ad hasn't been laid out, default to the full screen width
                if (adWidthPixels == 0) {
                    adWidthPixels = outMetrics.widthPixels;
                }
                // Adaptive banner sizes take density-independent pixels. For example, 1080 px at
                // density 2.75 gives 392.7, which the cast truncates to 392.
                int adWidth = (int) (adWidthPixels / density);
                BannerSize adSize =
                        BannerSize.getAdaptiveSize(getActivity(), adWidth);
                adView.setAdSize(adSize);

                // Create an ad request.
                BannerRequest adRequest = new BannerRequest.Builder().build();

                // Start loading the ad.
                adView.loadAd(adRequest);
            }
        });
        ((SimpleItemAnimator) (recyclerView = rootView.findViewById(R.id.recycleview)).getItemAnimator()).setSupportsChangeAnimations(false);
        adapter = new VideoAdapter((MainActivity) getActivity(), isGrid, false, videoItems);
        // With a span count of 1, the grid manager lays items out as a plain vertical list.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), isGrid ? 2 : 1));
        recyclerView.setAdapter(adapter);
        recyclerView.getLayoutManager().setItemPrefetchEnabled(false);
        return rootView;
    }

    /**
     * Releases the ad view before the fragment goes away.
     */
    @Override public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * The ad is paused before the superclass call; in onResume it resumes after it, mirroring this
     * order.
     */
    @Override public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }
}
