/*
 * Wraps the default SharedPreferences for theme and player settings. initialize seeds the values
 * the readers assume, and the getters fall back to the same defaults if it has not run.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.preference.PreferenceManager;

import androidx.core.content.ContextCompat;

import com.zenlavex.hdmxplayer.mxplayer.litevideoplayer.indianmxplayer.indianvideoplayer.R;

/**
 * The app's settings, under the keys SettingActivity writes. Every boolean but "inverttheme" is
 * true until written.
 */
public class AppPreferences {
    public SharedPreferences sharedPreferences;
    /**
     * One editor is kept for the instance; initialize sends its writes with apply, which saves to
     * disk asynchronously.
     */
    public SharedPreferences.Editor editor;
    /**
     * Read from the colorPrimary resource, so getPrimaryColor matches the theme until a colour is
     * saved.
     */
    public int defaultPrimaryColor;

    public AppPreferences(Context context) {
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        editor = sharedPreferences.edit();
        defaultPrimaryColor = ContextCompat.getColor(context, R.color.colorPrimary);
    }

    public boolean isInvertTheme() {
        return sharedPreferences.getBoolean("inverttheme", false);
    }

    public int getPrimaryColor() {
        return sharedPreferences.getInt("primarycolor", defaultPrimaryColor);
    }

    /** Stores the defaults that the readers assume, once: a key already written is kept. */
    public void initialize() {
        // An existing "inverttheme" key marks the settings as already seeded, however it was
        // written, so no default overwrites a user choice.
        if (sharedPreferences.contains("inverttheme"))
            return;
        editor.putBoolean("isautoHide", true);
        editor.putBoolean("isAutoPlay", true);
        editor.putBoolean("isRepeatLooping", true);
        editor.putBoolean("navtheme", true);
        editor.putBoolean("inverttheme", false);
        editor.putInt("primarycolor", defaultPrimaryColor);
        editor.putInt("accentcolor", Color.BLACK);
        editor.apply();
    }
}
