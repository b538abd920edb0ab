/*
 * Checks that SettingActivity writes each choice to the default SharedPreferences at once and
 * shows it again after the screen is recreated. It also checks that the theme and colour reach
 * MainActivity. start() builds the screen from an intent, restart() rebuilds it from the intent
 * the old one started while finishing, and pick() drives a colour picker dialog. The preference
 * keys and COLORS indexes link what the tests set to what they read back.
 */
package com.zenlavex.hdmxplayer.mxplayer.litevideoplayer.indianmxplayer.indianvideoplayer.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.ColorPickerDialog.COLORS;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.ActionBarContainer;

import com.zenlavex.hdmxplayer.mxplayer.litevideoplayer.indianmxplayer.indianvideoplayer.MyApplication;
import com.zenlavex.hdmxplayer.mxplayer.litevideoplayer.indianmxplayer.indianvideoplayer.R;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppPreferences;
import unnamed.StorageHelper;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    private SettingActivity start(Intent intent) {
        return Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
    }

    /** The screen restartActivity started in place of old. */
    private SettingActivity restart(SettingActivity old) {
        // Fails unless the old screen is finishing, which shows that the change itself requested
        // the restart.
        assertTrue(old.isFinishing());
        return start(shadowOf(app).getNextStartedActivity());
    }

    /** Clicks a colour button, then a swatch of its picker. */
    private void pick(View button, int swatch) {
        button.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The swatch grid is the first child of the dialog's content frame; child i is the swatch
        // for COLORS[i].
        ViewGroup grid = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        grid.getChildAt(swatch).performClick();
        assertFalse(dialog.isShowing());
    }

    private static int circleColor(View v) {
        // Colour buttons show their colour as a ShapeDrawable background, so the paint colour is
        // the saved value.
        return ((ShapeDrawable) v.getBackground()).getPaint().getColor();
    }

    @Test
    public void switchAndCheckBoxSavedAndShownAfterRestart() {
        SettingActivity a = start(null);
        a.autoPlaySwitch.setChecked(false);
        // The default true makes a missing key fail too, so the switch must have written false
        // immediately.
        assertFalse(prefs.getBoolean("isAutoPlay", true));
        // Toggling the switch restarted the screen; the rebuilt switch can only take its state
        // from the saved preference.
        a = restart(a);
        assertFalse(a.autoPlaySwitch.isChecked());
        a.navThemeCheckBox.setChecked(false);
        assertFalse(prefs.getBoolean("navtheme", true));
        assertFalse(restart(a).navThemeCheckBox.isChecked());
    }

    @Test
    public void pickedColoursSavedAndShown() {
        SettingActivity a = start(null);
        pick(a.primaryColorButton, 1);
        // The stored int is the picked swatch's colour, COLORS[1], not its index.
        assertEquals(COLORS[1], prefs.getInt("primarycolor", 0));
        a = restart(a);
        assertEquals(COLORS[1], circleColor(a.primaryColorButton));
        pick(a.accentColorButton, 5);
        assertEquals(COLORS[5], prefs.getInt("accentcolor", 0));
        assertEquals(COLORS[5], circleColor(restart(a).accentColorButton));
    }

    @Test
    public void invertThemeAndPrimaryColourOnMainScreen() throws Exception {
        SettingActivity a = start(null);
        a.invertThemeCheckBox.setChecked(true);
        // Turning on the inverted theme restarts the screen, so the colour is picked on the new
        // one.
        pick(restart(a).primaryColorButton, 6);
        ((MyApplication) app).preferences = new AppPreferences(app);
        ((MyApplication) app).storageHelper = new StorageHelper(app);
        // MainActivity is built after the preferences object and storage helper are replaced on
        // the application, so its setup reads the values just saved.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The default true makes a missing isLightTheme attribute fail as well; the inverted theme
        // must be dark.
        assertFalse(main.getTheme().obtainStyledAttributes(new int[]{R.attr.isLightTheme}).getBoolean(0, true));
        // ActionBarContainer keeps its background in the private field mBackground, which is read
        // by reflection to compare the bar colour with COLORS[6].
        Field background = ActionBarContainer.class.getDeclaredField("mBackground");
        background.setAccessible(true);
        View bar = main.findViewById(R.id.action_bar_container);
        assertEquals(COLORS[6], ((ColorDrawable) background.get(bar)).getColor());
    }
}
