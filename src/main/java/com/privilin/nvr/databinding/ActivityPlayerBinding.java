/*
 * Wraps the activity_player layout in one object that exposes its 32 required child views as final
 * fields, plus its FrameLayout root. Callers get an instance either from an inflate overload,
 * which inflates the layout and hands the new root to bind, or by calling bind on an existing view
 * tree. bind looks up each child by ID in a fixed order, and the first ID with no matching view
 * aborts with a NullPointerException naming that resource, so no instance is ever built with a
 * missing view. Field names follow the layout IDs in camelCase, e.g. R.id.button_record becomes
 * buttonRecord and R.id.no_link becomes noLink.
 */
package com.privilin.nvr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privilin.nvr.R;
import com.github.ybq.android.spinkit.SpinKitView;

public final class ActivityPlayerBinding implements ViewBinding {
  /**
   * Layout root, kept private and exposed only through getRoot; bind casts the given root to
   * FrameLayout after all lookups succeed, so a different root type fails with ClassCastException
   * at that point.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView bCenter;

  @NonNull
  public final TextView bD;

  @NonNull
  public final TextView bDr;

  @NonNull
  public final TextView bL;

  @NonNull
  public final TextView bLd;

  @NonNull
  public final TextView bLu;

  @NonNull
  public final TextView bR;

  @NonNull
  public final TextView bU;

  @NonNull
  public final TextView bUr;

  @NonNull
  public final TextView btnPtz;

  /**
   * Typed as Button, unlike most controls here, which are TextViews; the typed local in bind
   * throws ClassCastException if the view under R.id.button_record is not a Button.
   */
  @NonNull
  public final Button buttonRecord;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final LinearLayout controlMenu;

  @NonNull
  public final RelativeLayout errorView;

  @NonNull
  public final TextView info1;

  @NonNull
  public final TextView info2;

  @NonNull
  public final TextView info3;

  @NonNull
  public final TextView info4;

  @NonNull
  public final TextView info5;

  @NonNull
  public final LinearLayout infoArea;

  @NonNull
  public final ImageView led;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final RelativeLayout mainview;

  @NonNull
  public final LinearLayout mention;

  @NonNull
  public final TextView noLink;

  @NonNull
  public final LinearLayout pztController;

  @NonNull
  public final TextView showPip;

  /**
   * Loading indicator from the SpinKit library, looked up like any other child; its type is
   * checked only by the cast implied when bind assigns it.
   */
  @NonNull
  public final SpinKitView spinKit;

  @NonNull
  public final ScrollView statusView;

  @NonNull
  public final RelativeLayout surface;

  @NonNull
  public final TextView zoomIn;

  @NonNull
  public final TextView zoomOut;

  /**
   * Private so every instance comes from bind, which passes the root followed by all 32 children
   * in the same order as its lookups.
   */
  private ActivityPlayerBinding(@NonNull FrameLayout rootView, @NonNull TextView bCenter,
      @NonNull TextView bD, @NonNull TextView bDr, @NonNull TextView bL, @NonNull TextView bLd,
      @NonNull TextView bLu, @NonNull TextView bR, @NonNull TextView bU, @NonNull TextView bUr,
      @NonNull TextView btnPtz, @NonNull Button buttonRecord, @NonNull LinearLayout content,
      @NonNull LinearLayout controlMenu, @NonNull RelativeLayout errorView,
      @NonNull TextView info1, @NonNull TextView info2, @NonNull TextView info3,
      @NonNull TextView info4, @NonNull TextView info5, @NonNull LinearLayout infoArea,
      @NonNull ImageView led, @NonNull ImageView logo, @NonNull RelativeLayout mainview,
      @NonNull LinearLayout mention, @NonNull TextView noLink,
      @NonNull LinearLayout pztController, @NonNull TextView showPip, @NonNull SpinKitView spinKit,
      @NonNull ScrollView statusView, @NonNull RelativeLayout surface, @NonNull TextView zoomIn,
      @NonNull TextView zoomOut) {
    this.rootView = rootView;
    this.bCenter = bCenter;
    this.bD = bD;
    this.bDr = bDr;
    this.bL = bL;
    this.bLd = bLd;
    this.bLu = bLu;
    this.bR = bR;
    this.bU = bU;
    this.bUr = bUr;
    this.btnPtz = btnPtz;
    this.buttonRecord = buttonRecord;
    this.content = content;
    this.controlMenu = controlMenu;
    this.errorView = errorView;
    this.info1 = info1;
    this.info2 = info2;
    this.info3 = info3;
    this.info4 = info4;
    this.info5 = info5;
    this.infoArea = infoArea;
    this.led = led;
    this.logo = logo;
    this.mainview = mainview;
    this.mention = mention;
    this.noLink = noLink;
    this.pztController = pztController;
    this.showPip = showPip;
    this.spinKit = spinKit;
    this.statusView = statusView;
    this.surface = surface;
    this.zoomIn = zoomIn;
    this.zoomOut = zoomOut;
  }

