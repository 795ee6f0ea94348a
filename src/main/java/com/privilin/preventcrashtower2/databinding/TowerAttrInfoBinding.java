/*
 * Binds the tower_attr_info layout, a LinearLayout root with two TextViews, attrName and
 * attrValue. inflate always delegates to bind, which must find both IDs under the root and
 * otherwise throws NullPointerException naming the first one missing.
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

public final class TowerAttrInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView attrName;

  @NonNull
  public final TextView attrValue;

  private TowerAttrInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView attrName,
      @NonNull TextView attrValue) {
    this.rootView = rootView;
    this.attrName = attrName;
    this.attrValue = attrValue;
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
  public static TowerAttrInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TowerAttrInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds to parent afterwards so the return value stays the LinearLayout
    // root; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.tower_attr_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TowerAttrInfoBinding bind(@NonNull View rootView) {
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

      // Both lookups passed; the cast still throws ClassCastException if the root is not a
      // LinearLayout.
      return new TowerAttrInfoBinding((LinearLayout) rootView, attrName, attrValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
