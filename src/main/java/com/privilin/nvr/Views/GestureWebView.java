/*
 * Extends DoWebView to spot a three-finger downward swipe and report it once per gesture to a
 * registered listener. Touch-down events record each finger's starting Y, and moves with exactly
 * three fingers are compared against those starts. The detected flag blocks repeat callbacks until
 * fingers lift. Every event still goes on to the web view's own handling, so the page keeps
 * getting touches.
 */
package com.privilin.nvr.Views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import com.privilin.app.view.DoWebView;

public class GestureWebView extends DoWebView {
    GestureDetectedListener mCallBack;

    public interface GestureDetectedListener{
        void OnGestureDetected();
    }

    private static final int REQUIRED_FINGERS = 3;
    private float[] initialYs = new float[REQUIRED_FINGERS];
    private boolean gestureDetected = false;
    public void setGestureDetectListener(GestureDetectedListener listener) {
        this.mCallBack = listener;
    }
    public GestureWebView(Context context) {
        this(context, null);
    }
    public GestureWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        int pointerCount = event.getPointerCount();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                // With more than three fingers down nothing is recorded; when the third finger
                // lands all three starts are taken again and the gesture is armed.
                if (pointerCount <= REQUIRED_FINGERS) {
                    for (int i = 0; i < pointerCount; i++) {
                        initialYs[i] = event.getY(i);
                    }
                    if (pointerCount == REQUIRED_FINGERS) {
                        gestureDetected = false;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (pointerCount == REQUIRED_FINGERS) {
                    if (!gestureDetected) {
                        if (isSwipeDownGesture(event)) {
                            Log.e("G", "gestureDetected");
                            gestureDetected = true;
                            if (mCallBack != null) {
                                Log.e("G", "CallBack");
                                mCallBack.OnGestureDetected();
                            }
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                // pointerCount still counts the finger being lifted, so lifting one of three
                // reports 3 and keeps the flag; it clears once a second finger lifts and 2 is
                // reported.
                if (pointerCount < REQUIRED_FINGERS) {
                    gestureDetected = false;
                }
                break;
        }
        return super.onTouchEvent(event);
    }
    /**
     * True only if all three fingers sit at least 100 pixels below their starts: from y=200, all
     * at 310 passes (110), but one at 290 (90) fails.
     */
    private boolean isSwipeDownGesture(MotionEvent event) {
        for (int i = 0; i <REQUIRED_FINGERS; i++) {
            float currentY = event.getY(i);
            float startY = initialYs[i];
            float swipeThreshold = 100;
            if (currentY - startY < swipeThreshold) {
                return false;
            }
        }
        return true;
    }
}