  /**
   * Returns the FrameLayout root itself, the view to pass to setContentView or add to a container
   * when the binding was inflated without attaching.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with a null parent and no attachment, so layout params on the XML root are
   * dropped.
   */
  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so inflate returns the layout's root rather
    // than the parent, and bind receives the view that owns the expected IDs; parent serves only
    // for layout params here.
    View root = inflater.inflate(R.layout.activity_player, parent, false);
    // Attaching needs a non-null parent; with attachToParent true and a null parent, addView
    // throws NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: each failed lookup leaves it by break with id set to the ID that was not
    // found, and code after the block runs only on that path, since success returns from inside
    // it.
    missingId: {
      // Lookups run from b_center to zoom_out in this order, so when several views are missing the
      // error names only the earliest; e.g. with both info3 and led absent, the message names
      // info3.
      id = R.id.b_center;
      TextView bCenter = ViewBindings.findChildViewById(rootView, id);
      if (bCenter == null) {
        break missingId;
      }

      id = R.id.b_d;
      TextView bD = ViewBindings.findChildViewById(rootView, id);
      if (bD == null) {
        break missingId;
      }

      id = R.id.b_dr;
      TextView bDr = ViewBindings.findChildViewById(rootView, id);
      if (bDr == null) {
        break missingId;
      }

      id = R.id.b_l;
      TextView bL = ViewBindings.findChildViewById(rootView, id);
      if (bL == null) {
        break missingId;
      }

      id = R.id.b_ld;
      TextView bLd = ViewBindings.findChildViewById(rootView, id);
      if (bLd == null) {
        break missingId;
      }

      id = R.id.b_lu;
      TextView bLu = ViewBindings.findChildViewById(rootView, id);
      if (bLu == null) {
        break missingId;
      }

      id = R.id.b_r;
      TextView bR = ViewBindings.findChildViewById(rootView, id);
      if (bR == null) {
        break missingId;
      }

      id = R.id.b_u;
      TextView bU = ViewBindings.findChildViewById(rootView, id);
      if (bU == null) {
        break missingId;
      }

      id = R.id.b_ur;
      TextView bUr = ViewBindings.findChildViewById(rootView, id);
      if (bUr == null) {
        break missingId;
      }

      id = R.id.btnPtz;
      TextView btnPtz = ViewBindings.findChildViewById(rootView, id);
      if (btnPtz == null) {
        break missingId;
      }

      // The ID uses underscores while the field is camelCase; renaming one side changes the other
      // only if both the layout and this lookup agree on the ID.
      id = R.id.button_record;
      Button buttonRecord = ViewBindings.findChildViewById(rootView, id);
      if (buttonRecord == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.control_menu;
      LinearLayout controlMenu = ViewBindings.findChildViewById(rootView, id);
      if (controlMenu == null) {
        break missingId;
      }

      id = R.id.errorView;
      RelativeLayout errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.info1;
      TextView info1 = ViewBindings.findChildViewById(rootView, id);
      if (info1 == null) {
        break missingId;
      }

      id = R.id.info2;
      TextView info2 = ViewBindings.findChildViewById(rootView, id);
      if (info2 == null) {
        break missingId;
      }

      id = R.id.info3;
      TextView info3 = ViewBindings.findChildViewById(rootView, id);
      if (info3 == null) {
        break missingId;
      }

      id = R.id.info4;
      TextView info4 = ViewBindings.findChildViewById(rootView, id);
      if (info4 == null) {
        break missingId;
      }

      id = R.id.info5;
      TextView info5 = ViewBindings.findChildViewById(rootView, id);
      if (info5 == null) {
        break missingId;
      }

      id = R.id.info_area;
      LinearLayout infoArea = ViewBindings.findChildViewById(rootView, id);
      if (infoArea == null) {
        break missingId;
      }

      id = R.id.led;
      ImageView led = ViewBindings.findChildViewById(rootView, id);
      if (led == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.mainview;
      RelativeLayout mainview = ViewBindings.findChildViewById(rootView, id);
      if (mainview == null) {
        break missingId;
      }

      id = R.id.mention;
      LinearLayout mention = ViewBindings.findChildViewById(rootView, id);
      if (mention == null) {
        break missingId;
      }

      id = R.id.no_link;
      TextView noLink = ViewBindings.findChildViewById(rootView, id);
      if (noLink == null) {
        break missingId;
      }

      id = R.id.pztController;
      LinearLayout pztController = ViewBindings.findChildViewById(rootView, id);
      if (pztController == null) {
        break missingId;
      }

      id = R.id.showPip;
      TextView showPip = ViewBindings.findChildViewById(rootView, id);
      if (showPip == null) {
        break missingId;
      }

      // A ClassCastException here, rather than the missing-view error, means a view with this ID
      // exists but is not a SpinKitView.
      id = R.id.spin_kit;
      SpinKitView spinKit = ViewBindings.findChildViewById(rootView, id);
      if (spinKit == null) {
        break missingId;
      }

      id = R.id.status_view;
      ScrollView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.surface;
      RelativeLayout surface = ViewBindings.findChildViewById(rootView, id);
      if (surface == null) {
        break missingId;
      }

      id = R.id.zoom_in;
      TextView zoomIn = ViewBindings.findChildViewById(rootView, id);
      if (zoomIn == null) {
        break missingId;
      }

      id = R.id.zoom_out;
      TextView zoomOut = ViewBindings.findChildViewById(rootView, id);
      if (zoomOut == null) {
        break missingId;
      }

      // Reached only when all 32 lookups returned non-null views; the root cast comes last, so a
      // wrong root type surfaces only after every child check has passed.
      return new ActivityPlayerBinding((FrameLayout) rootView, bCenter, bD, bDr, bL, bLd, bLu, bR,
          bU, bUr, btnPtz, buttonRecord, content, controlMenu, errorView, info1, info2, info3,
          info4, info5, infoArea, led, logo, mainview, mention, noLink, pztController, showPip,
          spinKit, statusView, surface, zoomIn, zoomOut);
    }
    // getResourceName gives the package:type/name form of the missing ID for the message and
    // throws Resources.NotFoundException if the ID is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
