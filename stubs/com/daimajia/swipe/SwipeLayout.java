// Stand-in for the swipe layout library's SwipeLayout (not served): the row's actions sit
// beside it, always reachable; close scrolls it back to its start.
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SwipeLayout extends FrameLayout {
    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Closes the revealed actions. */
    public void close(boolean smooth, boolean notify) {
        // Ignores both flags, which the library honours.
        scrollTo(0, 0);
    }
}
