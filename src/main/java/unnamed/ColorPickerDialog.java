/*
 * Builds a four-column grid of square swatches, one for each COLORS entry, as the dialog's
 * content. Every swatch uses the dialog as its click listener. On a tap it reads the colour back
 * from the swatch background, passes it on, and dismisses the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.GridLayout;

import com.zenlavex.hdmxplayer.mxplayer.litevideoplayer.indianmxplayer.indianvideoplayer.R;

/** A grid of colour swatches; a pick goes to colorSelectedListener and closes the dialog. */
public class ColorPickerDialog extends Dialog implements View.OnClickListener {
    /**
     * Twelve entries fill three rows of four.
     */
    public static final int[] COLORS = {0xFFF44336, 0xFFE91E63, 0xFF9C27B0, 0xFF3F51B5, 0xFF2196F3, 0xFF009688,
            0xFF4CAF50, 0xFFFFC107, 0xFFFF5722, 0xFF795548, 0xFF607D8B, 0xFF000000};

    /**
     * Must be set before any swatch is tapped, since onClick calls it directly.
     */
    public OnColorSelectedListener colorSelectedListener;

    public ColorPickerDialog(Context context) {
        super(context);
        GridLayout grid = new GridLayout(context);
        grid.setColumnCount(4);
        int size = (int) context.getResources().getDimension(R.dimen.miniroundbutton);
        for (int color : COLORS) {
            View swatch = new View(context);
            swatch.setBackgroundColor(color);
            swatch.setOnClickListener(this);
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = size;
            params.height = size;
            // Each side gets a quarter of the swatch size, for example 10 px margins around a 40
            // px swatch.
            params.setMargins(size / 4, size / 4, size / 4, size / 4);
            grid.addView(swatch, params);
        }
        setContentView(grid);
    }

    @Override
    public void onClick(View view) {
        // The cast holds because each swatch got setBackgroundColor, which gives it a
        // ColorDrawable background.
        colorSelectedListener.onColorSelected(view, ((ColorDrawable) view.getBackground()).getColor());
        dismiss();
    }
}
