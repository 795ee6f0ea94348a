/*
 * Holds typed references to the cacs_settings_menu layout's root LinearLayout and eleven views
 * inside it: ten TextViews and the calibrationsettings LinearLayout. inflate creates the tree and
 * passes it to bind, which can also be called on an existing tree. bind looks up the ids in a
 * fixed order, from admin to version_info, and throws at the first absent one with that view's
 * resource name, so a returned binding has all eleven fields set.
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

public final class CacsSettingsMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView admin;

  @NonNull
  public final TextView calibration;

  /**
   * The only child field that is a LinearLayout rather than a TextView.
   */
  @NonNull
  public final LinearLayout calibrationsettings;

  @NonNull
  public final TextView launcherupdate;

  @NonNull
  public final TextView logout;

  @NonNull
  public final TextView lteinfo;

  @NonNull
  public final TextView sensorDiff;

  @NonNull
  public final TextView trolleySettings;

  @NonNull
  public final TextView update;

  @NonNull
  public final TextView usersettings;

  @NonNull
  public final TextView versionInfo;

  /**
   * Private; instances come only from bind once all eleven lookups succeed.
   */
  private CacsSettingsMenuBinding(@NonNull LinearLayout rootView, @NonNull TextView admin,
      @NonNull TextView calibration, @NonNull LinearLayout calibrationsettings,
      @NonNull TextView launcherupdate, @NonNull TextView logout, @NonNull TextView lteinfo,
      @NonNull TextView sensorDiff, @NonNull TextView trolleySettings, @NonNull TextView update,
      @NonNull TextView usersettings, @NonNull TextView versionInfo) {
    this.rootView = rootView;
    this.admin = admin;
    this.calibration = calibration;
    this.calibrationsettings = calibrationsettings;
    this.launcherupdate = launcherupdate;
    this.logout = logout;
    this.lteinfo = lteinfo;
    this.sensorDiff = sensorDiff;
    this.trolleySettings = trolleySettings;
    this.update = update;
    this.usersettings = usersettings;
    this.versionInfo = versionInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CacsSettingsMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null parent with no attachment, so the returned root stands alone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CacsSettingsMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the call returns the layout's own root, which bind
    // needs; the optional parent still shapes layout params.
    View root = inflater.inflate(R.layout.cacs_settings_menu, parent, false);
    // When true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CacsSettingsMenuBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup so that after a break it identifies the view that was not
    // found.
    int id;
    // Every break leaves this labeled block and lands on the throw, skipping the constructor call.
    missingId: {
      id = R.id.admin;
      TextView admin = ViewBindings.findChildViewById(rootView, id);
      if (admin == null) {
        break missingId;
      }

      id = R.id.calibration;
      TextView calibration = ViewBindings.findChildViewById(rootView, id);
      if (calibration == null) {
        break missingId;
      }

      id = R.id.calibrationsettings;
      LinearLayout calibrationsettings = ViewBindings.findChildViewById(rootView, id);
      if (calibrationsettings == null) {
        break missingId;
      }

      id = R.id.launcherupdate;
      TextView launcherupdate = ViewBindings.findChildViewById(rootView, id);
      if (launcherupdate == null) {
        break missingId;
      }

      id = R.id.logout;
      TextView logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.lteinfo;
      TextView lteinfo = ViewBindings.findChildViewById(rootView, id);
      if (lteinfo == null) {
        break missingId;
      }

      id = R.id.sensor_diff;
      TextView sensorDiff = ViewBindings.findChildViewById(rootView, id);
      if (sensorDiff == null) {
        break missingId;
      }

      id = R.id.trolley_settings;
      TextView trolleySettings = ViewBindings.findChildViewById(rootView, id);
      if (trolleySettings == null) {
        break missingId;
      }

      id = R.id.update;
      TextView update = ViewBindings.findChildViewById(rootView, id);
      if (update == null) {
        break missingId;
      }

      id = R.id.usersettings;
      TextView usersettings = ViewBindings.findChildViewById(rootView, id);
      if (usersettings == null) {
        break missingId;
      }

      id = R.id.version_info;
      TextView versionInfo = ViewBindings.findChildViewById(rootView, id);
      if (versionInfo == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout as the layout's top element.
      return new CacsSettingsMenuBinding((LinearLayout) rootView, admin, calibration,
          calibrationsettings, launcherupdate, logout, lteinfo, sensorDiff, trolleySettings, update,
          usersettings, versionInfo);
    }
    // Example: if the layout lacks logout, admin through lteinfo... rather admin, calibration,
    // calibrationsettings and launcherupdate are found, the logout check breaks, and the message
    // names logout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
