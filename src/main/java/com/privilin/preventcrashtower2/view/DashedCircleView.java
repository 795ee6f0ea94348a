/*
 * Draws a thin, translucent white dashed circle that fills a square view. onMeasure squares the
 * view to its smaller padded side, and onSizeChanged sets the oval bounds to 99% of it.
 * setImpressed switches the paint to a thicker, light-blue stroke.
 */
package com.privilin.preventcrashtower2.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class DashedCircleView extends View {
    private Paint dashRimCirclePaint;
    RectF dashrimRect;
    private int dashWidth = 5;
    private int dashSpace = 8;
    boolean isShowDashCircle = false;

    public DashedCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dashRimCirclePaint = new Paint();
        dashRimCirclePaint.setAntiAlias(true);
        dashRimCirclePaint.setStrokeWidth(1f);
        // An alpha of 127 out of 255 gives about half opacity.
        dashRimCirclePaint.setColor(Color.argb(127, 255, 255, 255));
        dashRimCirclePaint.setStyle(Paint.Style.STROKE);
        // Dashes of 5 px alternate with gaps of 8 px; the phase of 8 shifts where the pattern
        // starts along the oval.
        dashRimCirclePaint.setPathEffect(new DashPathEffect(new float[] {dashWidth, dashSpace}, dashSpace));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawOval(dashrimRect, dashRimCirclePaint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        float canvasWidth;
        float canvasHeight;

        canvasWidth = (float) w;
        canvasHeight = (float) h;

        // An inset of 0.5% on every side, e.g. a 400 px view gives 2 to 398, keeps the 1 px stroke
        // inside the view.
        dashrimRect = new RectF(0.005f * canvasWidth, 0.005f * canvasHeight, 0.995f * canvasWidth, 0.995f * canvasHeight);


        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int minw = getMeasuredWidth();
        int minh = getMeasuredHeight();

        minw = minw - getPaddingLeft() - getPaddingRight();
        minh = minh - getPaddingTop() - getPaddingBottom();

        // Squares the view the same way ArcCircleView does: the smaller inner side plus the
        // padding on each axis.
        int min = (minw > minh) ? minh : minw;

        setMeasuredDimension(min + getPaddingLeft() + getPaddingRight(), min + getPaddingTop() + getPaddingBottom());
    }

    /**
     * Changes only the paint and does not call invalidate, so the new look appears at the next
     * redraw.
     */
    void setImpressed() {
        dashRimCirclePaint.setStrokeWidth(2f);
        dashRimCirclePaint.setColor(Color.argb(143, 135, 206, 235));
    }
}
