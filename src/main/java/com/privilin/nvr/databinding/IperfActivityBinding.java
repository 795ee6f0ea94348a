/*
 * Binds the iperf_activity layout: inflate builds the view tree unattached, optionally adds it to
 * a parent, and passes the root to bind. bind looks up the six child views by id in a fixed order
 * and either returns a binding holding all of them or throws, naming the first id it could not
 * find. The fields are final and assigned once in the private constructor, so a binding never
 * changes after bind returns.
 */
package com.privilin.nvr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privilin.nvr.R;

/**
 * Holds typed references to the views of R.layout.iperf_activity. All six children are required,
 * so every public field is non-null once constructed.
 */
public final class IperfActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView apAddr;

  @NonNull
  public final EditText command;

  @NonNull
  public final Button exebtn;

  @NonNull
  public final ListView listview;

  @NonNull
  public final TextView relayAddr;

  @NonNull
  public final TextView stAddr;

  /**
   * Private, so a binding comes only from bind, which has already found every view.
   */
  private IperfActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView apAddr,
      @NonNull EditText command, @NonNull Button exebtn, @NonNull ListView listview,
      @NonNull TextView relayAddr, @NonNull TextView stAddr) {
    this.rootView = rootView;
    this.apAddr = apAddr;
    this.command = command;
    this.exebtn = exebtn;
    this.listview = listview;
    this.relayAddr = relayAddr;
    this.stAddr = stAddr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IperfActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IperfActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that bind receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.iperf_activity, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each child is found by id anywhere under rootView, which must be a LinearLayout. Each must
   * exist for binding to succeed.
   */
  @NonNull
  public static IperfActivityBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then names it.
    int id;
    missingId: {
      // The lookup order decides which id the error names when several are missing: ap_addr is
      // tried first and st_addr last.
      id = R.id.ap_addr;
      TextView apAddr = ViewBindings.findChildViewById(rootView, id);
      if (apAddr == null) {
        break missingId;
      }

      id = R.id.command;
      EditText command = ViewBindings.findChildViewById(rootView, id);
      if (command == null) {
        break missingId;
      }

      id = R.id.exebtn;
      Button exebtn = ViewBindings.findChildViewById(rootView, id);
      if (exebtn == null) {
        break missingId;
      }

      id = R.id.listview;
      ListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.relay_addr;
      TextView relayAddr = ViewBindings.findChildViewById(rootView, id);
      if (relayAddr == null) {
        break missingId;
      }

      id = R.id.st_addr;
      TextView stAddr = ViewBindings.findChildViewById(rootView, id);
      if (stAddr == null) {
        break missingId;
      }

      // The cast runs only after all six lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new IperfActivityBinding((LinearLayout) rootView, apAddr, command, exebtn, listview,
          relayAddr, stAddr);
    }
    // getResourceName gives the full package:type/entry name, for example one ending in
    // id/listview when only the listview lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
