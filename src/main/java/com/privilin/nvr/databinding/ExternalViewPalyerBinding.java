/*
 * Holds typed references to the views of the external_view_palyer layout so callers reach them
 * without repeated id lookups. Either inflate overload loads the layout and passes its root to
 * bind, or a caller passes an already inflated root to bind directly. bind finds each required
 * child by id and builds the instance only when all are found, so no field is null afterwards.
 */
package com.privilin.nvr.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privilin.nvr.R;

public final class ExternalViewPalyerBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts its argument to RelativeLayout, so a root of another type
   * throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonConnect;

  @NonNull
  public final Button buttonHistory;

  @NonNull
  public final AutoCompleteTextView editIpaddress;

  @NonNull
  public final LinearLayout linearLayout1;

  /**
   * bind assigns this the root view itself instead of searching for it, so it is always the same
   * object as rootView.
   */
  @NonNull
  public final RelativeLayout mainView;

  @NonNull
  public final FrameLayout playerView;

  @NonNull
  public final SurfaceView surfaceView;

  private ExternalViewPalyerBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonConnect, @NonNull Button buttonHistory,
      @NonNull AutoCompleteTextView editIpaddress, @NonNull LinearLayout linearLayout1,
      @NonNull RelativeLayout mainView, @NonNull FrameLayout playerView,
      @NonNull SurfaceView surfaceView) {
    this.rootView = rootView;
    this.buttonConnect = buttonConnect;
    this.buttonHistory = buttonHistory;
    this.editIpaddress = editIpaddress;
    this.linearLayout1 = linearLayout1;
    this.mainView = mainView;
    this.playerView = playerView;
    this.surfaceView = surfaceView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExternalViewPalyerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExternalViewPalyerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params for the root, while false leaves
    // attaching to the step below; with attachToParent true, parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.external_view_palyer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExternalViewPalyerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.button_connect;
      // Searches the root's children and their subtrees, not the root itself, and returns null
      // when none has the id; a view of another class under this id throws ClassCastException at
      // this assignment.
      Button buttonConnect = ViewBindings.findChildViewById(rootView, id);
      if (buttonConnect == null) {
        break missingId;
      }

      id = R.id.button_history;
      Button buttonHistory = ViewBindings.findChildViewById(rootView, id);
      if (buttonHistory == null) {
        break missingId;
      }

      id = R.id.edit_ipaddress;
      AutoCompleteTextView editIpaddress = ViewBindings.findChildViewById(rootView, id);
      if (editIpaddress == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      RelativeLayout mainView = (RelativeLayout) rootView;

      id = R.id.playerView;
      FrameLayout playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.surfaceView;
      SurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      return new ExternalViewPalyerBinding((RelativeLayout) rootView, buttonConnect, buttonHistory,
          editIpaddress, linearLayout1, mainView, playerView, surfaceView);
    }
    // Reached only via a break, with id holding the first missing view in lookup order; a layout
    // lacking both the history button and the surface view reports a name ending in
    // :id/button_history.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
