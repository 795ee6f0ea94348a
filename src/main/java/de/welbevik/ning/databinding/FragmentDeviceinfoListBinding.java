/*
 * Binds the fragment_deviceinfo_list layout, whose root is a NestedScrollView. Its fields cover
 * five device detail text views, a RecyclerViewCommon named list and seven numbered text views.
 * inflate creates the tree and calls bind, which checks all thirteen child ids in field order.
 * bind throws on the first id that is absent, so a returned binding always has every field set.
 */
package de.welbevik.ning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.welbevik.ning.R;
import de.welbevik.ning.ui.RecyclerViewCommon;

public final class FragmentDeviceinfoListBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView deviceHwAddressTextView;

  @NonNull
  public final TextView deviceIpTextView;

  @NonNull
  public final TextView deviceNameTextView;

  @NonNull
  public final TextView deviceTypeTextView;

  @NonNull
  public final TextView deviceVendorTextView;

  /**
   * The view with id list must be a RecyclerViewCommon; a different class there makes the
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final RecyclerViewCommon list;

  /**
   * The numbered text views are required just like the named ones; removing any of them from the
   * layout makes bind throw.
   */
  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  private FragmentDeviceinfoListBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView deviceHwAddressTextView, @NonNull TextView deviceIpTextView,
      @NonNull TextView deviceNameTextView, @NonNull TextView deviceTypeTextView,
      @NonNull TextView deviceVendorTextView, @NonNull RecyclerViewCommon list,
      @NonNull TextView textView10, @NonNull TextView textView3, @NonNull TextView textView4,
      @NonNull TextView textView6, @NonNull TextView textView7, @NonNull TextView textView8,
      @NonNull TextView textView9) {
    this.rootView = rootView;
    this.deviceHwAddressTextView = deviceHwAddressTextView;
    this.deviceIpTextView = deviceIpTextView;
    this.deviceNameTextView = deviceNameTextView;
    this.deviceTypeTextView = deviceTypeTextView;
    this.deviceVendorTextView = deviceVendorTextView;
    this.list = list;
    this.textView10 = textView10;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the NestedScrollView, so a caller that shows this root gets the scrolling container
    // that wraps all the other views.
    return rootView;
  }

  @NonNull
  public static FragmentDeviceinfoListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceinfoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, still supplies layout params for the root; attaching is handled
    // below instead of by the inflater.
    View root = inflater.inflate(R.layout.fragment_deviceinfo_list, parent, false);
    // Needs a non-null parent when true; parent may be null only when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceinfoListBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and is reported by id.
    int id;
    // The labelled block lets any failed lookup jump past the constructor straight to the error
    // path below, so all thirteen checks share one throw site.
    missingId: {
      id = R.id.deviceHwAddressTextView;
      TextView deviceHwAddressTextView = ViewBindings.findChildViewById(rootView, id);
      if (deviceHwAddressTextView == null) {
        break missingId;
      }

      id = R.id.deviceIpTextView;
      TextView deviceIpTextView = ViewBindings.findChildViewById(rootView, id);
      if (deviceIpTextView == null) {
        break missingId;
      }

      id = R.id.deviceNameTextView;
      TextView deviceNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameTextView == null) {
        break missingId;
      }

      id = R.id.deviceTypeTextView;
      TextView deviceTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (deviceTypeTextView == null) {
        break missingId;
      }

      id = R.id.deviceVendorTextView;
      TextView deviceVendorTextView = ViewBindings.findChildViewById(rootView, id);
      if (deviceVendorTextView == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerViewCommon list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // Checks follow field order, not the numbers: textView10 is checked before textView3, so if
      // both are missing the error names textView10.
      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      // All thirteen views are non-null here; the root must be a NestedScrollView or the cast
      // throws ClassCastException.
      return new FragmentDeviceinfoListBinding((NestedScrollView) rootView, deviceHwAddressTextView,
          deviceIpTextView, deviceNameTextView, deviceTypeTextView, deviceVendorTextView, list,
          textView10, textView3, textView4, textView6, textView7, textView8, textView9);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the full package:type/entry form, so a missing textView9 is reported
    // as de.welbevik.ning:id/textView9.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
