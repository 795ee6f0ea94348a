/*
 * Wraps the compass layout, whose root RelativeLayout is also exposed as container, so no child
 * lookups take place.
 */
package com.privilin.preventcrashtower2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privilin.preventcrashtower2.R;

public final class CompassBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, since bind passes the root for both.
   */
  @NonNull
  public final RelativeLayout container;

  private CompassBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.compass, parent, false);
    // A true attachToParent needs a non-null parent for the addView below.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompassBinding bind(@NonNull View rootView) {
    // The only failure this bind can raise; with no child ids to look up, no resource name is
    // reported.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the compass layout's root element to be a RelativeLayout.
    RelativeLayout container = (RelativeLayout) rootView;

    return new CompassBinding((RelativeLayout) rootView, container);
  }
}
