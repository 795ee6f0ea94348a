/*
 * Gives typed access to the forty-two required child views of the fragment_player layout beneath
 * its RelativeLayout root, among them the project's DoVideoPlayer and a SpinKitView from the
 * SpinKit library. Callers either inflate the layout through one of the inflate methods or pass an
 * existing root to bind, and both paths end in bind. bind looks up each child by id in a fixed
 * order and stops at the first one missing, so the private constructor runs only after every
 * lookup succeeds. A built instance therefore holds no null field and keeps no state beyond these
 * final references.
 */
package com.privilin.nvr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privilin.nvr.R;
import com.privilin.nvr.Views.Controls.player.DoVideoPlayer;
import com.github.ybq.android.spinkit.SpinKitView;

public final class FragmentPlayerBinding implements ViewBinding {
  /**
   * No public field aliases this root: every public field is filled by a child lookup, never by
   * casting the root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout appUpdateArea;

  @NonNull
  public final ImageView bCenter;

  @NonNull
  public final ImageView bD;

  @NonNull
  public final ImageView bDr;

  @NonNull
  public final ImageView bL;

  @NonNull
  public final ImageView bLd;

  @NonNull
  public final ImageView bLu;

  @NonNull
  public final ImageView bR;

  @NonNull
  public final ImageView bU;

  @NonNull
  public final ImageView bUr;

  @NonNull
  public final Button buttonRecord;

  @NonNull
  public final LinearLayout camInfoViews;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final LinearLayout controlMenu;

  @NonNull
  public final LinearLayout diagInfo;

  /**
   * Typed as RelativeLayout, so whatever view carries this id in the layout must be a
   * RelativeLayout or a subclass, or bind fails with ClassCastException.
   */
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
  public final TextView infoAp;

  @NonNull
  public final LinearLayout infoArea;

  @NonNull
  public final TextView infoRelay;

  @NonNull
  public final TextView infoSt;

  @NonNull
  public final ImageView led;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView noLink;

  @NonNull
  public final ImageView noLinkBg;

  /**
   * Project view type: bind casts the view found under R.id.player to DoVideoPlayer and calls
   * nothing on it, so any setup of the player is left to the code that holds this binding.
   */
  @NonNull
  public final DoVideoPlayer player;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView ptzbutton;

  @NonNull
  public final LinearLayout pztController;

  @NonNull
  public final TextView setting;

  @NonNull
  public final TextView showPip;

  /**
   * Library view; a layout that declares a different class under this id fails the cast in bind
   * rather than at inflation.
   */
  @NonNull
  public final SpinKitView spinKit;

  @NonNull
  public final ScrollView statusView;

  @NonNull
  public final TextView tryCnt;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final LinearLayout zoomCtrl;

  @NonNull
  public final TextView zoomIn;

  @NonNull
  public final TextView zoomOut;

