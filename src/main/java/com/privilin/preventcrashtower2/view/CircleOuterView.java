/*
 * A custom dial. Each setter stores a value and calls invalidate, and onDraw rebuilds everything
 * from the padded content box on every frame. It draws face, rim, scale, needle, then text, so
 * each layer covers the ones before it. Every angle passes through pointX and pointY, which turn
 * clockwise-from-12 degrees into screen coordinates. onMeasure squares the view so the radius uses
 * the full content box.
 */
package com.privilin.preventcrashtower2.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

/**
 * A round dial: filled face, rim, a scale of 36 nicks around the rim (every 9th a major one), a
 * needle from the centre with an optional tail and trolley mark, and a text above the centre. The
 * needle's angle runs clockwise from 12 o'clock; the whole dial can be turned by setDegree. In
 * tower_view it draws the jib of one tower: TowerContainerView drives it.
 */
public class CircleOuterView extends View {
    /**
     * 36 nicks put one every 10 degrees.
     */
    private static final int TOTAL_NICKS = 36;
    /**
     * Major nicks fall at i = 0, 9, 18 and 27, which is every 90 degrees from the turned zero.
     */
    private static final int MAJOR_NICK_INTERVAL = 9;

    /**
     * setNeedleColor copies this into needlePaint. It also colours the hub and the trolley mark
     * when drawn.
     */
    private int needleColor = Color.WHITE;
    // The needle's angle in degrees clockwise from the dial's zero.
    private float value = 0;

    private String upperText;
    /**
     * In px. onDraw uses it for the text baseline offset, so it must match the paint size, which
     * setUpperTextSize keeps in step.
     */
    private float upperTextSize;

    // Turn of the whole dial in degrees, clockwise; 0 keeps the needle's zero at 12 o'clock.
    private float degree = 0;
    // Needle length as a share of the radius.
    private float needleScale = 1;
    // Length in px of the needle part behind the centre.
    private float tailLength = 0;
    private boolean trolleyEnable = false;
    // Trolley position on the needle as a share of the radius.
    private float trolleyScale = 0;
    /**
     * Rim stroke width in px. onDraw also takes half of it off the radius.
     */
    private float boundWidth = 4f;

    private Paint facePaint;
    private Paint rimPaint;
    private Paint nickPaint;
    private Paint needlePaint;
    private Paint trolleyPaint;
    private Paint upperTextPaint;

    public CircleOuterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    private void initPaint() {
        // 14 dp converted to px, for example 28 px at density 2.
        upperTextSize = 14 * getResources().getDisplayMetrics().density;
        // Translucent white, shared by the rim and the nicks.
        int scaleColor = Color.argb(200, 255, 255, 255);

        facePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        facePaint.setStyle(Paint.Style.FILL);
        // Transparent, so the dial shows no face until setFaceColor is called.
        facePaint.setColor(Color.TRANSPARENT);

        rimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        rimPaint.setStyle(Paint.Style.STROKE);
        rimPaint.setColor(scaleColor);
        rimPaint.setStrokeWidth(boundWidth);

        nickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        nickPaint.setStyle(Paint.Style.STROKE);
        nickPaint.setColor(scaleColor);
        nickPaint.setStrokeWidth(1.5f);

        needlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        needlePaint.setStyle(Paint.Style.STROKE);
        // Round caps give both needle ends rounded tips.
        needlePaint.setStrokeCap(Paint.Cap.ROUND);
        needlePaint.setColor(needleColor);

        trolleyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        trolleyPaint.setStyle(Paint.Style.FILL);
        trolleyPaint.setColor(Color.WHITE);

        upperTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        upperTextPaint.setColor(Color.WHITE);
        upperTextPaint.setTextAlign(Paint.Align.CENTER);
        upperTextPaint.setTextSize(upperTextSize);
        upperTextPaint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
    }

    /**
     * Points the needle at angle degrees clockwise from the dial's zero.
     */
    void setNeedleAngle(float angle) {
        value = angle;
        invalidate();
    }

    /**
     * Back to the look of a tower without data: needle at zero with full length, no trolley mark
     * moved, white needle and transparent face.
     */
    void resetNeedle() {
        value = 0;
        needleScale = 1;
        trolleyScale = 0;
        // These two setters call invalidate, so resetNeedle needs no call of its own. The tail,
        // the dial turn and the trolley switch are left as they are.
        setNeedleColor(Color.WHITE);
        setFaceColor(Color.TRANSPARENT);
    }

    void setNeedleScale(float scale) {
        // Negative values become 0. There is no upper bound, so a scale above 1 draws the needle
        // past the rim.
        needleScale = Math.max(0, scale);
        invalidate();
    }

    void setTailLength(float length) {
        tailLength = Math.max(0, length);
        invalidate();
    }

    void setDegree(float degree) {
        this.degree = degree;
        invalidate();
    }

    void setTrolleyEnable(boolean enable) {
        trolleyEnable = enable;
        invalidate();
    }

