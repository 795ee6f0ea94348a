/*
 * Binds the tower_attr_info_3_line layout: a RelativeLayout root with a MaterialCardView and five
 * TextViews, namely attrName, attrValue, attrValue2, attrValue3 and speed. Views come from
 * inflate, which always hands off to bind, or from bind on an existing tree. bind finds all six
 * children once and passes them to the private constructor, so no field is null and no lookup is
 * repeated later.
 */
package com.privilin.preventcrashtower2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privilin.preventcrashtower2.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Requires the same five IDs as TowerAttrInfo3LineSmallBinding plus speed, with the same
 * RelativeLayout root, so any tree this bind accepts is also accepted by the small binding.
 */
public final class TowerAttrInfo3LineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView attrName;

  @NonNull
  public final TextView attrValue;

  @NonNull
  public final TextView attrValue2;

  @NonNull
  public final TextView attrValue3;

  /**
   * bind resolves every view under the root by ID alone, so it does not require the text views to
   * be nested inside cardview.
   */
  @NonNull
  public final MaterialCardView cardview;

  @NonNull
  public final TextView speed;

  private TowerAttrInfo3LineBinding(@NonNull RelativeLayout rootView, @NonNull TextView attrName,
      @NonNull TextView attrValue, @NonNull TextView attrValue2, @NonNull TextView attrValue3,
      @NonNull MaterialCardView cardview, @NonNull TextView speed) {
    this.rootView = rootView;
    this.attrName = attrName;
    this.attrValue = attrValue;
    this.attrValue2 = attrValue2;
    this.attrValue3 = attrValue3;
    this.cardview = cardview;
    this.speed = speed;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TowerAttrInfo3LineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TowerAttrInfo3LineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent for layout params but attaches separately, so the returned view is the
    // RelativeLayout root that bind casts, not parent; parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.tower_attr_info_3_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TowerAttrInfo3LineBinding bind(@NonNull View rootView) {
    // Example: with every view present except speed, five lookups pass, the sixth breaks out with
    // id equal to R.id.speed, and the exception names that ID.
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

      id = R.id.attr_value3;
      TextView attrValue3 = ViewBindings.findChildViewById(rootView, id);
      if (attrValue3 == null) {
        break missingId;
      }

      id = R.id.cardview;
      MaterialCardView cardview = ViewBindings.findChildViewById(rootView, id);
      if (cardview == null) {
        break missingId;
      }

      id = R.id.speed;
      TextView speed = ViewBindings.findChildViewById(rootView, id);
      if (speed == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; a tree with all six IDs under another root class
      // throws ClassCastException here.
      return new TowerAttrInfo3LineBinding((RelativeLayout) rootView, attrName, attrValue,
          attrValue2, attrValue3, cardview, speed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
