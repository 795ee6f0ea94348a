/*
 * Wraps the activity_tcp_demo layout's root LinearLayout with its admin and btn3 buttons and the
 * ip TextView. Callers reach bind either directly or through inflate; bind looks up the three ids
 * in that order and throws with the resource name of the first one it cannot find, so a returned
 * binding has all three views.
 */
package com.privilin.preventcrashtower2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privilin.preventcrashtower2.R;

public final class ActivityTcpDemoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button admin;

  @NonNull
  public final Button btn3;

  @NonNull
  public final TextView ip;

  private ActivityTcpDemoBinding(@NonNull LinearLayout rootView, @NonNull Button admin,
      @NonNull Button btn3, @NonNull TextView ip) {
    this.rootView = rootView;
    this.admin = admin;
    this.btn3 = btn3;
    this.ip = ip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTcpDemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTcpDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, so the returned root is the inflated view; a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_tcp_demo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTcpDemoBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block carries id, the last id tried, to the error path.
    missingId: {
      id = R.id.admin;
      Button admin = ViewBindings.findChildViewById(rootView, id);
      if (admin == null) {
        break missingId;
      }

      id = R.id.btn3;
      Button btn3 = ViewBindings.findChildViewById(rootView, id);
      if (btn3 == null) {
        break missingId;
      }

      id = R.id.ip;
      TextView ip = ViewBindings.findChildViewById(rootView, id);
      if (ip == null) {
        break missingId;
      }

      return new ActivityTcpDemoBinding((LinearLayout) rootView, admin, btn3, ip);
    }
    // Example: with btn3 absent, admin is found, the btn3 check breaks, and the message names
    // btn3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
