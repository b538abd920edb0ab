/*
 * Callback of ColorPickerDialog, given the tapped swatch view and its colour.
 */
package unnamed;

import android.view.View;

/** Told which colour was picked in a ColorPickerDialog. */
public interface OnColorSelectedListener {
    void onColorSelected(View view, int color);
}
