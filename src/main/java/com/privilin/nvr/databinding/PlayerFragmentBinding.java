/*
 * Wraps R.layout.player_fragment, whose root is a RelativeLayout, and exposes it both through
 * getRoot and through the public itemroot field. bind performs no child lookups, so the only
 * failures are a null or wrongly typed root.
 */
package com.privilin.nvr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privilin.nvr.R;

public final class PlayerFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same RelativeLayout object that getRoot returns, not a child view.
   */
  @NonNull
  public final RelativeLayout itemroot;

  private PlayerFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemroot) {
    this.rootView = rootView;
    this.itemroot = itemroot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.player_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerFragmentBinding bind(@NonNull View rootView) {
    // Rejects a null root with a NullPointerException named "rootView" before any cast runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // itemroot is the root itself, so both fields of the binding point at one view; a root that is
    // not a RelativeLayout throws ClassCastException here.
    RelativeLayout itemroot = (RelativeLayout) rootView;

    return new PlayerFragmentBinding((RelativeLayout) rootView, itemroot);
  }
}
