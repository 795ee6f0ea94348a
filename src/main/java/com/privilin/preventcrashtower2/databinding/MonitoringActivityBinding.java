/*
 * Wraps the monitoring_activity layout, whose LinearLayout root is its only bound view, exposed
 * both through getRoot and as rootview.
 */
package com.privilin.preventcrashtower2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privilin.preventcrashtower2.R;

public final class MonitoringActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout rootview;

    private MonitoringActivityBinding(@NonNull LinearLayout rootView,
                                      @NonNull LinearLayout rootview) {
        this.rootView = rootView;
        this.rootview = rootview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static MonitoringActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and without a parent's layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MonitoringActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, the parent must be non-null, since addView below does the
        // attaching.
        View root = inflater.inflate(R.layout.monitoring_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MonitoringActivityBinding bind(@NonNull View rootView) {
        // A null root fails here with a NullPointerException named rootView, before either cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Both fields get the same object; a root that is not a LinearLayout throws
        // ClassCastException.
        return new MonitoringActivityBinding((LinearLayout) rootView, (LinearLayout) rootView);
    }
}
