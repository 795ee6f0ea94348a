/*
 * Wraps the inflated grid_view root in a typed binding. inflate always inflates unattached, adds
 * the root to the parent itself only on request, and hands it to bind, which checks for null and
 * keeps the root.
 */
package com.privilin.nvr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privilin.nvr.R;

/**
 * Binding for R.layout.grid_view, which do_player and total_player include under the id gridView.
 * No child view is read by any caller, so the binding holds only its LinearLayout root.
 */
public final class GridViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private GridViewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the inflater return the grid_view root rather than the parent.
    View root = inflater.inflate(R.layout.grid_view, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridViewBinding bind(@NonNull View rootView) {
    // A null root fails here with a named exception rather than later at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The include carries the id gridView, so rootView is the included root itself. Anything but
    // a LinearLayout fails this cast.
    return new GridViewBinding((LinearLayout) rootView);
  }
}
