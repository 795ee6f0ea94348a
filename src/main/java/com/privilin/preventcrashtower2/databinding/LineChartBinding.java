/*
 * Holds typed references to the line_chart layout: a RelativeLayout root containing a LineChart
 * from the charting library and a title text view. inflate creates the layout and delegates to
 * bind. bind finds the chart, then the title, by ID and throws, naming the first one missing.
 */
package com.privilin.preventcrashtower2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privilin.preventcrashtower2.R;
import com.github.mikephil.charting.charts.LineChart;

public final class LineChartBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LineChart linechart;

    @NonNull
    public final TextView title;

    private LineChartBinding(@NonNull RelativeLayout rootView, @NonNull LineChart linechart,
                             @NonNull TextView title) {
        this.rootView = rootView;
        this.linechart = linechart;
        this.title = title;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LineChartBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root stays detached and gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LineChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        // The parent helps build the root's layout params; attaching is done below and needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.line_chart, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LineChartBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The chart is checked before the title, so it is named first when both are missing.
            id = R.id.linechart;
            LineChart linechart = ViewBindings.findChildViewById(rootView, id);
            if (linechart == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a RelativeLayout.
            return new LineChartBinding((RelativeLayout) rootView, linechart, title);
        }
        // id holds the failed ID, whose resource name goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