  /**
   * Private, so instances come only from bind after all checks pass. Parameter order must match
   * the argument list at the end of bind; nine ImageViews sit next to each other, so swapping two
   * of them would still compile and bind the wrong views.
   */
  private FragmentPlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout appUpdateArea, @NonNull ImageView bCenter, @NonNull ImageView bD,
      @NonNull ImageView bDr, @NonNull ImageView bL, @NonNull ImageView bLd, @NonNull ImageView bLu,
      @NonNull ImageView bR, @NonNull ImageView bU, @NonNull ImageView bUr,
      @NonNull Button buttonRecord, @NonNull LinearLayout camInfoViews,
      @NonNull LinearLayout content, @NonNull LinearLayout controlMenu,
      @NonNull LinearLayout diagInfo, @NonNull RelativeLayout errorView, @NonNull TextView info1,
      @NonNull TextView info2, @NonNull TextView info3, @NonNull TextView info4,
      @NonNull TextView info5, @NonNull TextView infoAp, @NonNull LinearLayout infoArea,
      @NonNull TextView infoRelay, @NonNull TextView infoSt, @NonNull ImageView led,
      @NonNull ImageView logo, @NonNull TextView noLink, @NonNull ImageView noLinkBg,
      @NonNull DoVideoPlayer player, @NonNull ProgressBar progressBar, @NonNull TextView ptzbutton,
      @NonNull LinearLayout pztController, @NonNull TextView setting, @NonNull TextView showPip,
      @NonNull SpinKitView spinKit, @NonNull ScrollView statusView, @NonNull TextView tryCnt,
      @NonNull TextView tvProgress, @NonNull LinearLayout zoomCtrl, @NonNull TextView zoomIn,
      @NonNull TextView zoomOut) {
    // Only stores references; no view is modified, so constructing a binding has no visible effect
    // on the layout.
    this.rootView = rootView;
    this.appUpdateArea = appUpdateArea;
    this.bCenter = bCenter;
    this.bD = bD;
    this.bDr = bDr;
    this.bL = bL;
    this.bLd = bLd;
    this.bLu = bLu;
    this.bR = bR;
    this.bU = bU;
    this.bUr = bUr;
    this.buttonRecord = buttonRecord;
    this.camInfoViews = camInfoViews;
    this.content = content;
    this.controlMenu = controlMenu;
    this.diagInfo = diagInfo;
    this.errorView = errorView;
    this.info1 = info1;
    this.info2 = info2;
    this.info3 = info3;
    this.info4 = info4;
    this.info5 = info5;
    this.infoAp = infoAp;
    this.infoArea = infoArea;
    this.infoRelay = infoRelay;
    this.infoSt = infoSt;
    this.led = led;
    this.logo = logo;
    this.noLink = noLink;
    this.noLinkBg = noLinkBg;
    this.player = player;
    this.progressBar = progressBar;
    this.ptzbutton = ptzbutton;
    this.pztController = pztController;
    this.setting = setting;
    this.showPip = showPip;
    this.spinKit = spinKit;
    this.statusView = statusView;
    this.tryCnt = tryCnt;
    this.tvProgress = tvProgress;
    this.zoomCtrl = zoomCtrl;
    this.zoomIn = zoomIn;
    this.zoomOut = zoomOut;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout cast in bind; when inflate was called without attaching, this is
    // the view the caller must add, not any of the bound children.
    return rootView;
  }

  @NonNull
  public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root gets no parent-derived layout params and stays detached
    // until the caller adds getRoot somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can build layout params for the root; false leaves
    // attaching to the step below. A true flag with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.fragment_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a child is missing the exception is thrown with the root
    // already added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentPlayerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Lookups run in alphabetical order of field name, and each one sets id first so that, on a
      // break, id names exactly the view found missing; the order only decides which of several
      // missing views is reported.
      id = R.id.app_update_area;
      // Searches below the root, not the root itself, and yields null when no descendant has the
      // id; the generic result is cast to the local's type at this assignment.
      LinearLayout appUpdateArea = ViewBindings.findChildViewById(rootView, id);
      if (appUpdateArea == null) {
        break missingId;
      }

      id = R.id.b_center;
      ImageView bCenter = ViewBindings.findChildViewById(rootView, id);
      if (bCenter == null) {
        break missingId;
      }

      id = R.id.b_d;
      ImageView bD = ViewBindings.findChildViewById(rootView, id);
      if (bD == null) {
        break missingId;
      }

      id = R.id.b_dr;
      ImageView bDr = ViewBindings.findChildViewById(rootView, id);
      if (bDr == null) {
        break missingId;
      }

      id = R.id.b_l;
      ImageView bL = ViewBindings.findChildViewById(rootView, id);
      if (bL == null) {
        break missingId;
      }

      id = R.id.b_ld;
      ImageView bLd = ViewBindings.findChildViewById(rootView, id);
      if (bLd == null) {
        break missingId;
      }

      id = R.id.b_lu;
      ImageView bLu = ViewBindings.findChildViewById(rootView, id);
      if (bLu == null) {
        break missingId;
      }

      id = R.id.b_r;
      ImageView bR = ViewBindings.findChildViewById(rootView, id);
      if (bR == null) {
        break missingId;
      }

      id = R.id.b_u;
      ImageView bU = ViewBindings.findChildViewById(rootView, id);
      if (bU == null) {
        break missingId;
      }

      id = R.id.b_ur;
      ImageView bUr = ViewBindings.findChildViewById(rootView, id);
      if (bUr == null) {
        break missingId;
      }

      // The cast accepts subclasses, so a Button subclass in the layout binds here without change.
      id = R.id.button_record;
      Button buttonRecord = ViewBindings.findChildViewById(rootView, id);
      if (buttonRecord == null) {
        break missingId;
      }

      id = R.id.camInfoViews;
      LinearLayout camInfoViews = ViewBindings.findChildViewById(rootView, id);
      if (camInfoViews == null) {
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

      id = R.id.diag_info;
      LinearLayout diagInfo = ViewBindings.findChildViewById(rootView, id);
      if (diagInfo == null) {
        break missingId;
      }

      id = R.id.errorView;
      RelativeLayout errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      // The numbered info views are checked one at a time; a layout lacking info3, info4 and info5
      // reports only info3, because the break at info3 skips the rest.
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

      id = R.id.info_ap;
      TextView infoAp = ViewBindings.findChildViewById(rootView, id);
      if (infoAp == null) {
        break missingId;
      }

      // Typed LinearLayout, unlike the TextView info fields around it, so this id must name a
      // LinearLayout in the layout.
      id = R.id.info_area;
      LinearLayout infoArea = ViewBindings.findChildViewById(rootView, id);
      if (infoArea == null) {
        break missingId;
      }

      id = R.id.info_relay;
      TextView infoRelay = ViewBindings.findChildViewById(rootView, id);
      if (infoRelay == null) {
        break missingId;
      }

      id = R.id.info_st;
      TextView infoSt = ViewBindings.findChildViewById(rootView, id);
      if (infoSt == null) {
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

      id = R.id.no_link;
      TextView noLink = ViewBindings.findChildViewById(rootView, id);
      if (noLink == null) {
        break missingId;
      }

      id = R.id.no_link_bg;
      ImageView noLinkBg = ViewBindings.findChildViewById(rootView, id);
      if (noLinkBg == null) {
        break missingId;
      }

      // The player view was already constructed during inflation; this step only finds it and
      // checks its type.
      id = R.id.player;
      DoVideoPlayer player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.ptzbutton;
      TextView ptzbutton = ViewBindings.findChildViewById(rootView, id);
      if (ptzbutton == null) {
        break missingId;
      }

      id = R.id.pztController;
      LinearLayout pztController = ViewBindings.findChildViewById(rootView, id);
      if (pztController == null) {
        break missingId;
      }

      id = R.id.setting;
      TextView setting = ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.showPip;
      TextView showPip = ViewBindings.findChildViewById(rootView, id);
      if (showPip == null) {
        break missingId;
      }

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

      id = R.id.tryCnt;
      TextView tryCnt = ViewBindings.findChildViewById(rootView, id);
      if (tryCnt == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.zoomCtrl;
      LinearLayout zoomCtrl = ViewBindings.findChildViewById(rootView, id);
      if (zoomCtrl == null) {
        break missingId;
      }

      id = R.id.zoom_in;
      TextView zoomIn = ViewBindings.findChildViewById(rootView, id);
      if (zoomIn == null) {
        break missingId;
      }

      // Last lookup: getting past it means all forty-two children were found and none of the
      // locals is null.
      id = R.id.zoom_out;
      TextView zoomOut = ViewBindings.findChildViewById(rootView, id);
      if (zoomOut == null) {
        break missingId;
      }

      // The root is cast only here, after every child check, so a root that is not a
      // RelativeLayout surfaces as ClassCastException only when all children exist; with a child
      // missing, the NullPointerException below comes first.
      return new FragmentPlayerBinding((RelativeLayout) rootView, appUpdateArea, bCenter, bD, bDr,
          bL, bLd, bLu, bR, bU, bUr, buttonRecord, camInfoViews, content, controlMenu, diagInfo,
          errorView, info1, info2, info3, info4, info5, infoAp, infoArea, infoRelay, infoSt, led,
          logo, noLink, noLinkBg, player, progressBar, ptzbutton, pztController, setting, showPip,
          spinKit, statusView, tryCnt, tvProgress, zoomCtrl, zoomIn, zoomOut);
    }
    // Reached only through a break. getResourceName turns the numeric id into a package:type/entry
    // name, e.g. one ending in :id/zoom_out when that was the missing view, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown type is NullPointerException, not an inflation or resource exception, so callers
    // must catch that type to handle a mismatched layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
