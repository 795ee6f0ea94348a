/*
 * It has only the constructor that layout inflation calls, and adds no drawing or state of its
 * own.
 */
package com.privilin.preventcrashtower2.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The volume view that the bindings name (id volume_view); no screen the app shows inflates it.
 */
public class VolumeView extends View {
    public VolumeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
