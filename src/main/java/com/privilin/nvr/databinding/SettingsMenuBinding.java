/*
 * Binds the settings_menu layout, whose root is a ScrollView, to thirty typed public fields so
 * callers reach each child view without their own lookups. inflate creates the view tree,
 * optionally attaches it to a parent, and hands it to bind. bind looks up every required child by
 * ID in a fixed order. It either builds the instance or throws, naming the first ID that was not
 * found. All fields are final, so a binding stays tied to the one view tree it was built from.
 */
package com.privilin.nvr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privilin.nvr.R;

public final class SettingsMenuBinding implements ViewBinding {
  /**
   * The ScrollView returned by getRoot(); the same object is also exposed as the public scrollView
   * field.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field below holds a child found by its ID in bind. None can be null, because bind
   * throws before constructing when any lookup fails.
   */
  @NonNull
  public final TextView admin;

  @NonNull
  public final TextView apIwinfo;

  @NonNull
  public final Button btnchanchange;

  @NonNull
  public final TextView camflip;

  @NonNull
  public final TextView caminfo;

  @NonNull
  public final TextView changechannel;

  @NonNull
  public final LinearLayout channelConfig;

  @NonNull
  public final Spinner channelspinner;

  @NonNull
  public final TextView diagmonitor;

  @NonNull
  public final TextView h265set;

  @NonNull
  public final TextView iperf;

  @NonNull
  public final TextView ipscan;

  @NonNull
  public final LinearLayout iwinfoStatus;

  @NonNull
  public final TextView logcat;

  @NonNull
  public final LinearLayout menuroot;

  @NonNull
  public final TextView nvrstart;

  @NonNull
  public final Button popupClose;

  @NonNull
  public final TextView prototcp;

  @NonNull
  public final TextView protoudp;

  @NonNull
  public final TextView relayIwinfo;

