/*
 * Success side of the app-data request: the string body is parsed as JSON and its "nativeAdId"
 * goes into the static SplashActivity.nativeAdId.
 */
package unnamed;

import android.util.Log;

import com.android.volley.Response;
import com.zenlavex.hdmxplayer.mxplayer.litevideoplayer.indianmxplayer.indianvideoplayer.activities.SplashActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Takes the app-data answer, a JSON object. Its "nativeAdId", when present, becomes the native ad
 * unit id; otherwise the default stays.
 */
public class AppDataListener implements Response.Listener<String> {
    public SplashActivity activity;

    public AppDataListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        try {
            // getString throws JSONException both for a body that is not JSON and for a missing
            // key, so either case leaves the earlier id untouched.
            SplashActivity.nativeAdId = new JSONObject(response).getString("nativeAdId");
        } catch (JSONException e) {
            Log.e("AppData", "No native ad id in the app data", e);
        }
    }
}
