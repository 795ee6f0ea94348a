/*
 * Binds the tower_status_view layout: a LinearLayout root with seven TowerAttributeView views
 * under it, each held in a final field. Callers get an instance from inflate, which builds the
 * tree and then calls bind, or from bind on a tree they already have. bind casts the root first,
 * then looks up the seven ids in order. It stops at the first missing id with a
 * NullPointerException naming it. The root is stored twice: as rootView for getRoot and as the
 * public field rootview.
 */
package com.privilin.preventcrashtower2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privilin.preventcrashtower2.R;
import com.privilin.preventcrashtower2.view.TowerAttributeView;

public final class TowerStatusViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * rootview differs from rootView only in case and holds the same object; getRoot returns the
   * private one.
   */
  @NonNull
  public final LinearLayout rootview;

  @NonNull
  public final TowerAttributeView towerAngle;

  @NonNull
  public final TowerAttributeView towerCounterjibLength;

  @NonNull
  public final TowerAttributeView towerJibLength;

  @NonNull
  public final TowerAttributeView towerNumber;

  @NonNull
  public final TowerAttributeView towerSlope;

  @NonNull
  public final TowerAttributeView towerTrolley;

  @NonNull
  public final TowerAttributeView towerType;

  /**
   * Stores references without checks; bind passes only views it has found.
   */
  private TowerStatusViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootview,
      @NonNull TowerAttributeView towerAngle, @NonNull TowerAttributeView towerCounterjibLength,
      @NonNull TowerAttributeView towerJibLength, @NonNull TowerAttributeView towerNumber,
      @NonNull TowerAttributeView towerSlope, @NonNull TowerAttributeView towerTrolley,
      @NonNull TowerAttributeView towerType) {
    this.rootView = rootView;
    this.rootview = rootview;
    this.towerAngle = towerAngle;
    this.towerCounterjibLength = towerCounterjibLength;
    this.towerJibLength = towerJibLength;
    this.towerNumber = towerNumber;
    this.towerSlope = towerSlope;
    this.towerTrolley = towerTrolley;
    this.towerType = towerType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TowerStatusViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it. The
   * inflate call itself passes false, so the root is returned, not the parent.
   */
  @NonNull
  public static TowerStatusViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tower_status_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TowerStatusViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException even if all seven children exist.
      LinearLayout rootview = (LinearLayout) rootView;

      id = R.id.tower_angle;
      // All seven lookups expect TowerAttributeView. A view of another class under one of these
      // ids makes the assignment throw ClassCastException instead of reaching the missing-id path.
      TowerAttributeView towerAngle = ViewBindings.findChildViewById(rootView, id);
      if (towerAngle == null) {
        break missingId;
      }

      id = R.id.tower_counterjib_length;
      TowerAttributeView towerCounterjibLength = ViewBindings.findChildViewById(rootView, id);
      if (towerCounterjibLength == null) {
        break missingId;
      }

      id = R.id.tower_jib_length;
      TowerAttributeView towerJibLength = ViewBindings.findChildViewById(rootView, id);
      if (towerJibLength == null) {
        break missingId;
      }

      id = R.id.tower_number;
      TowerAttributeView towerNumber = ViewBindings.findChildViewById(rootView, id);
      if (towerNumber == null) {
        break missingId;
      }

      id = R.id.tower_slope;
      TowerAttributeView towerSlope = ViewBindings.findChildViewById(rootView, id);
      if (towerSlope == null) {
        break missingId;
      }

      id = R.id.tower_trolley;
      TowerAttributeView towerTrolley = ViewBindings.findChildViewById(rootView, id);
      if (towerTrolley == null) {
        break missingId;
      }

      id = R.id.tower_type;
      TowerAttributeView towerType = ViewBindings.findChildViewById(rootView, id);
      if (towerType == null) {
        break missingId;
      }

      return new TowerStatusViewBinding((LinearLayout) rootView, rootview, towerAngle,
          towerCounterjibLength, towerJibLength, towerNumber, towerSlope, towerTrolley, towerType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
