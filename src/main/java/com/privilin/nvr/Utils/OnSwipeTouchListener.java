/*
 * Declares empty gesture hooks that a touch source calls and subclasses override. The constructor
 * keeps nothing from its Context, so a subclass that needs one must store it itself.
 */
package com.privilin.nvr.Utils;

import android.content.Context;

/**
 * Gesture callbacks of a video view: pinchMove (grow = fingers spreading), touchDown, touchMove
 * and touchUp, with x and y in the view's coordinates and x_real and y_real raw screen
 * coordinates. Subclasses override them; the base ones do nothing.
 */
public class OnSwipeTouchListener {
    public OnSwipeTouchListener(Context context) {
    }

    public void pinchMove(boolean grow) {
    }

    public void touchDown(int x, int y, int x_real, int y_real) {
    }

    public void touchUp(int x, int y, int x_real, int y_real) {
    }

    public void touchMove(int x, int y, int x_real, int y_real) {
    }
}
