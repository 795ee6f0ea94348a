/*
 * Gives typed access to the views of R.layout.multipleplayer: a RelativeLayout root with two
 * LinearLayouts, a ProgressBar and two TextViews below it. inflate builds the tree and passes its
 * root to bind; bind finds each child by id in a fixed order and then calls the private
 * constructor. Callers use the final public fields afterwards, and the root is exposed through
 * getRoot.
 */
package com.privilin.nvr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privilin.nvr.R;

public final class MultipleplayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout appUpdateArea;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * A separate child found by R.id.rootview, distinct from the private rootView field; the two
   * names differ only in letter case, so mixing them up reaches a different view.
   */
  @NonNull
  public final LinearLayout rootview;

  @NonNull
  public final TextView setting;

  @NonNull
  public final TextView tvProgress;

  private MultipleplayerBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout appUpdateArea, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout rootview, @NonNull TextView setting, @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.appUpdateArea = appUpdateArea;
    this.progressBar = progressBar;
    this.rootview = rootview;
    this.setting = setting;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultipleplayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultipleplayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but with attachToRoot false gives parent-based LayoutParams while
    // still returning the RelativeLayout root that bind casts.
    View root = inflater.inflate(R.layout.multipleplayer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each of the five ids is searched below rootView, and the first one missing ends the search and
   * is the one reported.
   */
  @NonNull
  public static MultipleplayerBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then names it.
    int id;
    missingId: {
      id = R.id.app_update_area;
      LinearLayout appUpdateArea = ViewBindings.findChildViewById(rootView, id);
      if (appUpdateArea == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rootview;
      LinearLayout rootview = ViewBindings.findChildViewById(rootView, id);
      if (rootview == null) {
        break missingId;
      }

      id = R.id.setting;
      TextView setting = ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      // All five children were found; the root must still be a RelativeLayout, or this cast throws
      // ClassCastException.
      return new MultipleplayerBinding((RelativeLayout) rootView, appUpdateArea, progressBar,
          rootview, setting, tvProgress);
    }
    // Example: with app_update_area, progressBar, rootview and setting found but tv_progress
    // missing, id is R.id.tv_progress and the message ends with ":id/tv_progress".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
