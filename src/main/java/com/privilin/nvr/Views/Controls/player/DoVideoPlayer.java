/*
 * A plain FrameLayout with only the two-argument constructor, the one layout inflation calls, so
 * it can be declared in XML.
 */
package com.privilin.nvr.Views.Controls.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The player view that layouts declare (id player); the app uses only its type.
 */
public class DoVideoPlayer extends FrameLayout {
    public DoVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
