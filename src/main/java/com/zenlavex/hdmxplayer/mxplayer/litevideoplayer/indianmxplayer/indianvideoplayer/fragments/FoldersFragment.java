/*
 * Shows the folders returned by FolderLoader in a single list or a two-column grid, and places two
 * ads around them. onCreateView inflates the layout and starts a native ad request whose two
 * listeners each receive this fragment. It then posts an adaptive banner load and fills the
 * RecyclerView. The banner is kept in adView and follows the fragment's pause, resume and destroy
 * callbacks.
 */
package com.zenlavex.hdmxplayer.mxplayer.litevideoplayer.indianmxplayer.indianvideoplayer.fragments;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.common.internal.Preconditions;
import com.zenlavex.hdmxplayer.mxplayer.litevideoplayer.indianmxplayer.indianvideoplayer.R;
import com.zenlavex.hdmxplayer.mxplayer.litevideoplayer.indianmxplayer.indianvideoplayer.activities.MainActivity;
import com.zenlavex.hdmxplayer.mxplayer.litevideoplayer.indianmxplayer.indianvideoplayer.activities.SplashActivity;

import unnamed.AdClientFactory;
import unnamed.AdClientRegistry;
import unnamed.AdListenerWrapper;
import unnamed.AdLoader;
import unnamed.AdLoaderBuilder;
import unnamed.AdLoaderBuilderFactory;
import unnamed.AdRequest;
import unnamed.AdapterCreator;
import unnamed.AppLog;
import unnamed.BannerRequest;
import unnamed.BannerSize;
import unnamed.FolderAdapter;
import unnamed.FolderLoader;
import unnamed.FoldersAdListener;
import unnamed.FoldersNativeAdLoadedListener;
import unnamed.NativeAd;
import unnamed.NativeAdListenerWrapper;

public class FoldersFragment extends Fragment {
    public static final int defaultIndex = 0;
    public RecyclerView recyclerView;
    public FolderAdapter adapter;
    public View rootView;

    /**
     * Read from the "isGrid" argument in onCreate, and false when that argument is absent; true
     * gives two columns, false gives one.
     */
    public boolean isGrid;

    public FrameLayout adPlaceholder;
    public FrameLayout adContainer;
    public AdView adView;

    public NativeAd nativeAd;

    /**
     * The system recreates fragments through this no-argument constructor, so settings are passed
     * as arguments, which onCreate reads.
     */
    public FoldersFragment() {
        // Required empty public constructor
    }




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            isGrid = getArguments().getBoolean("isGrid", false);

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_folders, container, false);
        recyclerView = rootView.findViewById(R.id.recycleview);

        adPlaceholder = rootView.findViewById(R.id.fl_adplaceholder);

        // Build the native ad loader and request a native ad
        FragmentActivity activity = getActivity();
        String adUnitId = SplashActivity.nativeAdId;
        // Throws if the fragment has no activity, since the ad loader is built on that context.
        Preconditions.checkNotNull(activity, "context cannot be null");
        AdClientFactory clientFactory = AdClientRegistry.instance.clientFactory;
        AdapterCreator adapterCreator = new AdapterCreator();
        // Each listener is registered in its own try, so a failure to add one is only logged and
        // the loader is still built.
        AdLoaderBuilder adLoaderBuilder = new AdLoaderBuilderFactory(clientFactory, activity, adUnitId, adapterCreator).create(activity, false);
        FoldersNativeAdLoadedListener nativeAdLoadedListener = new FoldersNativeAdLoadedListener(this);
        try {
            adLoaderBuilder.addNativeAdListener(new NativeAdListenerWrapper(nativeAdLoadedListener));
        } catch (RemoteException e) {
            AppLog.warn("Failed to add google native ad listener", e);
        }
        FoldersAdListener adListener = new FoldersAdListener(this);
        try {
            adLoaderBuilder.setAdListener(new AdListenerWrapper(adListener));
        } catch (RemoteException e) {
            AppLog.warn("Failed to set AdListener.", e);
        }
        AdLoader adLoader;
        try {
            // If building fails, the loader stays null and no native ad is requested, but the
            // banner and the folder list still go ahead.
            adLoader = new AdLoader(activity, adLoaderBuilder.build());
        } catch (RemoteException e) {
            AppLog.error("Failed to build AdLoader.", e);
            adLoader = null;
        }
        if (adLoader != null)
            adLoader.loadAd(new AdRequest.Builder().build());

        adContainer = rootView
                .findViewById(R.id.ad_view_container);
        // Posting puts loadBanner on the UI queue behind the current work, which usually lets the
        // container be measured first. If the width is still 0, loadBanner falls back to the
        // screen width.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBanner();
            }
        });

        // Folders are loaded on the calling thread before the view is returned.
        FolderLoader.Result holder = new FolderLoader().loadFolders(getContext());

        // Without a folder list, no adapter or layout manager is set and the list stays empty.
        if (holder.folders != null) {
            // The host must be MainActivity, or this cast throws ClassCastException.
            adapter = new FolderAdapter((MainActivity) getActivity(), holder.folders, isGrid);
            // Stable ids must be set before setAdapter, because RecyclerView refuses to change
            // them once the adapter has observers.
            adapter.setHasStableIds(true);
            recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), isGrid ? 2 : 1));
            recyclerView.setAdapter(adapter);
            // getLayoutManager() returns the manager set just above, so it is not null here.
            recyclerView.getLayoutManager().setItemPrefetchEnabled(false);
        }
        return rootView;
    }


    /**
     * Each call creates a new AdView in adContainer, sizes it from the container width converted
     * from pixels to dp, and starts its load.
     */
    private void loadBanner() {
        // Nothing to do once the fragment has left its activity.
        if (getActivity() == null)
            return;
        // The banner of an earlier view of this fragment is destroyed before a new one is made.
        if (adView != null)
            adView.destroy();
        adView = new AdView(getActivity());
        adView.setAdUnitId("ca-app-pub-3940256099942544/6300978111");
        // Removes any earlier banner view from the container before adding the new one.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        Display display = getActivity().getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = adContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // Pixels divided by density give dp, truncated: a 1080 px container at density 2.625 gives
        // 411.43, so the width is 411.
        int adWidth = (int) (adWidthPixels / density);

        BannerSize adSize = BannerSize
                .getAdaptiveSize(getActivity(), adWidth);
        adView.setAdSize(adSize);

        BannerRequest adRequest = new BannerRequest.Builder().build();
        adView.loadAd(adRequest);

    }

    @Override
    public void onPause() {
        if (adView != null) {
            // The banner is paused before the fragment's own pause here, and resumed after
            // super.onResume below.
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            // Releases the banner when the fragment is destroyed; onDestroy does not reset adView,
            // so a later loadBanner on the same fragment calls destroy on this same instance again
            // before replacing it.
            adView.destroy();
        }
        super.onDestroy();
    }
}
