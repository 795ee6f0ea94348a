/*
 * Gives typed access to the views of R.layout.layout_player_settings: a LinearLayout root with
 * three EditText fields, two Spinners, two LinearLayout containers and two FrameLayouts. inflate
 * creates the tree and hands its root to bind, which finds each child by id in declaration order
 * and builds the binding through the private constructor. The references are final and are fixed
 * once bind succeeds.
 */
package com.privilin.nvr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privilin.nvr.R;

public final class LayoutPlayerSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout ButtonSet;

  @NonNull
  public final EditText bufferSize;

  @NonNull
  public final EditText detectTime;

  @NonNull
  public final LinearLayout latencyControlContainer;

  @NonNull
  public final Spinner latencySpinner;

  @NonNull
  public final Spinner rtpTransport;

  @NonNull
  public final LinearLayout rtpTransportContainer;

  @NonNull
  public final FrameLayout submitUrl;

  @NonNull
  public final EditText urlInput;

  /**
   * Reachable only through bind, which supplies a view it found for each parameter.
   */
  private LayoutPlayerSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout ButtonSet, @NonNull EditText bufferSize, @NonNull EditText detectTime,
      @NonNull LinearLayout latencyControlContainer, @NonNull Spinner latencySpinner,
      @NonNull Spinner rtpTransport, @NonNull LinearLayout rtpTransportContainer,
      @NonNull FrameLayout submitUrl, @NonNull EditText urlInput) {
    this.rootView = rootView;
    this.ButtonSet = ButtonSet;
    this.bufferSize = bufferSize;
    this.detectTime = detectTime;
    this.latencyControlContainer = latencyControlContainer;
    this.latencySpinner = latencySpinner;
    this.rtpTransport = rtpTransport;
    this.rtpTransportContainer = rtpTransportContainer;
    this.submitUrl = submitUrl;
    this.urlInput = urlInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlayerSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflate(LayoutInflater) overload delegates here with a null parent and false, so a single
   * code path does the inflating for both overloads.
   */
  @NonNull
  public static LayoutPlayerSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root even when parent is given, so
    // bind receives the LinearLayout it casts rather than the container.
    View root = inflater.inflate(R.layout.layout_player_settings, parent, false);
    // The manual addView needs a non-null parent; this is the only branch that uses it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up nine children below rootView by id; a null from findChildViewById for any of them
   * stops the lookup and produces the exception after the labelled block.
   */
  @NonNull
  public static LayoutPlayerSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then names it.
    int id;
    missingId: {
      // The first id that is not found is the one named in the error, so the order of these
      // lookups decides which problem is reported when several ids are absent.
      id = R.id.ButtonSet;
      FrameLayout ButtonSet = ViewBindings.findChildViewById(rootView, id);
      if (ButtonSet == null) {
        break missingId;
      }

      id = R.id.bufferSize;
      EditText bufferSize = ViewBindings.findChildViewById(rootView, id);
      if (bufferSize == null) {
        break missingId;
      }

      id = R.id.detectTime;
      EditText detectTime = ViewBindings.findChildViewById(rootView, id);
      if (detectTime == null) {
        break missingId;
      }

      id = R.id.latencyControlContainer;
      LinearLayout latencyControlContainer = ViewBindings.findChildViewById(rootView, id);
      if (latencyControlContainer == null) {
        break missingId;
      }

      id = R.id.latencySpinner;
      Spinner latencySpinner = ViewBindings.findChildViewById(rootView, id);
      if (latencySpinner == null) {
        break missingId;
      }

      id = R.id.rtpTransport;
      Spinner rtpTransport = ViewBindings.findChildViewById(rootView, id);
      if (rtpTransport == null) {
        break missingId;
      }

      id = R.id.rtpTransportContainer;
      LinearLayout rtpTransportContainer = ViewBindings.findChildViewById(rootView, id);
      if (rtpTransportContainer == null) {
        break missingId;
      }

      id = R.id.submitUrl;
      FrameLayout submitUrl = ViewBindings.findChildViewById(rootView, id);
      if (submitUrl == null) {
        break missingId;
      }

      id = R.id.urlInput;
      EditText urlInput = ViewBindings.findChildViewById(rootView, id);
      if (urlInput == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeeded; the root itself must be a LinearLayout or
      // this cast throws ClassCastException.
      return new LayoutPlayerSettingsBinding((LinearLayout) rootView, ButtonSet, bufferSize,
          detectTime, latencyControlContainer, latencySpinner, rtpTransport, rtpTransportContainer,
          submitUrl, urlInput);
    }
    // Example: if only urlInput is absent, id still equals R.id.urlInput here and the message ends
    // with the resource name ":id/urlInput".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
