/*
 * Binds the tower_distance_view layout: a LinearLayout root and the distance_views LinearLayout
 * found under it, each held in a final field. inflate builds the tree and passes it to bind. If
 * distance_views is missing, bind throws a NullPointerException naming that id.
 */
package com.privilin.preventcrashtower2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privilin.preventcrashtower2.R;

public final class TowerDistanceViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout distanceViews;

  /**
   * layoutRoot is the root itself, so this field and getRoot() return the same object.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  private TowerDistanceViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout distanceViews, @NonNull LinearLayout layoutRoot) {
    this.rootView = rootView;
    this.distanceViews = distanceViews;
    this.layoutRoot = layoutRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TowerDistanceViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TowerDistanceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tower_distance_view, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TowerDistanceViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.distance_views;
      LinearLayout distanceViews = ViewBindings.findChildViewById(rootView, id);
      if (distanceViews == null) {
        break missingId;
      }

      // The root is cast only after distance_views is found, so a missing child is reported before
      // a wrong root type would throw ClassCastException.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      return new TowerDistanceViewBinding((LinearLayout) rootView, distanceViews, layoutRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
