/*
 * Binds the add_site_layout root LinearLayout and its two buttons, addAnemometerBtn and addBtn.
 * Both inflate overloads end in bind, which checks addAnemometerBtn before addBtn and throws with
 * the name of the first missing id, so no instance exists with a null button.
 */
package com.privilin.preventcrashtower2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privilin.preventcrashtower2.R;

public final class AddSiteLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addAnemometerBtn;

  @NonNull
  public final Button addBtn;

  private AddSiteLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button addAnemometerBtn,
      @NonNull Button addBtn) {
    this.rootView = rootView;
    this.addAnemometerBtn = addAnemometerBtn;
    this.addBtn = addBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddSiteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddSiteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only informs layout params during inflation; attaching is done by
    // the addView call below and requires that parent to be non-null.
    View root = inflater.inflate(R.layout.add_site_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddSiteLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out skips construction; id still holds the id whose lookup came back null.
    missingId: {
      id = R.id.addAnemometerBtn;
      Button addAnemometerBtn = ViewBindings.findChildViewById(rootView, id);
      if (addAnemometerBtn == null) {
        break missingId;
      }

      id = R.id.addBtn;
      Button addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a LinearLayout.
      return new AddSiteLayoutBinding((LinearLayout) rootView, addAnemometerBtn, addBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
