/*
 * Wraps the do_player layout: a ConstraintLayout root, a RelativeLayout child with ID rootview,
 * and a nested GridViewBinding built from the child with ID gridView. bind finds the gridView
 * child as a plain View and hands it to GridViewBinding.bind before looking up rootview. The
 * private rootView (the layout root) and the public rootview (a child) differ only in letter case.
 */
package com.privilin.nvr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privilin.nvr.R;

public final class DoPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding rather than a view, so the grid's own children are reached through this
   * object.
   */
  @NonNull
  public final GridViewBinding gridView;

  @NonNull
  public final RelativeLayout rootview;

  private DoPlayerBinding(@NonNull ConstraintLayout rootView, @NonNull GridViewBinding gridView,
      @NonNull RelativeLayout rootview) {
    this.rootView = rootView;
    this.gridView = gridView;
    this.rootview = rootview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.do_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DoPlayerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.gridView;
      View gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }
      // Any exception from GridViewBinding.bind propagates from here uncaught, before rootview has
      // been looked up.
      GridViewBinding binding_gridView = GridViewBinding.bind(gridView);

      id = R.id.rootview;
      RelativeLayout rootview = ViewBindings.findChildViewById(rootView, id);
      if (rootview == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after both lookups succeed and throws
      // ClassCastException for another root type.
      return new DoPlayerBinding((ConstraintLayout) rootView, binding_gridView, rootview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
