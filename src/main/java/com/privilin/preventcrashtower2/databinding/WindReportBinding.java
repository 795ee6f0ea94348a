/*
 * Binds the wind_report layout, including a nested wind_avg_report section that it hands to
 * WindAvgReportBinding.bind. inflate builds the view tree, and bind checks each required id in
 * turn, stopping at the first absent one with a NullPointerException that names it. Only when all
 * are found does bind build the object holding the LinearLayout root and eleven references. The
 * nested section is kept as its own binding, so its views are reached through windavgreport rather
 * than as direct fields.
 */
package com.privilin.preventcrashtower2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privilin.preventcrashtower2.R;

import me.grantland.widget.AutofitTextView;

/**
 * This class holds all the view objects for wind_report.xml
 */
public final class WindReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView connetionStatus;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView gageBar;

  @NonNull
  public final ImageView gageBg;

  @NonNull
  public final RelativeLayout gageLayout;

  @NonNull
  public final AutofitTextView sitetitle;

  @NonNull
  public final TextView tvCurrentWindSpeed;

  @NonNull
  public final TextView unitMs;

  @NonNull
  public final TextView updatetime;

  /**
   * This field is a binding rather than a view, so the nested views, including the nested root,
   * are reached through it, e.g. windavgreport.tvAvgWindSpeed or windavgreport.getRoot().
   */
  @NonNull
  public final WindAvgReportBinding windavgreport;

  @NonNull
  public final ImageView workState;

  private WindReportBinding(@NonNull LinearLayout rootView,
      @NonNull TextView connetionStatus, @NonNull LinearLayout container,
      @NonNull ImageView gageBar, @NonNull ImageView gageBg, @NonNull RelativeLayout gageLayout,
      @NonNull AutofitTextView sitetitle, @NonNull TextView tvCurrentWindSpeed,
      @NonNull TextView unitMs, @NonNull TextView updatetime,
      @NonNull WindAvgReportBinding windavgreport, @NonNull ImageView workState) {
    this.rootView = rootView;
    this.connetionStatus = connetionStatus;
    this.container = container;
    this.gageBar = gageBar;
    this.gageBg = gageBg;
    this.gageLayout = gageLayout;
    this.sitetitle = sitetitle;
    this.tvCurrentWindSpeed = tvCurrentWindSpeed;
    this.unitMs = unitMs;
    this.updatetime = updatetime;
    this.windavgreport = windavgreport;
    this.workState = workState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WindReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the new root. A true attachToParent then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.wind_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindReportBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the written order and id is set before each one, so a break leaves id on the
    // first absent view.
    missingId: {
      id = R.id.connetion_status;
      TextView connetionStatus = ViewBindings.findChildViewById(rootView, id);
      if (connetionStatus == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.gage_bar;
      ImageView gageBar = ViewBindings.findChildViewById(rootView, id);
      if (gageBar == null) {
        break missingId;
      }

      id = R.id.gage_bg;
      ImageView gageBg = ViewBindings.findChildViewById(rootView, id);
      if (gageBg == null) {
        break missingId;
      }

      id = R.id.gage_layout;
      RelativeLayout gageLayout = ViewBindings.findChildViewById(rootView, id);
      if (gageLayout == null) {
        break missingId;
      }

      id = R.id.sitetitle;
      AutofitTextView sitetitle = ViewBindings.findChildViewById(rootView, id);
      if (sitetitle == null) {
        break missingId;
      }

      id = R.id.tv_current_wind_speed;
      TextView tvCurrentWindSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentWindSpeed == null) {
        break missingId;
      }

      id = R.id.unit_ms;
      TextView unitMs = ViewBindings.findChildViewById(rootView, id);
      if (unitMs == null) {
        break missingId;
      }

      id = R.id.updatetime;
      TextView updatetime = ViewBindings.findChildViewById(rootView, id);
      if (updatetime == null) {
        break missingId;
      }

      id = R.id.windavgreport;
      // Looked up as a plain View because its fields come from a second bind rather than from a
      // single view type.
      View windavgreport = ViewBindings.findChildViewById(rootView, id);
      if (windavgreport == null) {
        break missingId;
      }
      // The nested bind performs its own five lookups and throws its own NullPointerException
      // naming an inner id if one is missing. That exception is not caught here, so in that case
      // work_state is never checked. A nested root that is not a LinearLayout fails with a
      // ClassCastException.
      WindAvgReportBinding binding_windavgreport = WindAvgReportBinding.bind(windavgreport);

      id = R.id.work_state;
      ImageView workState = ViewBindings.findChildViewById(rootView, id);
      if (workState == null) {
        break missingId;
      }

      return new WindReportBinding((LinearLayout) rootView, connetionStatus, container, gageBar,
          gageBg, gageLayout, sitetitle, tvCurrentWindSpeed, unitMs, updatetime,
          binding_windavgreport, workState);
    }
    // Reached only through a break, so id is always one of this layout's own ids, never one from
    // the nested section.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
