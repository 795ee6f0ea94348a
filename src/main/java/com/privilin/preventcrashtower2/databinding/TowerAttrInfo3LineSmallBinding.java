/*
 * Binds the tower_attr_info_3_line_small layout: a RelativeLayout root with a MaterialCardView and
 * four TextViews, namely attrName, attrValue, attrValue2 and attrValue3. inflate always ends in
 * bind, which finds the five children in a fixed order and passes them to the private constructor.
 * Once the object exists, every field is set and non-null, and no view is looked up again.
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
 * Requires the same IDs as TowerAttrInfo3LineBinding except speed; a view with that ID, if
 * present, is simply not exposed here.
 */
public final class TowerAttrInfo3LineSmallBinding implements ViewBinding {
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

  @NonNull
  public final MaterialCardView cardview;

  private TowerAttrInfo3LineSmallBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView attrName, @NonNull TextView attrValue, @NonNull TextView attrValue2,
      @NonNull TextView attrValue3, @NonNull MaterialCardView cardview) {
    this.rootView = rootView;
    this.attrName = attrName;
    this.attrValue = attrValue;
    this.attrValue2 = attrValue2;
    this.attrValue3 = attrValue3;
    this.cardview = cardview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TowerAttrInfo3LineSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TowerAttrInfo3LineSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the result is the layout root itself; when
    // attachToParent is true, parent must be non-null because it receives addView.
    View root = inflater.inflate(R.layout.tower_attr_info_3_line_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TowerAttrInfo3LineSmallBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress; the first null breaks to the error path with id still set,
    // so only one missing view is ever reported.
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

      // Casting rootView requires a RelativeLayout root; any other root class throws
      // ClassCastException even when all five children were found.
      return new TowerAttrInfo3LineSmallBinding((RelativeLayout) rootView, attrName, attrValue,
          attrValue2, attrValue3, cardview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
