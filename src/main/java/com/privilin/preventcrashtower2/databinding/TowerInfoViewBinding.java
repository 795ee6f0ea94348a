/*
 * Binds the tower_info_view layout, whose root is a RelativeLayout, together with the tower_views
 * LinearLayout found under it. inflate builds the tree and passes it to bind. bind returns a
 * binding, or throws a NullPointerException naming tower_views if that view is absent.
 */
package com.privilin.preventcrashtower2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privilin.preventcrashtower2.R;

public final class TowerInfoViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as rootView, reached through a cast instead of a lookup.
   */
  @NonNull
  public final RelativeLayout layoutRoot;

  @NonNull
  public final LinearLayout towerViews;

  private TowerInfoViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutRoot, @NonNull LinearLayout towerViews) {
    this.rootView = rootView;
    this.layoutRoot = layoutRoot;
    this.towerViews = towerViews;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TowerInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TowerInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tower_info_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TowerInfoViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before the lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException before tower_views is searched for.
      RelativeLayout layoutRoot = (RelativeLayout) rootView;

      id = R.id.tower_views;
      LinearLayout towerViews = ViewBindings.findChildViewById(rootView, id);
      if (towerViews == null) {
        break missingId;
      }

      return new TowerInfoViewBinding((RelativeLayout) rootView, layoutRoot, towerViews);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
