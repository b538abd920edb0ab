/*
 * Error side of the app-data request made for SplashActivity. The failure is only logged, so
 * SplashActivity.nativeAdId keeps the value it already had.
 */
package unnamed;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.zenlavex.hdmxplayer.mxplayer.litevideoplayer.indianmxplayer.indianvideoplayer.activities.SplashActivity;

/** A failed app-data request is logged; the default native ad unit id stays. */
public class AppDataErrorListener implements Response.ErrorListener {
    /**
     * Stored but never read by this listener.
     */
    public SplashActivity activity;

    public AppDataErrorListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("AppData", "App data request failed", error);
    }
}
