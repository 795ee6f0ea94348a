package com.privilin.preventcrashtower2.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.privilin.preventcrashtower2.R;

/**
 * A round dial: filled face, rim, a scale of nicks around the rim, a needle from the centre with an
 * optional tail and trolley mark, and a text above and below the centre. The value range
 * minValue..maxValue covers one full turn, clockwise from 12 o'clock; the whole dial can be turned
 * by setDegree. In tower_view it draws the jib of one tower: TowerContainerView drives it.
 */
public class CircleOuterView extends View {
    private int faceColor = Color.TRANSPARENT;
    private int defaultFaceColor = Color.TRANSPARENT;
    private int scaleColor = Color.argb(200, 255, 255, 255);
    private int needleColor = Color.WHITE;
    private int defaultNeedleColor = Color.WHITE;
    private boolean needleShadow = true;

    private float minValue = 0;
    private float maxValue = 360;
    private float initialValue = 0;
    private float value = 0;

    // 36 nicks of 10 each cover 0..360; every 9th nick (0, 90, 180, 270) is a major one.
    private int totalNicks = 36;
    private float valuePerNick = 10;
    private int majorNickInterval = 9;
    private boolean intScale = true;

    private float textSize = 0;
    // 0 means no labels at the major nicks.
    private float labelTextSize = 0;
    private String upperText;
    private float upperTextSize = 0;
    private String lowerText;
    private float lowerTextSize = 0;

    // Turn of the whole dial in degrees, clockwise; 0 keeps minValue at 12 o'clock.
    private float degree = 0;
    // Needle length as a share of the radius.
    private float needleScale = 1;
    // Length in px of the needle part behind the centre.
    private float tailLength = 0;
    private boolean trolleyEnable = false;
    // Trolley position on the needle as a share of the radius.
    private float trolleyScale = 0;
    private float boundWidth = 4f;

    private Paint facePaint;
    private Paint rimPaint;
    private Paint nickPaint;
    private Paint labelPaint;
    private Paint needlePaint;
    private Paint trolleyPaint;
    private Paint upperTextPaint;
    private Paint lowerTextPaint;

    public CircleOuterView(Context context) {
        super(context);
        initPaint();
    }