    void setTrolleyScale(float scale) {
        // Not clamped here. drawNeedle limits it to the range 0 to needleScale.
        trolleyScale = scale;
        invalidate();
    }

    int getNeedleColor() {
        return needleColor;
    }

    void setNeedleColor(int color) {
        needleColor = color;
        needlePaint.setColor(color);
        invalidate();
    }

    void setFaceColor(int color) {
        facePaint.setColor(color);
        invalidate();
    }

    void setBoundStyle(int color, float width) {
        // The width also changes the radius on the next draw.
        boundWidth = width;
        rimPaint.setColor(color);
        rimPaint.setStrokeWidth(width);
        invalidate();
    }

    void setUpperText(String text) {
        upperText = text;
        invalidate();
    }

    void setUpperTextSize(float size) {
        upperTextSize = size;
        upperTextPaint.setTextSize(size);
        invalidate();
    }

    void setUpperTypeface(Typeface typeface) {
        upperTextPaint.setTypeface(typeface);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Centre of the padded content box, not of the whole view.
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        // The rim stroke is centred on the circle, so half of it is kept inside the view.
        float radius = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom()) / 2f - boundWidth / 2f;
        // Nothing is drawn when the view is too small, for example at width 0 before layout.
        if (radius <= 0) return;

        // The face is drawn first so the rim stroke stays on top of its edge.
        canvas.drawCircle(cx, cy, radius, facePaint);
        canvas.drawCircle(cx, cy, radius, rimPaint);

        // The scale comes before the needle so the needle covers any nick it crosses.
        drawScale(canvas, cx, cy, radius);
        drawNeedle(canvas, cx, cy, radius);
        if (upperText != null && upperText.length() > 0) {
            // Baseline a little above the centre.
            canvas.drawText(upperText, cx, cy - upperTextSize * 0.4f, upperTextPaint);
        }
    }

    private void drawScale(Canvas canvas, float cx, float cy, float radius) {
        for (int i = 0; i < TOTAL_NICKS; i++) {
            // Nicks turn with the dial. Example: degree 90 and i = 9 gives 180, which is 6
            // o'clock.
            float angle = degree + 360f * i / TOTAL_NICKS;
            // Major nicks are 8% of the radius and minor ones 4%, for example 8 px and 4 px at
            // radius 100.
            float length = radius * (i % MAJOR_NICK_INTERVAL == 0 ? 0.08f : 0.04f);
            canvas.drawLine(pointX(cx, radius, angle), pointY(cy, radius, angle),
                    pointX(cx, radius - length, angle), pointY(cy, radius - length, angle), nickPaint);
        }
    }

    private void drawNeedle(Canvas canvas, float cx, float cy, float radius) {
        // Adding the dial turn makes setDegree rotate the needle together with the scale.
        float angle = degree + value;
        // At least 2 px. Example: radius 100 gives 4 px.
        float needleWidth = Math.max(2f, radius * 0.04f);
        float length = radius * needleScale;
        // Set on every draw because the width depends on the radius.
        needlePaint.setStrokeWidth(needleWidth);

        // The tail points the other way, behind the centre.
        canvas.drawLine(pointX(cx, -tailLength, angle), pointY(cy, -tailLength, angle),
                pointX(cx, length, angle), pointY(cy, length, angle), needlePaint);

        if (trolleyEnable) {
            // Clamping keeps the mark on the needle. Example: trolleyScale 1.3 with needleScale
            // 0.8 puts it at 0.8 of the radius.
            float r = radius * Math.min(Math.max(trolleyScale, 0), needleScale);
            trolleyPaint.setColor(needleColor);
            // The mark's radius is 1.5 times the needle width.
            canvas.drawCircle(pointX(cx, r, angle), pointY(cy, r, angle), needleWidth * 1.5f, trolleyPaint);
        }

        // Hub over the needle's root.
        trolleyPaint.setColor(needleColor);
        // The hub radius is 1.2 times the needle width.
        canvas.drawCircle(cx, cy, needleWidth * 1.2f, trolleyPaint);
    }

    /**
     * x of the point r px from the centre at angle degrees clockwise from 12 o'clock.
     */
    private static float pointX(float cx, float r, float angle) {
        // sin gives x, so angle 90 yields cx + r. A negative r lands on the opposite side, which
        // drawNeedle uses for the tail.
        return cx + r * (float) Math.sin(Math.toRadians(angle));
    }

    private static float pointY(float cy, float r, float angle) {
        // Subtracted because screen y grows downward. Angle 0 yields cy - r, the top of the
        // circle.
        return cy - r * (float) Math.cos(Math.toRadians(angle));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super sets the measured size first, and the lines below read it.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int minw = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int minh = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();

        // Square, like the other circle views, so the dial stays round.
        int min = (minw > minh) ? minh : minw;

        // Padding is added back around the square. Example: a content box of 300 by 200 becomes
        // 200 by 200 plus padding.
        setMeasuredDimension(min + getPaddingLeft() + getPaddingRight(), min + getPaddingTop() + getPaddingBottom());
    }
}
