// Stand-in for the ad SDK's banner view: a loaded banner is a box of its size labelled "Ad" and its unit id.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import unnamed.BannerRequest;
import unnamed.BannerSize;

public class AdView extends TextView {
    public String adUnitId;
    public BannerSize adSize;
    public boolean loaded, paused;

    public AdView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.LTGRAY);
    }

    public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }

    public void setAdSize(BannerSize adSize) { this.adSize = adSize; }

    /**
     * Loads at once and offline; the SDK's AdView fetches the ad asynchronously and reports
     * through its AdListener.
     */
    public void loadAd(BannerRequest request) {
        loaded = true;
        setText("Ad " + adUnitId);
        requestLayout();
    }

    /** Not loaded: no size; loaded: the ad size. */
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        float d = getResources().getDisplayMetrics().density;
        setMeasuredDimension(loaded ? (int) (adSize.width * d) : 0, loaded ? (int) (adSize.height * d) : 0);
    }

    public void destroy() {
        loaded = false;
        setText(null);
        requestLayout();
    }

    public void pause() { paused = true; }

    public void resume() { paused = false; }
}
