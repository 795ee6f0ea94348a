/*
 * Wraps the adminweb_activity layout in an object that holds its RelativeLayout root and ten
 * required child views as final fields. An inflate overload inflates the layout and passes the new
 * root to bind; bind can also be called directly on a view tree that already exists. bind looks
 * each child up by ID in a fixed order and builds the object only once all are found; otherwise it
 * throws a NullPointerException naming the first missing ID.
 */
package com.privilin.nvr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privilin.nvr.R;

public final class AdminwebActivityBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the given root to RelativeLayout only after all children are
   * found, so a different root type fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cam;

  @NonNull
  public final TextView chrome;

  @NonNull
  public final TextView close;

  @NonNull
  public final RelativeLayout fragmain;

  @NonNull
  public final RelativeLayout fragsub;

  @NonNull
  public final TextView mainfrgtitle;

  @NonNull
  public final LinearLayout menu;

  @NonNull
  public final TextView router;

  @NonNull
  public final FrameLayout subView;

  @NonNull
  public final TextView subfrgtitle;

  /**
   * Private so instances come only from bind, after each view has been checked for null.
   */
  private AdminwebActivityBinding(@NonNull RelativeLayout rootView, @NonNull TextView cam,
      @NonNull TextView chrome, @NonNull TextView close, @NonNull RelativeLayout fragmain,
      @NonNull RelativeLayout fragsub, @NonNull TextView mainfrgtitle,
      @NonNull LinearLayout menu, @NonNull TextView router, @NonNull FrameLayout subView,
      @NonNull TextView subfrgtitle) {
    this.rootView = rootView;
    this.cam = cam;
    this.chrome = chrome;
    this.close = close;
    this.fragmain = fragmain;
    this.fragsub = fragsub;
    this.mainfrgtitle = mainfrgtitle;
    this.menu = menu;
    this.router = router;
    this.subView = subView;
    this.subfrgtitle = subfrgtitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so layout params on the XML root are not resolved against a container.
   */
  @NonNull
  public static AdminwebActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdminwebActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the layout root itself; attaching happens
    // through addView below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.adminweb_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdminwebActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block with id holding the missing ID, skipping the
    // constructor and reaching the throw below.
    missingId: {
      // Order sets which ID the error names when several are missing, e.g. cam is reported before
      // subfrgtitle.
      id = R.id.cam;
      TextView cam = ViewBindings.findChildViewById(rootView, id);
      if (cam == null) {
        break missingId;
      }

      id = R.id.chrome;
      TextView chrome = ViewBindings.findChildViewById(rootView, id);
      if (chrome == null) {
        break missingId;
      }

      id = R.id.close;
      TextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.fragmain;
      RelativeLayout fragmain = ViewBindings.findChildViewById(rootView, id);
      if (fragmain == null) {
        break missingId;
      }

      id = R.id.fragsub;
      RelativeLayout fragsub = ViewBindings.findChildViewById(rootView, id);
      if (fragsub == null) {
        break missingId;
      }

      id = R.id.mainfrgtitle;
      TextView mainfrgtitle = ViewBindings.findChildViewById(rootView, id);
      if (mainfrgtitle == null) {
        break missingId;
      }

      id = R.id.menu;
      LinearLayout menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.router;
      TextView router = ViewBindings.findChildViewById(rootView, id);
      if (router == null) {
        break missingId;
      }

      id = R.id.subView;
      FrameLayout subView = ViewBindings.findChildViewById(rootView, id);
      if (subView == null) {
        break missingId;
      }

      id = R.id.subfrgtitle;
      TextView subfrgtitle = ViewBindings.findChildViewById(rootView, id);
      if (subfrgtitle == null) {
        break missingId;
      }

      return new AdminwebActivityBinding((RelativeLayout) rootView, cam, chrome, close, fragmain,
          fragsub, mainfrgtitle, menu, router, subView, subfrgtitle);
    }
    // getResourceName gives the package:type/name form of the ID for the message and throws
    // Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
