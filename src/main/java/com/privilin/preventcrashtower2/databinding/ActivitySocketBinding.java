/*
 * Wraps the activity_socket layout, whose root is a RelativeLayout, together with its two buttons
 * start and stop. inflate builds the tree and hands it to bind, which looks up start and then stop
 * and throws naming the first id it cannot find.
 */
package com.privilin.preventcrashtower2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privilin.preventcrashtower2.R;

public final class ActivitySocketBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button start;

  @NonNull
  public final Button stop;

  private ActivitySocketBinding(@NonNull RelativeLayout rootView, @NonNull Button start,
      @NonNull Button stop) {
    this.rootView = rootView;
    this.start = start;
    this.stop = stop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySocketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySocketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, with the optional parent used only for layout params; addView follows
    // if attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_socket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySocketBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so the throw below can name whichever button was absent.
    missingId: {
      id = R.id.start;
      Button start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.stop;
      Button stop = ViewBindings.findChildViewById(rootView, id);
      if (stop == null) {
        break missingId;
      }

      // Reached only after both buttons are found; the root must be a RelativeLayout.
      return new ActivitySocketBinding((RelativeLayout) rootView, start, stop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
