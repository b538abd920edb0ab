/*
 * A VideoView that keeps only the (Context, AttributeSet) constructor, which is the one used when
 * inflating from layout XML.
 */
package com.zenlavex.hdmxplayer.mxplayer.litevideoplayer.indianmxplayer.indianvideoplayer.customViews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class VodView extends VideoView {

    public VodView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
