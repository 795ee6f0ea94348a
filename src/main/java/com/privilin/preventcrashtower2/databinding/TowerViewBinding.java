/*
 * Binds the tower_view layout, a RelativeLayout root holding a CircleOuterView and a
 * DashedCircleView. Each of these gets its own final field, and the root is held as container.
 * inflate builds the tree and calls bind. bind returns the binding once both ids are found, or
 * throws a NullPointerException naming the first one that is missing.
 */
package com.privilin.preventcrashtower2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privilin.preventcrashtower2.R;
import com.privilin.preventcrashtower2.view.CircleOuterView;
import com.privilin.preventcrashtower2.view.DashedCircleView;

public final class TowerViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleOuterView Outerview;

  /**
   * container and getRoot() return the same object.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final DashedCircleView dashCircle;

  private TowerViewBinding(@NonNull RelativeLayout rootView, @NonNull CircleOuterView Outerview,
      @NonNull RelativeLayout container, @NonNull DashedCircleView dashCircle) {
    this.rootView = rootView;
    this.Outerview = Outerview;
    this.container = container;
    this.dashCircle = dashCircle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TowerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TowerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tower_view, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TowerViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.Outerview;
      CircleOuterView Outerview = ViewBindings.findChildViewById(rootView, id);
      if (Outerview == null) {
        break missingId;
      }

      // The root cast sits between the two lookups. If Outerview is missing, the cast never runs.
      // If only dashCircle is missing, a root that is not a RelativeLayout throws
      // ClassCastException here first.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.dashCircle;
      DashedCircleView dashCircle = ViewBindings.findChildViewById(rootView, id);
      if (dashCircle == null) {
        break missingId;
      }

      // Reached only when both lookups found their views, so neither field is null.
      return new TowerViewBinding((RelativeLayout) rootView, Outerview, container, dashCircle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
