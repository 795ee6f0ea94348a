/*
 * Holds typed references to the root LinearLayout of the activity_intro layout and to eleven views
 * inside it, all looked up once by id. Both inflate overloads lead to bind, which can also be
 * called on a view inflated elsewhere. bind checks each id in a fixed order and stops at the first
 * one it cannot find, throwing with that view's resource name, so a constructed instance never has
 * a null field.
 */
package com.privilin.preventcrashtower2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privilin.preventcrashtower2.R;
import com.github.ybq.android.spinkit.SpinKitView;

public final class ActivityIntroBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout appInfoLayout;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final EditText editEmail;

  @NonNull
  public final EditText editPw;

  @NonNull
  public final TextView googleDrive;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final LinearLayout loginLayout;

  @NonNull
  public final FrameLayout progress;

  @NonNull
  public final TextView retry;

  @NonNull
  public final SpinKitView spinKit;

  @NonNull
  public final TextView status;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded.
   */
  private ActivityIntroBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout appInfoLayout, @NonNull Button btnLogin,
      @NonNull EditText editEmail, @NonNull EditText editPw, @NonNull TextView googleDrive,
      @NonNull ImageView imgLogo, @NonNull LinearLayout loginLayout,
      @NonNull FrameLayout progress, @NonNull TextView retry, @NonNull SpinKitView spinKit,
      @NonNull TextView status) {
    this.rootView = rootView;
    this.appInfoLayout = appInfoLayout;
    this.btnLogin = btnLogin;
    this.editEmail = editEmail;
    this.editPw = editPw;
    this.googleDrive = googleDrive;
    this.imgLogo = imgLogo;
    this.loginLayout = loginLayout;
    this.progress = progress;
    this.retry = retry;
    this.spinKit = spinKit;
    this.status = status;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false and then added by hand, so the parent can still
    // supply layout params while the call returns the inflated view itself rather than the parent.
    View root = inflater.inflate(R.layout.activity_intro, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntroBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still holds the id of the view that was
    // missing.
    int id;
    // Any break jumps out of this labeled block, past the constructor call, to the error path
    // below.
    missingId: {
      id = R.id.app_info_layout;
      RelativeLayout appInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (appInfoLayout == null) {
        break missingId;
      }

      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.edit_email;
      EditText editEmail = ViewBindings.findChildViewById(rootView, id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.edit_pw;
      EditText editPw = ViewBindings.findChildViewById(rootView, id);
      if (editPw == null) {
        break missingId;
      }

      id = R.id.googleDrive;
      TextView googleDrive = ViewBindings.findChildViewById(rootView, id);
      if (googleDrive == null) {
        break missingId;
      }

      id = R.id.img_logo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.login_layout;
      LinearLayout loginLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginLayout == null) {
        break missingId;
      }

      id = R.id.progress;
      FrameLayout progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.retry;
      TextView retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      id = R.id.spin_kit;
      SpinKitView spinKit = ViewBindings.findChildViewById(rootView, id);
      if (spinKit == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new ActivityIntroBinding((LinearLayout) rootView, appInfoLayout, btnLogin, editEmail,
          editPw, googleDrive, imgLogo, loginLayout, progress, retry, spinKit, status);
    }
    // Example: if edit_pw is absent, the break at its check leaves id equal to R.id.edit_pw, and
    // the message reports that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