  /**
   * Not looked up by ID: bind assigns it the root itself, so it is the same object getRoot()
   * returns.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView sshConnect;

  @NonNull
  public final TextView stIwinfo;

  @NonNull
  public final TextView update;

  @NonNull
  public final TextView updatelaunch;

  @NonNull
  public final TextView usbUpdate;

  @NonNull
  public final TextView usbUpdatelaunch;

  @NonNull
  public final TextView versionInfo;

  @NonNull
  public final TextView wifidisable;

  @NonNull
  public final TextView wifienable;

  /**
   * Private, so instances come only from bind, which has already checked every argument. The
   * argument order must match the call in bind, since most parameters share the TextView type and
   * a swap would still compile.
   */
  private SettingsMenuBinding(@NonNull ScrollView rootView, @NonNull TextView admin,
      @NonNull TextView apIwinfo, @NonNull Button btnchanchange, @NonNull TextView camflip,
      @NonNull TextView caminfo, @NonNull TextView changechannel,
      @NonNull LinearLayout channelConfig, @NonNull Spinner channelspinner,
      @NonNull TextView diagmonitor, @NonNull TextView h265set, @NonNull TextView iperf,
      @NonNull TextView ipscan, @NonNull LinearLayout iwinfoStatus, @NonNull TextView logcat,
      @NonNull LinearLayout menuroot, @NonNull TextView nvrstart, @NonNull Button popupClose,
      @NonNull TextView prototcp, @NonNull TextView protoudp, @NonNull TextView relayIwinfo,
      @NonNull ScrollView scrollView, @NonNull TextView sshConnect, @NonNull TextView stIwinfo,
      @NonNull TextView update, @NonNull TextView updatelaunch, @NonNull TextView usbUpdate,
      @NonNull TextView usbUpdatelaunch, @NonNull TextView versionInfo,
      @NonNull TextView wifidisable, @NonNull TextView wifienable) {
    this.rootView = rootView;
    this.admin = admin;
    this.apIwinfo = apIwinfo;
    this.btnchanchange = btnchanchange;
    this.camflip = camflip;
    this.caminfo = caminfo;
    this.changechannel = changechannel;
    this.channelConfig = channelConfig;
    this.channelspinner = channelspinner;
    this.diagmonitor = diagmonitor;
    this.h265set = h265set;
    this.iperf = iperf;
    this.ipscan = ipscan;
    this.iwinfoStatus = iwinfoStatus;
    this.logcat = logcat;
    this.menuroot = menuroot;
    this.nvrstart = nvrstart;
    this.popupClose = popupClose;
    this.prototcp = prototcp;
    this.protoudp = protoudp;
    this.relayIwinfo = relayIwinfo;
    this.scrollView = scrollView;
    this.sshConnect = sshConnect;
    this.stIwinfo = stIwinfo;
    this.update = update;
    this.updatelaunch = updatelaunch;
    this.usbUpdate = usbUpdate;
    this.usbUpdatelaunch = usbUpdatelaunch;
    this.versionInfo = versionInfo;
    this.wifidisable = wifidisable;
    this.wifienable = wifienable;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used here to derive layout params. Attaching is done separately below, so
    // a null parent with attachToParent true fails there with NullPointerException.
    View root = inflater.inflate(R.layout.settings_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsMenuBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID of the
    // lookup that failed, which the code after the block turns into the error message.
    int id;
    // Lookups run in a fixed order, and the first null breaks out of the block, so later IDs are
    // never checked and only one missing view is reported per call. For example, if both admin and
    // logcat were absent, the message names admin.
    missingId: {
      id = R.id.admin;
      // findChildViewById searches below rootView for the ID. The result is cast to the declared
      // local type, so a view of another class under this ID throws ClassCastException here rather
      // than breaking out.
      TextView admin = ViewBindings.findChildViewById(rootView, id);
      if (admin == null) {
        break missingId;
      }

      id = R.id.ap_iwinfo;
      TextView apIwinfo = ViewBindings.findChildViewById(rootView, id);
      if (apIwinfo == null) {
        break missingId;
      }

      id = R.id.btnchanchange;
      // btnchanchange and popupClose are the two Buttons; the other children besides the layouts
      // and the Spinner are TextViews.
      Button btnchanchange = ViewBindings.findChildViewById(rootView, id);
      if (btnchanchange == null) {
        break missingId;
      }

      id = R.id.camflip;
      TextView camflip = ViewBindings.findChildViewById(rootView, id);
      if (camflip == null) {
        break missingId;
      }

      id = R.id.caminfo;
      TextView caminfo = ViewBindings.findChildViewById(rootView, id);
      if (caminfo == null) {
        break missingId;
      }

      id = R.id.changechannel;
      TextView changechannel = ViewBindings.findChildViewById(rootView, id);
      if (changechannel == null) {
        break missingId;
      }

      id = R.id.channel_config;
      LinearLayout channelConfig = ViewBindings.findChildViewById(rootView, id);
      if (channelConfig == null) {
        break missingId;
      }

      id = R.id.channelspinner;
      Spinner channelspinner = ViewBindings.findChildViewById(rootView, id);
      if (channelspinner == null) {
        break missingId;
      }

      id = R.id.diagmonitor;
      TextView diagmonitor = ViewBindings.findChildViewById(rootView, id);
      if (diagmonitor == null) {
        break missingId;
      }

      id = R.id.h265set;
      TextView h265set = ViewBindings.findChildViewById(rootView, id);
      if (h265set == null) {
        break missingId;
      }

      id = R.id.iperf;
      TextView iperf = ViewBindings.findChildViewById(rootView, id);
      if (iperf == null) {
        break missingId;
      }

      id = R.id.ipscan;
      TextView ipscan = ViewBindings.findChildViewById(rootView, id);
      if (ipscan == null) {
        break missingId;
      }

      id = R.id.iwinfo_status;
      LinearLayout iwinfoStatus = ViewBindings.findChildViewById(rootView, id);
      if (iwinfoStatus == null) {
        break missingId;
      }

      id = R.id.logcat;
      TextView logcat = ViewBindings.findChildViewById(rootView, id);
      if (logcat == null) {
        break missingId;
      }

      id = R.id.menuroot;
      LinearLayout menuroot = ViewBindings.findChildViewById(rootView, id);
      if (menuroot == null) {
        break missingId;
      }

      id = R.id.nvrstart;
      TextView nvrstart = ViewBindings.findChildViewById(rootView, id);
      if (nvrstart == null) {
        break missingId;
      }

      id = R.id.popup_close;
      Button popupClose = ViewBindings.findChildViewById(rootView, id);
      if (popupClose == null) {
        break missingId;
      }

      id = R.id.prototcp;
      TextView prototcp = ViewBindings.findChildViewById(rootView, id);
      if (prototcp == null) {
        break missingId;
      }

      id = R.id.protoudp;
      TextView protoudp = ViewBindings.findChildViewById(rootView, id);
      if (protoudp == null) {
        break missingId;
      }

      id = R.id.relay_iwinfo;
      TextView relayIwinfo = ViewBindings.findChildViewById(rootView, id);
      if (relayIwinfo == null) {
        break missingId;
      }

      // The root is cast rather than looked up because it is the ScrollView itself. A root of any
      // other class throws ClassCastException here, after the first twenty lookups have passed.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.ssh_connect;
      TextView sshConnect = ViewBindings.findChildViewById(rootView, id);
      if (sshConnect == null) {
        break missingId;
      }

      id = R.id.st_iwinfo;
      TextView stIwinfo = ViewBindings.findChildViewById(rootView, id);
      if (stIwinfo == null) {
        break missingId;
      }

      id = R.id.update;
      TextView update = ViewBindings.findChildViewById(rootView, id);
      if (update == null) {
        break missingId;
      }

      id = R.id.updatelaunch;
      TextView updatelaunch = ViewBindings.findChildViewById(rootView, id);
      if (updatelaunch == null) {
        break missingId;
      }

      id = R.id.usb_update;
      TextView usbUpdate = ViewBindings.findChildViewById(rootView, id);
      if (usbUpdate == null) {
        break missingId;
      }

      id = R.id.usb_updatelaunch;
      TextView usbUpdatelaunch = ViewBindings.findChildViewById(rootView, id);
      if (usbUpdatelaunch == null) {
        break missingId;
      }

      id = R.id.version_info;
      TextView versionInfo = ViewBindings.findChildViewById(rootView, id);
      if (versionInfo == null) {
        break missingId;
      }

      id = R.id.wifidisable;
      TextView wifidisable = ViewBindings.findChildViewById(rootView, id);
      if (wifidisable == null) {
        break missingId;
      }

      id = R.id.wifienable;
      TextView wifienable = ViewBindings.findChildViewById(rootView, id);
      if (wifienable == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly, and rootView and scrollView
      // receive the same object.
      return new SettingsMenuBinding((ScrollView) rootView, admin, apIwinfo, btnchanchange, camflip,
          caminfo, changechannel, channelConfig, channelspinner, diagmonitor, h265set, iperf,
          ipscan, iwinfoStatus, logcat, menuroot, nvrstart, popupClose, prototcp, protoudp,
          relayIwinfo, scrollView, sshConnect, stIwinfo, update, updatelaunch, usbUpdate,
          usbUpdatelaunch, versionInfo, wifidisable, wifienable);
    }
    // getResourceName yields a package:type/entry string, so the message reads like "Missing
    // required view with ID: com.privilin.nvr:id/admin".
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces from bind, and from inflate when called through it, so no partly built
    // binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
