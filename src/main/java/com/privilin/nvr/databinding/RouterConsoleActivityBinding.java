/*
 * Gives typed access to the views of R.layout.router_console_activity: a RelativeLayout root with
 * fifteen required children, among them two EditTexts, a ListView, two LinearLayouts, a
 * SpinKitView from com.github.ybq.android.spinkit and several TextViews. Either inflate overload
 * creates the view tree and passes its root to bind, which finds every child by id in declaration
 * order before calling the private constructor. A missing child stops the lookup at once and
 * raises a NullPointerException naming that id. The fields are final, so the references stay fixed
 * for the life of the binding.
 */
package com.privilin.nvr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privilin.nvr.R;
import com.github.ybq.android.spinkit.SpinKitView;

public final class RouterConsoleActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView apAddr;

  @NonNull
  public final TextView clearlog;

  @NonNull
  public final EditText command;

  @NonNull
  public final TextView connection;

  @NonNull
  public final LinearLayout execute;

  @NonNull
  public final TextView ipefDl;

  @NonNull
  public final TextView ipefUl;

  @NonNull
  public final ListView listview;

  @NonNull
  public final LinearLayout menu;

  @NonNull
  public final EditText realcommand;

  @NonNull
  public final TextView relayAddr;

  @NonNull
  public final TextView remoteCmds;

  /**
   * The library view type must match what the layout declares for R.id.spin_kit, because bind
   * assigns the lookup result to this type and a mismatch throws ClassCastException.
   */
  @NonNull
  public final SpinKitView spinKit;

  @NonNull
  public final TextView stAddr;

  @NonNull
  public final TextView uploadMisc;

  /**
   * Private, so only bind can create a binding, after confirming each child exists.
   */
  private RouterConsoleActivityBinding(@NonNull RelativeLayout rootView, @NonNull TextView apAddr,
      @NonNull TextView clearlog, @NonNull EditText command, @NonNull TextView connection,
      @NonNull LinearLayout execute, @NonNull TextView ipefDl, @NonNull TextView ipefUl,
      @NonNull ListView listview, @NonNull LinearLayout menu, @NonNull EditText realcommand,
      @NonNull TextView relayAddr, @NonNull TextView remoteCmds, @NonNull SpinKitView spinKit,
      @NonNull TextView stAddr, @NonNull TextView uploadMisc) {
    this.rootView = rootView;
    this.apAddr = apAddr;
    this.clearlog = clearlog;
    this.command = command;
    this.connection = connection;
    this.execute = execute;
    this.ipefDl = ipefDl;
    this.ipefUl = ipefUl;
    this.listview = listview;
    this.menu = menu;
    this.realcommand = realcommand;
    this.relayAddr = relayAddr;
    this.remoteCmds = remoteCmds;
    this.spinKit = spinKit;
    this.stAddr = stAddr;
    this.uploadMisc = uploadMisc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RouterConsoleActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RouterConsoleActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the RelativeLayout root rather than parent, which
    // the cast in bind depends on.
    View root = inflater.inflate(R.layout.router_console_activity, parent, false);
    // Only this branch touches parent, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up fifteen ids below rootView through ViewBindings.findChildViewById, which yields null
   * when no descendant has the id. The sequence of checks fixes which id is reported: only the
   * first absent one, since a break skips every lookup after it.
   */
  @NonNull
  public static RouterConsoleActivityBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then names it.
    int id;
    missingId: {
      // Each assignment to id happens before its lookup, so after a break id still holds the id
      // that failed.
      id = R.id.ap_addr;
      TextView apAddr = ViewBindings.findChildViewById(rootView, id);
      if (apAddr == null) {
        break missingId;
      }

      id = R.id.clearlog;
      TextView clearlog = ViewBindings.findChildViewById(rootView, id);
      if (clearlog == null) {
        break missingId;
      }

      id = R.id.command;
      EditText command = ViewBindings.findChildViewById(rootView, id);
      if (command == null) {
        break missingId;
      }

      id = R.id.connection;
      TextView connection = ViewBindings.findChildViewById(rootView, id);
      if (connection == null) {
        break missingId;
      }

      id = R.id.execute;
      LinearLayout execute = ViewBindings.findChildViewById(rootView, id);
      if (execute == null) {
        break missingId;
      }

      id = R.id.ipef_dl;
      TextView ipefDl = ViewBindings.findChildViewById(rootView, id);
      if (ipefDl == null) {
        break missingId;
      }

      id = R.id.ipef_ul;
      TextView ipefUl = ViewBindings.findChildViewById(rootView, id);
      if (ipefUl == null) {
        break missingId;
      }

      id = R.id.listview;
      ListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.menu;
      LinearLayout menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.realcommand;
      EditText realcommand = ViewBindings.findChildViewById(rootView, id);
      if (realcommand == null) {
        break missingId;
      }

      id = R.id.relay_addr;
      TextView relayAddr = ViewBindings.findChildViewById(rootView, id);
      if (relayAddr == null) {
        break missingId;
      }

      id = R.id.remote_cmds;
      TextView remoteCmds = ViewBindings.findChildViewById(rootView, id);
      if (remoteCmds == null) {
        break missingId;
      }

      id = R.id.spin_kit;
      SpinKitView spinKit = ViewBindings.findChildViewById(rootView, id);
      if (spinKit == null) {
        break missingId;
      }

      id = R.id.st_addr;
      TextView stAddr = ViewBindings.findChildViewById(rootView, id);
      if (stAddr == null) {
        break missingId;
      }

      id = R.id.upload_misc;
      TextView uploadMisc = ViewBindings.findChildViewById(rootView, id);
      if (uploadMisc == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned views; a root that is not a RelativeLayout
      // still fails here with ClassCastException.
      return new RouterConsoleActivityBinding((RelativeLayout) rootView, apAddr, clearlog, command,
          connection, execute, ipefDl, ipefUl, listview, menu, realcommand, relayAddr, remoteCmds,
          spinKit, stAddr, uploadMisc);
    }
    // Example: if every child except upload_misc is present, the loop of checks reaches the last
    // lookup, breaks with id set to R.id.upload_misc, and the message reads "Missing required view
    // with ID: " followed by a name ending in ":id/upload_misc".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
