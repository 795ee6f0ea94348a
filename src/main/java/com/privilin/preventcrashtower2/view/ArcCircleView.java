/*
 * Draws one red stroked arc inside a square view, with its start and sweep in degrees taken from
 * the arccircle XML attributes or from setArcRange. onMeasure squares the view to its smaller
 * padded side. onSizeChanged fits the arc's bounding box to 98% of the view. onDraw shifts the
 * start angle by -90 so that 0 points to twelve o'clock. The bounds exist only after
 * onSizeChanged, which Android runs after layout and before the first draw.
 */
package com.privilin.preventcrashtower2.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.privilin.preventcrashtower2.R;
import com.privilin.preventcrashtower2.util.drawUtils;

public class ArcCircleView extends View {
    /**
     * Degrees measured clockwise from the top, before onDraw applies the -90 shift.
     */
    private float arcCirclestartAngle = 0;
    // An arc of this number of degrees will be drawn.
    private float arcCirclesweepAngle = 0;

    private RectF rimArcRect;
    private Paint arcCirclePaint;

    private float canvasWidth;
    private float canvasHeight;
    private double scale = 1;

    public ArcCircleView(Context context) {
        super(context);
        initPaint();
    }

    public ArcCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttrs(context, attrs);
        initPaint();
    }

    public ArcCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAttrs(context, attrs);
        initPaint();
    }

    /**
     * An attribute missing from XML keeps the field's current value, 0, as its default.
     */
    private void applyAttrs(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.arccircle, 0, 0);
        arcCirclestartAngle = a.getFloat(R.styleable.arccircle_start, arcCirclestartAngle);
        arcCirclesweepAngle = a.getFloat(R.styleable.arccircle_angle, arcCirclesweepAngle);

        // recycle returns the TypedArray to a shared pool, so it must not be read after this.
        a.recycle();
    }

    /**
     * The BUTT cap ends the stroke exactly at the arc's angles, and STROKE draws only an 8 px
     * outline.
     */
    private void initPaint() {
        arcCirclePaint = new Paint();
        arcCirclePaint.setColor(Color.RED);
        arcCirclePaint.setStrokeWidth(8f);
        arcCirclePaint.setAntiAlias(true);
        arcCirclePaint.setStrokeCap(Paint.Cap.BUTT);
        arcCirclePaint.setStyle(Paint.Style.STROKE);

    }


    /**
     * Replaces both angles and calls invalidate so that onDraw runs again with them.
     */
    public void setArcRange(float startAngle, float arcAngle) {
        arcCirclestartAngle = startAngle;
        arcCirclesweepAngle = arcAngle;
        invalidate();
    }


    public float getArcCirclestartAngle() {
        return arcCirclestartAngle;
    }

    public float getArcCirclesweepAngle() {
        return arcCirclesweepAngle;
    }

    /**
     * Angle at the end of the arc, e.g. start 30 and sweep 45 gives 75.
     */
    public float getCurrentAngle() {
        return (arcCirclestartAngle + arcCirclesweepAngle);
    }

    /**
     * A positive sweep draws clockwise; e.g. start 0 and sweep 90 become canvas start -90 and run
     * from twelve to three o'clock.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //Draw the arc:
        canvas.drawArc(
                rimArcRect,
                                      drawUtils.scaleToCanvasDegrees(arcCirclestartAngle),
                                      arcCirclesweepAngle,
                                       false,   //Do NOT connect to center, just draw the segment of circle.
                                        arcCirclePaint);
    }

    public void setScale(double scale) {
        this.scale = scale;

        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        canvasWidth = (float) w;
        canvasHeight = (float) h;

        // An inset of 1% on each side, e.g. a 500x500 view gives 5,5 to 495,495, so half of the 8
        // px stroke (4 px) still fits inside the view.
        rimArcRect = new RectF(0.01f * canvasWidth, 0.01f * canvasHeight, 0.99f * canvasWidth, 0.99f * canvasHeight);
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int minw = getMeasuredWidth();
        int minh = getMeasuredHeight();

        minw = minw - getPaddingLeft() - getPaddingRight();
        minh = minh - getPaddingTop() - getPaddingBottom();

        // Keeps the smaller inner side; e.g. 600x400 with 10 px padding on every side gives inner
        // 580x380, min 380, and a final size of 400x400.
        int min = (minw > minh) ? minh : minw;

        setMeasuredDimension(min + getPaddingLeft() + getPaddingRight(), min + getPaddingTop() + getPaddingBottom());
    }
}
