// Stand-in for com.github.ybq.android.spinkit.SpinKitView of the SpinKit library (not served by any
// registry): the busy indicator of the layouts, drawn as the platform's indeterminate progress bar.
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class SpinKitView extends ProgressBar {

    /** Used when the view is inflated from a layout. */
    public SpinKitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }
}
