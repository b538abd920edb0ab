// Stand-in for the ad SDK's banner view: a loaded banner is a box of its size labelled "Ad" and its unit id.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import unnamed.BannerRequest;
import unnamed.oa;
import unnamed.pa;

public class AdView extends TextView {
    public String adUnitId;
    public pa adSize;
    public boolean loaded, paused;

    public AdView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.LTGRAY);
    }

    public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }

    /** Also takes a BannerSize. */
    public void setAdSize(pa adSize) { this.adSize = adSize; }

    public void b(oa request) {
        loaded = true;
        setText("Ad " + adUnitId);
        requestLayout();
    }

    public void loadAd(BannerRequest request) { b(request); }

    /** Not loaded: no size; loaded: the ad size. */
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        float d = getResources().getDisplayMetrics().density;
        setMeasuredDimension(loaded ? (int) (adSize.width * d) : 0, loaded ? (int) (adSize.height * d) : 0);
    }

    public void a() { destroy(); }

    public void c() { pause(); }

    public void d() { resume(); }

    public void destroy() {
        loaded = false;
        setText(null);
        requestLayout();
    }

    public void pause() { paused = true; }

    public void resume() { paused = false; }
}