    public CircleOuterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttrs(context, attrs, 0);
        initPaint();
    }

    public CircleOuterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAttrs(context, attrs, defStyleAttr);
        initPaint();
    }

    private void applyAttrs(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleOuterView, defStyleAttr, 0);

        faceColor = a.getColor(R.styleable.CircleOuterView_faceColor, faceColor);
        defaultFaceColor = faceColor;
        scaleColor = a.getColor(R.styleable.CircleOuterView_scaleColor, scaleColor);
        needleColor = a.getColor(R.styleable.CircleOuterView_needleColor, needleColor);
        defaultNeedleColor = needleColor;
        needleShadow = a.getBoolean(R.styleable.CircleOuterView_needleShadow, needleShadow);

        minValue = a.getFloat(R.styleable.CircleOuterView_minValue, minValue);
        maxValue = a.getFloat(R.styleable.CircleOuterView_maxValue, maxValue);
        initialValue = a.getFloat(R.styleable.CircleOuterView_initialValue, minValue);
        value = initialValue;

        totalNicks = a.getInt(R.styleable.CircleOuterView_totalNicks, totalNicks);
        valuePerNick = a.getFloat(R.styleable.CircleOuterView_valuePerNick, valuePerNick);
        majorNickInterval = a.getInt(R.styleable.CircleOuterView_majorNickInterval, majorNickInterval);
        intScale = a.getBoolean(R.styleable.CircleOuterView_intScale, intScale);

        // textSize is the size for the upper and lower texts when they have none of their own.
        textSize = a.getDimension(R.styleable.CircleOuterView_textSize, textSize);
        labelTextSize = a.getDimension(R.styleable.CircleOuterView_labelTextSize, labelTextSize);
        upperText = a.getString(R.styleable.CircleOuterView_upperText);
        upperTextSize = a.getDimension(R.styleable.CircleOuterView_upperTextSize, textSize);
        lowerText = a.getString(R.styleable.CircleOuterView_lowerText);
        lowerTextSize = a.getDimension(R.styleable.CircleOuterView_lowerTextSize, textSize);

        a.recycle();
    }

    private void initPaint() {
        float density = getResources().getDisplayMetrics().density;
        if (upperTextSize <= 0) upperTextSize = 14 * density;
        if (lowerTextSize <= 0) lowerTextSize = 12 * density;

        facePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        facePaint.setStyle(Paint.Style.FILL);
        facePaint.setColor(faceColor);

        rimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        rimPaint.setStyle(Paint.Style.STROKE);
        rimPaint.setColor(scaleColor);
        rimPaint.setStrokeWidth(boundWidth);

        nickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        nickPaint.setStyle(Paint.Style.STROKE);
        nickPaint.setColor(scaleColor);
        nickPaint.setStrokeWidth(1.5f);

        labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        labelPaint.setColor(scaleColor);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setTextSize(labelTextSize);

        needlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        needlePaint.setStyle(Paint.Style.STROKE);
        needlePaint.setStrokeCap(Paint.Cap.ROUND);
        needlePaint.setColor(needleColor);
        if (needleShadow) {
            needlePaint.setShadowLayer(4f, 2f, 2f, Color.argb(128, 0, 0, 0));
        }

        trolleyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        trolleyPaint.setStyle(Paint.Style.FILL);
        trolleyPaint.setColor(Color.WHITE);

        upperTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        upperTextPaint.setColor(Color.WHITE);
        upperTextPaint.setTextAlign(Paint.Align.CENTER);
        upperTextPaint.setTextSize(upperTextSize);
        upperTextPaint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));

        lowerTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        lowerTextPaint.setColor(Color.WHITE);
        lowerTextPaint.setTextAlign(Paint.Align.CENTER);
        lowerTextPaint.setTextSize(lowerTextSize);
    }

    /**
     * Turns a value of the scale into degrees clockwise from the dial's zero, for example 90 on the
     * default 0..360 scale gives 90.
     */
    private float valueToAngle(float v) {
        float range = maxValue - minValue;
        if (range == 0) return 0;
        return (v - minValue) / range * 360f;
    }

    /**
     * Points the needle at angle degrees clockwise from the dial's zero, whatever the value scale.
     */
    void setNeedleAngle(float angle) {
        value = minValue + (maxValue - minValue) * angle / 360f;
        invalidate();
    }

    /**
     * Back to the look of a tower without data: needle at initialValue with full length, no trolley
     * mark moved, needle and face in their XML colours.
     */
    void resetNeedle() {
        value = initialValue;
        needleScale = 1;
        trolleyScale = 0;
        setNeedleColor(defaultNeedleColor);
        setFaceColor(defaultFaceColor);
    }

    void setNeedleScale(float scale) {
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
        faceColor = color;
        facePaint.setColor(color);
        invalidate();
    }

    void setBoundStyle(int color, float width) {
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

        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        // The rim stroke is centred on the circle, so half of it is kept inside the view.
        float radius = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom()) / 2f - boundWidth / 2f;
        if (radius <= 0) return;

        canvas.drawCircle(cx, cy, radius, facePaint);
        canvas.drawCircle(cx, cy, radius, rimPaint);

        drawScale(canvas, cx, cy, radius);
        drawNeedle(canvas, cx, cy, radius);
        drawTexts(canvas, cx, cy, radius);
    }

    private void drawScale(Canvas canvas, float cx, float cy, float radius) {
        if (totalNicks <= 0) return;

        for (int i = 0; i < totalNicks; i++) {
            float angle = degree + 360f * i / totalNicks;
            boolean major = majorNickInterval > 0 && i % majorNickInterval == 0;
            float length = radius * (major ? 0.08f : 0.04f);
            canvas.drawLine(pointX(cx, radius, angle), pointY(cy, radius, angle),
                    pointX(cx, radius - length, angle), pointY(cy, radius - length, angle), nickPaint);

            if (major && labelTextSize > 0) {
                float labelValue = minValue + i * valuePerNick;
                String label = intScale ? String.valueOf((int) labelValue) : String.format("%.1f", labelValue);
                // The label centre sits one text size inside the nick.
                float r = radius - length - labelTextSize;
                canvas.drawText(label, pointX(cx, r, angle), pointY(cy, r, angle) + labelTextSize / 3f, labelPaint);
            }
        }
    }

    private void drawNeedle(Canvas canvas, float cx, float cy, float radius) {
        float angle = degree + valueToAngle(value);
        float needleWidth = Math.max(2f, radius * 0.04f);
        float length = radius * needleScale;
        needlePaint.setStrokeWidth(needleWidth);

        // The tail points the other way, behind the centre.
        canvas.drawLine(pointX(cx, -tailLength, angle), pointY(cy, -tailLength, angle),
                pointX(cx, length, angle), pointY(cy, length, angle), needlePaint);

        if (trolleyEnable) {
            float r = radius * Math.min(Math.max(trolleyScale, 0), needleScale);
            trolleyPaint.setColor(needleColor);
            canvas.drawCircle(pointX(cx, r, angle), pointY(cy, r, angle), needleWidth * 1.5f, trolleyPaint);
        }

        // Hub over the needle's root.
        trolleyPaint.setColor(needleColor);
        canvas.drawCircle(cx, cy, needleWidth * 1.2f, trolleyPaint);
    }

    private void drawTexts(Canvas canvas, float cx, float cy, float radius) {
        if (upperText != null && upperText.length() > 0) {
            // Baseline a little above the centre.
            canvas.drawText(upperText, cx, cy - upperTextSize * 0.4f, upperTextPaint);
        }
        if (lowerText != null && lowerText.length() > 0) {
            canvas.drawText(lowerText, cx, cy + lowerTextSize * 1.2f, lowerTextPaint);
        }
    }

    /**
     * x of the point r px from the centre at angle degrees clockwise from 12 o'clock.
     */
    private static float pointX(float cx, float r, float angle) {
        return cx + r * (float) Math.sin(Math.toRadians(angle));
    }

    private static float pointY(float cy, float r, float angle) {
        return cy - r * (float) Math.cos(Math.toRadians(angle));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int minw = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int minh = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();

        // Square, like the other circle views, so the dial stays round.
        int min = (minw > minh) ? minh : minw;

        setMeasuredDimension(min + getPaddingLeft() + getPaddingRight(), min + getPaddingTop() + getPaddingBottom());
    }
}
