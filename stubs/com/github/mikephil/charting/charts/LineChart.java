// Stand-in for com.github.mikephil.charting.charts.LineChart of MPAndroidChart (not served by any
// registry): a view that draws its data sets as lines on a Canvas, with optional fill, circles,
// values, grid, axis labels and legend. It has no gesture handling: the touch, drag, scale and
// pinch settings are held only.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineChart extends View implements LineDataProvider {
    private static final int GRID_STEPS = 4;
    private static final int FILL_ALPHA = 64;

    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final ValueFormatter formatter = new ValueFormatter();

    private LineData data;
    private boolean touchEnabled = true;
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;
    private boolean pinchZoom;
    private boolean drawGridBackground;
    private final RectF extraOffsetsDp = new RectF();
    private RectF viewPortOffsets;
    /** Share of each data set drawn, from left to right; below 1 while animateX runs. */
    private float phaseX = 1f;

    private final float density;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF content = new RectF();
    private final Path path = new Path();

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(1f * density);
        fillPaint.setStyle(Paint.Style.FILL);
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setColor(Color.GRAY);
        gridPaint.setStrokeWidth(0.5f * density);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(10f * density);
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public LineData getData() {
        return data;
    }

    public void setData(LineData data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /** Takes the value range of the data (notified beforehand) into the axes and redraws. */
    public void notifyDataSetChanged() {
        if (data != null && !data.isEmpty()) {
            xAxis.calculate(data.getXMin(), data.getXMax());
            axisLeft.calculate(data.getYMin(), data.getYMax());
            axisRight.calculate(data.getYMin(), data.getYMax());
        }
        invalidate();
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
        invalidate();
    }

    /** Room around the plot beyond what labels and legend take, in dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraOffsetsDp.set(left, top, right, bottom);
        invalidate();
    }

    /** Fixes the plot area to these pixel insets from the view's edges, labels or not. */
    public void setViewPortOffsets(float left, float top, float right, float bottom) {
        viewPortOffsets = new RectF(left, top, right, bottom);
        invalidate();
    }

    /** Reveals the lines from left to right over the given time. */
    public void animateX(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(a -> {
            phaseX = (float) a.getAnimatedValue();
            invalidate();
        });
        phaseX = 0f;
        animator.start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return touchEnabled && super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        computeContentRect();
        if (drawGridBackground) {
            fillPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(content, fillPaint);
        }
        if (data == null || data.isEmpty()) return;
        drawGridAndLabels(canvas);
        for (int i = 0; i < data.getDataSetCount(); i++) {
            drawDataSet(canvas, data.getDataSetByIndex(i));
        }
        drawLegend(canvas);
    }

    private void computeContentRect() {
        if (viewPortOffsets != null) {
            content.set(viewPortOffsets.left, viewPortOffsets.top,
                    getWidth() - viewPortOffsets.right, getHeight() - viewPortOffsets.bottom);
            return;
        }
        float textHeight = textPaint.getTextSize() * 1.5f;
        float labelWidth = textPaint.measureText("-000.0");
        float left = extraOffsetsDp.left * density + (showLabels(axisLeft) ? labelWidth : 0);
        float right = extraOffsetsDp.right * density + (showLabels(axisRight) ? labelWidth : 0);
        float top = extraOffsetsDp.top * density + textHeight / 2;
        float bottom = extraOffsetsDp.bottom * density + (showLabels(xAxis) ? textHeight : 0)
                + (legend.isEnabled() ? textHeight : 0);
        content.set(getPaddingLeft() + left, getPaddingTop() + top,
                getWidth() - getPaddingRight() - right, getHeight() - getPaddingBottom() - bottom);
    }

    private static boolean showLabels(AxisBase axis) {
        return axis.isEnabled() && axis.isDrawLabelsEnabled();
    }

    private float toPixelX(float x) {
        float min = xAxis.getAxisMinimum();
        return content.left + (x - min) / (xAxis.getAxisMaximum() - min) * content.width();
    }

    private float toPixelY(float y) {
        float min = axisLeft.getAxisMinimum();
        float share = (y - min) / (axisLeft.getAxisMaximum() - min);
        return axisLeft.isInverted() ? content.top + share * content.height()
                : content.bottom - share * content.height();
    }

    private void drawGridAndLabels(Canvas canvas) {
        for (int step = 0; step <= GRID_STEPS; step++) {
            float share = (float) step / GRID_STEPS;
            float x = xAxis.getAxisMinimum() + share * (xAxis.getAxisMaximum() - xAxis.getAxisMinimum());
            float y = axisLeft.getAxisMinimum() + share * (axisLeft.getAxisMaximum() - axisLeft.getAxisMinimum());
            float px = toPixelX(x);
            float py = toPixelY(y);
            if (xAxis.isEnabled() && xAxis.isDrawGridLinesEnabled()) {
                canvas.drawLine(px, content.top, px, content.bottom, gridPaint);
            }
            if ((axisLeft.isEnabled() && axisLeft.isDrawGridLinesEnabled())
                    || (axisRight.isEnabled() && axisRight.isDrawGridLinesEnabled())) {
                canvas.drawLine(content.left, py, content.right, py, gridPaint);
            }
            float baseline = py + textPaint.getTextSize() / 3;
            if (showLabels(axisLeft)) {
                textPaint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(formatter.getFormattedValue(y), content.left - 2 * density, baseline, textPaint);
            }
            if (showLabels(axisRight)) {
                textPaint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(formatter.getFormattedValue(y), content.right + 2 * density, baseline, textPaint);
            }
            if (showLabels(xAxis) && xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) {
                textPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(formatter.getFormattedValue(x), px,
                        content.bottom + textPaint.getTextSize() * 1.2f, textPaint);
            }
        }
        textPaint.setTextAlign(Paint.Align.LEFT);
    }

    private void drawDataSet(Canvas canvas, ILineDataSet set) {
        int count = (int) Math.ceil(set.getEntryCount() * phaseX);
        if (count == 0) return;

        path.reset();
        for (int i = 0; i < count; i++) {
            Entry e = set.getEntryForIndex(i);
            if (i == 0) path.moveTo(toPixelX(e.getX()), toPixelY(e.getY()));
            else path.lineTo(toPixelX(e.getX()), toPixelY(e.getY()));
        }

        if (set.isDrawFilledEnabled() && count > 1) {
            IFillFormatter fillFormatter = set.getFillFormatter();
            float fillY = toPixelY(fillFormatter != null
                    ? fillFormatter.getFillLinePosition(set, this) : axisLeft.getAxisMinimum());
            Path fill = new Path(path);
            fill.lineTo(toPixelX(set.getEntryForIndex(count - 1).getX()), fillY);
            fill.lineTo(toPixelX(set.getEntryForIndex(0).getX()), fillY);
            fill.close();
            Drawable drawable = set.getFillDrawable();
            if (drawable != null) {
                canvas.save();
                canvas.clipPath(fill);
                drawable.setBounds((int) content.left, (int) content.top, (int) content.right, (int) content.bottom);
                drawable.draw(canvas);
                canvas.restore();
            } else {
                fillPaint.setColor(set.getFillColor());
                fillPaint.setAlpha(FILL_ALPHA);
                canvas.drawPath(fill, fillPaint);
            }
        }

        linePaint.setColor(set.getColor());
        canvas.drawPath(path, linePaint);

        for (int i = 0; i < count; i++) {
            Entry e = set.getEntryForIndex(i);
            float px = toPixelX(e.getX());
            float py = toPixelY(e.getY());
            if (set.isDrawCirclesEnabled()) {
                fillPaint.setColor(set.getCircleColor());
                canvas.drawCircle(px, py, 3f * density, fillPaint);
                if (set.isDrawCircleHoleEnabled()) {
                    fillPaint.setColor(Color.WHITE);
                    canvas.drawCircle(px, py, 1.5f * density, fillPaint);
                }
            }
            if (set.isDrawValuesEnabled()) {
                textPaint.setColor(set.getColor());
                textPaint.setTextSize(set.getValueTextSize() * density);
                textPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(formatter.getFormattedValue(e.getY()), px, py - 5f * density, textPaint);
            }
        }
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(10f * density);
        textPaint.setTextAlign(Paint.Align.LEFT);
    }

    private void drawLegend(Canvas canvas) {
        if (!legend.isEnabled()) return;
        float x = content.left;
        float baseline = getHeight() - getPaddingBottom() - textPaint.getTextSize() * 0.4f;
        float formY = baseline - textPaint.getTextSize() / 3;
        float formSize = 8f * density;
        for (int i = 0; i < data.getDataSetCount(); i++) {
            ILineDataSet set = data.getDataSetByIndex(i);
            String label = set.getLabel();
            if (label == null || label.isEmpty()) continue;
            linePaint.setColor(set.getColor());
            if (legend.getForm() == Legend.LegendForm.LINE) {
                canvas.drawLine(x, formY, x + formSize, formY, linePaint);
            }
            x += formSize + 3f * density;
            canvas.drawText(label, x, baseline, textPaint);
            x += textPaint.measureText(label) + 6f * density;
        }
    }
}
