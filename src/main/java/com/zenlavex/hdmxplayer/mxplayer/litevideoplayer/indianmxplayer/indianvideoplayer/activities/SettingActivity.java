/*
 * Settings screen that shows stored playback and theme options and writes each change to
 * AppPreferences. onCreate loads the saved values into the switches, check boxes and color
 * circles, then registers this activity as the listener of the toggles. A toggle or color choice
 * stores one key through the preferences editor, applies it and restarts the activity, so the new
 * instance reads every value again. The two color buttons open a ColorPickerDialog whose listener
 * does the saving.
 */
package com.zenlavex.hdmxplayer.mxplayer.litevideoplayer.indianmxplayer.indianvideoplayer.activities;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.Switch;

import com.zenlavex.hdmxplayer.mxplayer.litevideoplayer.indianmxplayer.indianvideoplayer.R;

import unnamed.AppPreferences;
import unnamed.BaseActivity;
import unnamed.ColorPickerDialog;
import unnamed.OnColorSelectedListener;

public class SettingActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
    public AppPreferences preferences;

    public Switch autoHideSwitch, autoPlaySwitch, repeatLoopingSwitch;
    public CheckBox invertThemeCheckBox, navThemeCheckBox;
    public ImageButton primaryColorButton, accentColorButton;


    /**
     * Builds a filled oval ShapeDrawable in the given color and makes it the view's background;
     * the view sizes its background to itself when drawing, so the circle fills the button.
     */
    public final void setCircleBackground(View v, int color) {
        ShapeDrawable oval = new ShapeDrawable(new OvalShape());
        oval.setBounds((int) getResources().getDimension(R.dimen.miniroundbutton), (int) getResources().getDimension(R.dimen.miniroundbutton), (int) getResources().getDimension(R.dimen.miniroundbutton), (int) getResources().getDimension(R.dimen.miniroundbutton));
        oval.getPaint().setStyle(Paint.Style.FILL);
        oval.getPaint().setColor(color);
        v.setBackground(oval);
    }

    /**
     * Reopens the same intent with no visible transition: overridePendingTransition(0, 0) around
     * finish() and FLAG_ACTIVITY_NO_ANIMATION switch off the close and open animations, so the
     * screen seems to refresh in place.
     */
    public void restartActivity() {
        Intent intent = getIntent();
        overridePendingTransition(0, 0);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        finish();
        overridePendingTransition(0, 0);
        startActivity(intent);
    }

    /**
     * Each control id maps to one boolean key, and an unknown id does nothing. The new state b is
     * applied and the screen restarts. The switch and navtheme keys must match the getBoolean keys
     * in onCreate, or a toggle would look reset after the restart.
     */
    @Override
    public void onCheckedChanged(CompoundButton btn, boolean b) {
        if (btn.getId() == R.id.switch_autocontrollerhide) {
            preferences.editor.putBoolean("isautoHide", b);
            preferences.editor.apply();
            this.restartActivity();
        } else if (btn.getId() == R.id.switch_autoplay) {
            preferences.editor.putBoolean("isAutoPlay", b);
            preferences.editor.apply();
            this.restartActivity();
        } else if (btn.getId() == R.id.switch_repeatlooping) {
            preferences.editor.putBoolean("isRepeatLooping", b);
            preferences.editor.apply();
            this.restartActivity();
        } else if (btn.getId() == R.id.checkBox_inverttheme) {
            preferences.editor.putBoolean("inverttheme", b);
            preferences.editor.apply();
            this.restartActivity();
        } else if (btn.getId() == R.id.checkBox_navtheme) {
            preferences.editor.putBoolean("navtheme", b);
            preferences.editor.apply();
            this.restartActivity();
        }
    }

    /**
     * Both branches build the same dialog and differ only in the key the chosen color is saved
     * under, primarycolor or accentcolor; any other view id is ignored.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.imageView_primarycolor) {
            ColorPickerDialog cpd = new ColorPickerDialog(SettingActivity.this);
            cpd.getWindow().setBackgroundDrawable(getResources().getDrawable(R.drawable.setting_colordialog));
            cpd.setTitle(R.string.app_name);

            // Runs once the user picks a color; after saving, the restart makes onCreate repaint
            // the color circles from the stored values.
            cpd.colorSelectedListener = new OnColorSelectedListener() {
                @Override
                public void onColorSelected(View selectedView, int color) {
                    preferences.editor.putInt("primarycolor", color);
                    preferences.editor.apply();
                    SettingActivity.this.restartActivity();
                }
            };

            cpd.show();
        } else if (view.getId() == R.id.imageView_accentcolor) {
            ColorPickerDialog cpd = new ColorPickerDialog(SettingActivity.this);
            cpd.getWindow().setBackgroundDrawable(getResources().getDrawable(R.drawable.setting_colordialog));
            cpd.setTitle(R.string.app_name);

            cpd.colorSelectedListener = new OnColorSelectedListener() {
                @Override
                public void onColorSelected(View selectedView, int color) {
                    preferences.editor.putInt("accentcolor", color);
                    preferences.editor.apply();
                    SettingActivity.this.restartActivity();
                }
            };

            cpd.show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the value is already in place when BaseActivity's onCreate
        // runs.
        layoutResId = R.layout.activity_setting;
        super.onCreate(savedInstanceState);

        preferences = new AppPreferences(this);

        autoHideSwitch = findViewById(R.id.switch_autocontrollerhide);
        autoPlaySwitch = findViewById(R.id.switch_autoplay);
        repeatLoopingSwitch = findViewById(R.id.switch_repeatlooping);
        invertThemeCheckBox = findViewById(R.id.checkBox_inverttheme);
        navThemeCheckBox = findViewById(R.id.checkBox_navtheme);
        primaryColorButton = findViewById(R.id.imageView_primarycolor);
        accentColorButton = findViewById(R.id.imageView_accentcolor);


        // With no stored value, these four toggles default to checked.
        autoHideSwitch.setChecked(preferences.sharedPreferences.getBoolean("isautoHide", true));
        autoPlaySwitch.setChecked(preferences.sharedPreferences.getBoolean("isAutoPlay", true));
        repeatLoopingSwitch.setChecked(preferences.sharedPreferences.getBoolean("isRepeatLooping", true));
        navThemeCheckBox.setChecked(preferences.sharedPreferences.getBoolean("navtheme", true));
        invertThemeCheckBox.setChecked(preferences.isInvertTheme());

        // Listeners are attached only after the initial states are set. If they were attached
        // earlier, any setChecked above that changed a control's state would save the value and
        // restart the activity again and again.
        autoHideSwitch.setOnCheckedChangeListener(this);
        autoPlaySwitch.setOnCheckedChangeListener(this);
        repeatLoopingSwitch.setOnCheckedChangeListener(this);
        invertThemeCheckBox.setOnCheckedChangeListener(this);
        navThemeCheckBox.setOnCheckedChangeListener(this);

        this.setCircleBackground(primaryColorButton, preferences.getPrimaryColor());
        // Opaque black is used when no accent colour has been saved.
        this.setCircleBackground(accentColorButton, preferences.sharedPreferences.getInt("accentcolor", Color.BLACK));
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
