package com.privilin.nvr.Utils;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

/**
 * Touch listener for a video view: a two-finger pinch calls pinchMove (grow = fingers spreading),
 * a single finger calls touchDown, touchMove and touchUp. x and y are in the touched view's
 * coordinates, x_real and y_real are raw screen coordinates. Subclasses override the callbacks;
 * the base ones do nothing.
 */
public class OnSwipeTouchListener implements View.OnTouchListener {
    private Context context;
    private ScaleGestureDetector scaleDetector;
    /** Set while a pinch is running, so the fingers' moves are not reported as a drag. */
    private boolean scaling = false;

    /**
     * The context may still be null here (a field initializer of the owning view runs before the
     * view keeps its context), so the scale detector is built on the first touch.
     */
    public OnSwipeTouchListener(Context context) {
        this.context = context;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (scaleDetector == null) {
            scaleDetector = new ScaleGestureDetector(context != null ? context : v.getContext(),
                    new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                        @Override
                        public boolean onScaleBegin(ScaleGestureDetector detector) {
                            scaling = true;
                            return true;
                        }

                        @Override
                        public boolean onScale(ScaleGestureDetector detector) {
                            float factor = detector.getScaleFactor();
                            if (factor == 1.0f)
                                return false;
                            pinchMove(factor > 1.0f);
                            return true;
                        }
                    });
        }
        scaleDetector.onTouchEvent(event);

        int x = (int) event.getX();
        int y = (int) event.getY();
        int x_real = (int) event.getRawX();
        int y_real = (int) event.getRawY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scaling = false;
                touchDown(x, y, x_real, y_real);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!scaling && event.getPointerCount() == 1)
                    touchMove(x, y, x_real, y_real);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchUp(x, y, x_real, y_real);
                scaling = false;
                break;
        }
        return true;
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
