/*
 * Binds the fragment_device layout to fields for its icon and four text views: device name, IP,
 * MAC and vendor. inflate builds the view tree and hands it to bind. bind checks the five children
 * in the order icon, name, IP, MAC, vendor and stops at the first id it cannot find. bind also
 * accepts a view inflated elsewhere, as long as its root is a ConstraintLayout that holds all five
 * ids.
 */
package de.welbevik.ning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.welbevik.ning.R;

public final class FragmentDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up under R.id.device_icon; the field name differs from the id.
   */
  @NonNull
  public final ImageView deviceIcon;

  @NonNull
  public final TextView deviceNameTextView;

  @NonNull
  public final TextView ipTextView;

  @NonNull
  public final TextView macTextView;

  @NonNull
  public final TextView vendorTextView;

  private FragmentDeviceBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView deviceIcon,
      @NonNull TextView deviceNameTextView, @NonNull TextView ipTextView,
      @NonNull TextView macTextView, @NonNull TextView vendorTextView) {
    this.rootView = rootView;
    this.deviceIcon = deviceIcon;
    this.deviceNameTextView = deviceNameTextView;
    this.ipTextView = ipTextView;
    this.macTextView = macTextView;
    this.vendorTextView = vendorTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no layout params are derived for the root and it is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the root layout params fitted to that parent without the
    // inflater attaching it. A null parent works only when attachToParent is false.
    View root = inflater.inflate(R.layout.fragment_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and is reported by id.
    int id;
    missingId: {
      id = R.id.device_icon;
      ImageView deviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (deviceIcon == null) {
        break missingId;
      }

      id = R.id.deviceNameTextView;
      TextView deviceNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameTextView == null) {
        break missingId;
      }

      id = R.id.ipTextView;
      TextView ipTextView = ViewBindings.findChildViewById(rootView, id);
      if (ipTextView == null) {
        break missingId;
      }

      id = R.id.macTextView;
      TextView macTextView = ViewBindings.findChildViewById(rootView, id);
      if (macTextView == null) {
        break missingId;
      }

      id = R.id.vendorTextView;
      TextView vendorTextView = ViewBindings.findChildViewById(rootView, id);
      if (vendorTextView == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views; the cast fails if the layout root is
      // not a ConstraintLayout.
      return new FragmentDeviceBinding((ConstraintLayout) rootView, deviceIcon, deviceNameTextView,
          ipTextView, macTextView, vendorTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id was set before each lookup, so it still holds the id of the missing view. For example, if
    // only the MAC view is absent, the message names macTextView.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
