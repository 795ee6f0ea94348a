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

/**
 * Volume level meter: numOfLines bars growing in height from left to right; the first volume bars
 * are drawn in the selected colour, the rest in the unselected colour. The defaults follow the
 * alarm volume levels of TowerSystemFragment (5 levels, level 3).
 */
public class VolumeView extends View {
    private int numOfLines = 5;
    private int volume = 3;
    private int selectedColor = Color.WHITE;
    private int unselectedColor = Color.GRAY;

    private Paint linePaint;
    private RectF lineRect;

    public VolumeView(Context context) {
        this(context, null);
    }

    public VolumeView(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.volumeViewStyle);
    }

    public VolumeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.VolumeView, defStyleAttr, 0);
        numOfLines = a.getInt(R.styleable.VolumeView_volumeView_numOfLines, numOfLines);
        volume = a.getInt(R.styleable.VolumeView_volumeView_volume, volume);
        selectedColor = a.getColor(R.styleable.VolumeView_volumeView_selectedColorLines, selectedColor);
        unselectedColor = a.getColor(R.styleable.VolumeView_volumeView_unselectedColorLines, unselectedColor);
        a.recycle();

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStyle(Paint.Style.FILL);
        lineRect = new RectF();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (numOfLines <= 0) return;

        float left = getPaddingLeft();
        float bottom = getHeight() - getPaddingBottom();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();

        // Each bar takes two thirds of its slot; the last third is the gap. Example: 5 bars in
        // 150 px give 30 px slots with 20 px bars.
        float slot = width / numOfLines;
        float lineWidth = slot * 2f / 3f;
        for (int i = 0; i < numOfLines; i++) {
            // Heights rise evenly up to the full height for the last bar.
            float lineHeight = height * (i + 1) / numOfLines;
            lineRect.set(left + i * slot, bottom - lineHeight, left + i * slot + lineWidth, bottom);
            linePaint.setColor(i < volume ? selectedColor : unselectedColor);
            canvas.drawRoundRect(lineRect, lineWidth / 4f, lineWidth / 4f, linePaint);
        }
    }
}
