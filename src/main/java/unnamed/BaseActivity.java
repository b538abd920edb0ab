/*
 * Themes every subclass screen from the stored settings before its layout is built. It picks the
 * dark or normal theme, then puts the primary colour on the action bar and status bar, and on the
 * navigation bar unless "navtheme" is false.
 */
package unnamed;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zenlavex.hdmxplayer.mxplayer.litevideoplayer.indianmxplayer.indianvideoplayer.R;

/**
 * Base of the themed screens: applies the saved theme and primary colour, then shows layoutResId.
 */
public class BaseActivity extends AppCompatActivity {
    /** Layout to show; set by the subclass before super.onCreate. */
    public int layoutResId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppPreferences preferences = new AppPreferences(this);
        // setTheme has to run before super.onCreate and setContentView, otherwise the views are
        // built with the manifest theme.
        setTheme(preferences.isInvertTheme() ? R.style.AppTheme_Dark : R.style.AppTheme);
        super.onCreate(savedInstanceState);
        setContentView(layoutResId);

        int color = preferences.getPrimaryColor();
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(color));
        getWindow().setStatusBarColor(color);
        if (preferences.sharedPreferences.getBoolean("navtheme", true))
            getWindow().setNavigationBarColor(color);
    }
}
