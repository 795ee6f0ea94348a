/*
 * Wraps an MPAndroidChart LineChart together with a title text. linechartInit strips the chart
 * down to a bare filled line: no touch, labels, grid lines, legend or description; the right axis
 * is hidden and the left axis inverted. It then feeds 29 random points through setLineData and
 * animates the chart. setLineData swaps values into the chart's first data set when one exists,
 * and otherwise builds a styled data set. The constructor does not call linechartInit.
 */
package com.privilin.preventcrashtower2.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.privilin.preventcrashtower2.R;
import com.privilin.preventcrashtower2.databinding.LineChartBinding;
import com.privilin.preventcrashtower2.util.CalculatePixel;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class TowerLineChartView extends LinearLayout {
    /**
     * Inflated during field initialization and attached to this view, so the title and linechart
     * exist before any constructor body runs.
     */
    LineChartBinding binding = LineChartBinding.inflate(LayoutInflater.from(getContext()), TowerLineChartView.this, true);
    /**
     * Formats every value as an empty string, which hides the labels on any axis it is set on.
     */
    public class YAxisValueFormatter extends ValueFormatter {

        @Override
        public String getFormattedValue(float value) {
            return "";
        }
    }
    Context mContext;
    public TowerLineChartView(Context context) {
        this(context, null);
    }

    public TowerLineChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TowerLineChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        resizeViews();
    }

    void resizeViews() {
        CalculatePixel.getCalculate1080(TextType.VERY_SMALL);
    }

    public void setTitle(String title) {

        binding.title.setText(title);
    }
    public void setTitleTextSize(int titleTextSizeId) {
        // Takes a dimension resource id; getDimension already converts it to pixels, so it is
        // applied as PX to avoid scaling it twice.
        binding.title.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(titleTextSizeId));
    }

    public void setValueTextSize(int valueTextSizeId) {
    }

    void linechartInit() {
        binding.linechart.setBackgroundColor(Color.TRANSPARENT);
        binding.linechart.getDescription().setEnabled(false);
        // With touch off, the drag, scale and pinch settings that follow only take effect if touch
        // is enabled again.
        binding.linechart.setTouchEnabled(false);
        binding.linechart.setDrawGridBackground(false);
        binding.linechart.setDragEnabled(true);
        binding.linechart.setScaleEnabled(true);
        binding.linechart.setPinchZoom(true);
        XAxis xAxis = binding.linechart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // No extra space before the first x value, so the line starts at the left edge.
        xAxis.setSpaceMin(0f);

        // Y-axis
        YAxis leftAxis = binding.linechart.getAxisLeft();
        YAxis rightAxis = binding.linechart.getAxisRight();
        rightAxis.setEnabled(false);
        // Inverted, larger values are drawn lower; because the fill boundary is the axis minimum,
        // which now sits at the top, the fill covers the area between the line and the top edge.
        leftAxis.setInverted(true);
        ArrayList<Entry> values = new ArrayList<>();
        // Produces 29 entries at x = 0..28, each with y drawn uniformly from [0, 5).
        for(int i = 0; i < 29; i++) {
            float value = (float)(Math.random() * 5);
            values.add(new Entry(i, value));
        }

        // Zero offsets, together with hidden labels and legend, let the plot take up the whole
        // view; setting viewport offsets also turns off the automatic offset calculation.
        binding.linechart.setExtraOffsets(0, 0, 0, 0);
        binding.linechart.setViewPortOffsets(0, 0, 0, 0);
        binding.linechart.getAxisLeft().setDrawLabels(false);
        binding.linechart.getAxisRight().setDrawLabels(false);
        binding.linechart.getXAxis().setDrawLabels(false);
        binding.linechart.getLegend().setEnabled(false);

        binding.linechart.setDrawGridBackground(false);
        binding.linechart.getXAxis().setDrawGridLines(false);
        binding.linechart.getAxisLeft().setDrawGridLines(false);
        binding.linechart.getAxisRight().setDrawGridLines(false);

        setLineData(values);
        // Reveals the line from left to right over 1500 ms.
        binding.linechart.animateX(1500);

        Legend l = binding.linechart.getLegend();
        l.setForm(Legend.LegendForm.LINE);
        l.setEnabled(false);
    }
    /**
     * Raw List: the elements must be Entry objects, because LineDataSet holds entries.
     */
    private void setLineData(List values) {


        // When the chart already has a data set, only its values are replaced, and the data set,
        // the chart data and the chart are notified in that order so that min/max ranges are
        // recomputed; the styling is kept.
        if (binding.linechart.getData() != null && binding.linechart.getData().getDataSetCount() > 0) {
            LineDataSet lineDataSet = (LineDataSet) binding.linechart.getData().getDataSetByIndex(0);
            lineDataSet.setValues(values);
            lineDataSet.notifyDataSetChanged();
            binding.linechart.getData().notifyDataChanged();
            binding.linechart.notifyDataSetChanged();
        } else {
            LineDataSet lineDataSet;

            lineDataSet = new LineDataSet(values, "");
            lineDataSet.setDrawIcons(false);
            lineDataSet.setColor(Color.BLACK);
            lineDataSet.setCircleColor(Color.BLACK);
            lineDataSet.setDrawCircleHole(false);

            lineDataSet.setValueTextSize(10f);

            lineDataSet.disableDashedLine();
            lineDataSet.setDrawCircles(false);
            lineDataSet.setDrawValues(false);

            lineDataSet.setDrawFilled(true);
            lineDataSet.setFillFormatter(new IFillFormatter() {
                @Override
                public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                    // The fill runs from the line to the left axis minimum.
                    return binding.linechart.getAxisLeft().getAxisMinimum();
                }
            });

            // A gradient drawable is used as the fill at API level 18 and above; older levels fall
            // back to a solid black fill.
            if (Utils.getSDKInt() >= 18) {
                // fill drawable only supported on api level 18 and above
                Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.fade_red);
                lineDataSet.setFillDrawable(drawable);
            }
            else {
                lineDataSet.setFillColor(Color.BLACK);
            }

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(lineDataSet);

            LineData data = new LineData(dataSets);

            // Hands the new data to the chart; later calls take the update branch above.
            binding.linechart.setData(data);


        }
    }
}
