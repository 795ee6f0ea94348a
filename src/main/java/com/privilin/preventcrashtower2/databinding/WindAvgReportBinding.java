/*
 * Binds the wind_avg_report layout: inflate produces the view tree, and bind looks up five
 * required children by id in a fixed order before building the object that holds them together
 * with the LinearLayout root. The first absent id ends the search and causes a
 * NullPointerException naming it. WindReportBinding also calls this bind on its nested view with
 * id windavgreport.
 */
package com.privilin.preventcrashtower2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privilin.preventcrashtower2.R;

/**
 * This class holds all the view objects for wind_avg_report.xml
 */
public final class WindAvgReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avgGageBar;

  @NonNull
  public final ImageView avgGageBg;

  @NonNull
  public final TextView avgUnitMs;

  @NonNull
  public final LinearLayout speed;

  @NonNull
  public final TextView tvAvgWindSpeed;

  private WindAvgReportBinding(@NonNull LinearLayout rootView, @NonNull ImageView avgGageBar,
      @NonNull ImageView avgGageBg, @NonNull TextView avgUnitMs, @NonNull LinearLayout speed,
      @NonNull TextView tvAvgWindSpeed) {
    this.rootView = rootView;
    this.avgGageBar = avgGageBar;
    this.avgGageBg = avgGageBg;
    this.avgUnitMs = avgUnitMs;
    this.speed = speed;
    this.tvAvgWindSpeed = tvAvgWindSpeed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WindAvgReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, so the returned view is the new root and parent is used only
   * for layout parameters. parent must be non-null when attachToParent is true, because addView is
   * then called on it.
   */
  @NonNull
  public static WindAvgReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wind_avg_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindAvgReportBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each search, so after a break it holds the first missing view's id. If
    // several views are missing, only the earliest in this order is reported.
    missingId: {
      id = R.id.avg_gage_bar;
      ImageView avgGageBar = ViewBindings.findChildViewById(rootView, id);
      if (avgGageBar == null) {
        break missingId;
      }

      id = R.id.avg_gage_bg;
      ImageView avgGageBg = ViewBindings.findChildViewById(rootView, id);
      if (avgGageBg == null) {
        break missingId;
      }

      id = R.id.avg_unit_ms;
      TextView avgUnitMs = ViewBindings.findChildViewById(rootView, id);
      if (avgUnitMs == null) {
        break missingId;
      }

      id = R.id.speed;
      LinearLayout speed = ViewBindings.findChildViewById(rootView, id);
      if (speed == null) {
        break missingId;
      }

      id = R.id.tv_avg_wind_speed;
      TextView tvAvgWindSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgWindSpeed == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed, so a root that is not a LinearLayout
      // but has every child present fails here with a ClassCastException.
      return new WindAvgReportBinding((LinearLayout) rootView, avgGageBar, avgGageBg, avgUnitMs,
          speed, tvAvgWindSpeed);
    }
    // e.g. "com.privilin.preventcrashtower2:id/speed" when speed is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
