/*
 * Binds the tower_attr_info_2_line layout, whose LinearLayout root holds three TextViews:
 * attrName, attrValue and attrValue2. inflate builds the tree and always ends in bind, which finds
 * the three views once and throws NullPointerException naming the first missing ID.
 */
package com.privilin.preventcrashtower2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privilin.preventcrashtower2.R;

public final class TowerAttrInfo2LineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView attrName;

  @NonNull
  public final TextView attrValue;

  @NonNull
  public final TextView attrValue2;

  private TowerAttrInfo2LineBinding(@NonNull LinearLayout rootView, @NonNull TextView attrName,
      @NonNull TextView attrValue, @NonNull TextView attrValue2) {
    this.rootView = rootView;
    this.attrName = attrName;
    this.attrValue = attrValue;
    this.attrValue2 = attrValue2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the tree comes back detached and without container layout params; the caller
   * attaches getRoot().
   */
  @NonNull
  public static TowerAttrInfo2LineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TowerAttrInfo2LineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view stays the LinearLayout root that bind
    // casts; parent only supplies layout params here and must be non-null if attachToParent is
    // true.
    View root = inflater.inflate(R.layout.tower_attr_info_2_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TowerAttrInfo2LineBinding bind(@NonNull View rootView) {
    // id keeps the last ID tried; for example, if attr_value2 is absent, the first two lookups
    // pass and the message names attr_value2.
    int id;
    missingId: {
      id = R.id.attr_name;
      TextView attrName = ViewBindings.findChildViewById(rootView, id);
      if (attrName == null) {
        break missingId;
      }

      id = R.id.attr_value;
      TextView attrValue = ViewBindings.findChildViewById(rootView, id);
      if (attrValue == null) {
        break missingId;
      }

      id = R.id.attr_value2;
      TextView attrValue2 = ViewBindings.findChildViewById(rootView, id);
      if (attrValue2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when all three
      // children exist.
      return new TowerAttrInfo2LineBinding((LinearLayout) rootView, attrName, attrValue, attrValue2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
