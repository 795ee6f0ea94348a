/*
 * Binds the anemometer_layout root RelativeLayout, a FrameLayout with the id rootview, and an
 * included view with the id windreport. bind finds rootview first, then finds the windreport view
 * and passes it to WindReportBinding.bind, storing that nested binding instead of the raw view. A
 * missing id at either lookup ends in an exception naming it.
 */
package com.privilin.preventcrashtower2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privilin.preventcrashtower2.R;

public final class AnemometerLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Differs from rootView only by case: this one is the descendant with id rootview, while getRoot
   * returns the layout root.
   */
  @NonNull
  public final FrameLayout rootview;

  @NonNull
  public final WindReportBinding windreport;

  private AnemometerLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout rootview, @NonNull WindReportBinding windreport) {
    this.rootView = rootView;
    this.rootview = rootview;
    this.windreport = windreport;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnemometerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnemometerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.anemometer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnemometerLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rootview;
      FrameLayout rootview = ViewBindings.findChildViewById(rootView, id);
      if (rootview == null) {
        break missingId;
      }

      id = R.id.windreport;
      // Typed as a plain View because it is only handed to WindReportBinding.bind below.
      View windreport = ViewBindings.findChildViewById(rootView, id);
      if (windreport == null) {
        break missingId;
      }
      WindReportBinding binding_windreport = WindReportBinding.bind(windreport);

      // The cast needs the layout's root to be a RelativeLayout.
      return new AnemometerLayoutBinding((RelativeLayout) rootView, rootview, binding_windreport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
