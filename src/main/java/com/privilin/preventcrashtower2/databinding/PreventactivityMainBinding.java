/*
 * Binds the preventactivity_main layout to typed fields. inflate builds the view tree from
 * R.layout.preventactivity_main, can add it to a parent, and hands the root to bind. bind looks up
 * each required child by id in a fixed order. If every lookup succeeds, bind passes the root and
 * all children to the private constructor, which stores them in final public fields. The first
 * lookup that returns null ends the search, and its id becomes a resource name in a
 * NullPointerException. Callers then reach views through the fields and the root through getRoot,
 * with no further lookups.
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privilin.preventcrashtower2.R;
import com.privilin.preventcrashtower2.view.VolumeView;

/**
 * Holds one reference per required child of the layout, captured once when bind runs. It keeps no
 * other state and never searches the tree again, and the fields are final, so a view swapped into
 * the hierarchy later is not reflected here.
 */
public final class PreventactivityMainBinding implements ViewBinding {
  /**
   * The layout's outermost view, kept private and exposed only through getRoot; bind casts the
   * root it is given to RelativeLayout, so this always has that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ScrollView AdmindegreeView;

  @NonNull
  public final LinearLayout Admindegress;

  /**
   * Field names are their ids in camel case, so admin_area becomes adminArea and admin_pwd_edit
   * becomes adminPwdEdit; ids with no underscore, such as avgwindIcon or Admindegress, keep their
   * exact spelling and capitals.
   */
  @NonNull
  public final RelativeLayout adminArea;

  @NonNull
  public final Button adminCheck;

  @NonNull
  public final LinearLayout adminMenu;

  @NonNull
  public final ImageView adminOpen;

  @NonNull
  public final EditText adminPwdEdit;

  @NonNull
  public final LinearLayout anglesSettings;

  @NonNull
  public final LinearLayout appUpdateArea;

  @NonNull
  public final ImageView avgwindIcon;

  @NonNull
  public final TextView avgwindInfo;

  @NonNull
  public final TextView avgwindTitle;

  @NonNull
  public final TextView calStop;

  @NonNull
  public final ImageView cardinalPoints;

  @NonNull
  public final Button choicesite;

  @NonNull
  public final Button choicetower;

  @NonNull
  public final LinearLayout controlMenu;

  @NonNull
  public final LinearLayout defaulSet;

  @NonNull
  public final LinearLayout diffdegresslist;

  @NonNull
  public final EditText editTrolleyEnd;

  @NonNull
  public final EditText editTrolleyOffset;

  @NonNull
  public final LinearLayout layoutDistance;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView opNotice;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView refresh;

  @NonNull
  public final LinearLayout rightArea;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ScrollView scrollViewRight;

  @NonNull
  public final Button simul;

  @NonNull
  public final RelativeLayout sitelayout;

  @NonNull
  public final TextView sitename;

  @NonNull
  public final RelativeLayout tail;

  @NonNull
  public final FrameLayout tailViews;

  @NonNull
  public final TextView threadStatus;

  @NonNull
  public final LinearLayout title;

  @NonNull
  public final LinearLayout towerStatusContainer;

  @NonNull
  public final TextView trolleyCalSetup;

  @NonNull
  public final TextView trolleySensorReset;

  @NonNull
  public final LinearLayout trolleySettings;

  @NonNull
  public final TextView trolleySettinsClose;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView volDown;

  @NonNull
  public final TextView volUp;

  /**
   * Typed as the app's own VolumeView rather than a platform widget, so the view under
   * R.id.volume_view must be that class for the assignment in bind to succeed.
   */
  @NonNull
  public final VolumeView volumeView;

  @NonNull
  public final FrameLayout warnningFg;

  @NonNull
  public final LinearLayout windArea;

  @NonNull
  public final ImageView windIcon;

  @NonNull
  public final TextView windInfo;

  @NonNull
  public final TextView windSiteName;

  @NonNull
  public final TextView windTitle;

  /**
   * Private, so bind is the only way to get an instance, either directly or through inflate, and
   * every argument has come from a lookup under the same root.
   */
  private PreventactivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull ScrollView AdmindegreeView, @NonNull LinearLayout Admindegress,
      @NonNull RelativeLayout adminArea, @NonNull Button adminCheck,
      @NonNull LinearLayout adminMenu, @NonNull ImageView adminOpen,
      @NonNull EditText adminPwdEdit, @NonNull LinearLayout anglesSettings,
      @NonNull LinearLayout appUpdateArea, @NonNull ImageView avgwindIcon,
      @NonNull TextView avgwindInfo, @NonNull TextView avgwindTitle, @NonNull TextView calStop,
      @NonNull ImageView cardinalPoints, @NonNull Button choicesite, @NonNull Button choicetower,
      @NonNull LinearLayout controlMenu, @NonNull LinearLayout defaulSet,
      @NonNull LinearLayout diffdegresslist, @NonNull EditText editTrolleyEnd,
      @NonNull EditText editTrolleyOffset, @NonNull LinearLayout layoutDistance,
      @NonNull ImageView logo, @NonNull TextView opNotice, @NonNull ProgressBar progressBar,
      @NonNull ImageView refresh, @NonNull LinearLayout rightArea, @NonNull ScrollView scrollView,
      @NonNull ScrollView scrollViewRight, @NonNull Button simul,
      @NonNull RelativeLayout sitelayout, @NonNull TextView sitename, @NonNull RelativeLayout tail,
      @NonNull FrameLayout tailViews, @NonNull TextView threadStatus, @NonNull LinearLayout title,
      @NonNull LinearLayout towerStatusContainer, @NonNull TextView trolleyCalSetup,
      @NonNull TextView trolleySensorReset, @NonNull LinearLayout trolleySettings,
      @NonNull TextView trolleySettinsClose, @NonNull TextView tvProgress,
      @NonNull TextView volDown, @NonNull TextView volUp, @NonNull VolumeView volumeView,
      @NonNull FrameLayout warnningFg, @NonNull LinearLayout windArea, @NonNull ImageView windIcon,
      @NonNull TextView windInfo, @NonNull TextView windSiteName, @NonNull TextView windTitle) {
    // Plain assignments in parameter order. Many parameters share a type, such as the TextView and
    // LinearLayout ones, so the argument list in bind must keep this order; a swapped pair would
    // put views in the wrong fields without a compile error.
    this.rootView = rootView;
    this.AdmindegreeView = AdmindegreeView;
    this.Admindegress = Admindegress;
    this.adminArea = adminArea;
    this.adminCheck = adminCheck;
    this.adminMenu = adminMenu;
    this.adminOpen = adminOpen;
    this.adminPwdEdit = adminPwdEdit;
    this.anglesSettings = anglesSettings;
    this.appUpdateArea = appUpdateArea;
    this.avgwindIcon = avgwindIcon;
    this.avgwindInfo = avgwindInfo;
    this.avgwindTitle = avgwindTitle;
    this.calStop = calStop;
    this.cardinalPoints = cardinalPoints;
    this.choicesite = choicesite;
    this.choicetower = choicetower;
    this.controlMenu = controlMenu;
    this.defaulSet = defaulSet;
    this.diffdegresslist = diffdegresslist;
    this.editTrolleyEnd = editTrolleyEnd;
    this.editTrolleyOffset = editTrolleyOffset;
    this.layoutDistance = layoutDistance;
    this.logo = logo;
    this.opNotice = opNotice;
    this.progressBar = progressBar;
    this.refresh = refresh;
    this.rightArea = rightArea;
    this.scrollView = scrollView;
    this.scrollViewRight = scrollViewRight;
    this.simul = simul;
    this.sitelayout = sitelayout;
    this.sitename = sitename;
    this.tail = tail;
    this.tailViews = tailViews;
    this.threadStatus = threadStatus;
    this.title = title;
    this.towerStatusContainer = towerStatusContainer;
    this.trolleyCalSetup = trolleyCalSetup;
    this.trolleySensorReset = trolleySensorReset;
    this.trolleySettings = trolleySettings;
    this.trolleySettinsClose = trolleySettinsClose;
    this.tvProgress = tvProgress;
    this.volDown = volDown;
    this.volUp = volUp;
    this.volumeView = volumeView;
    this.warnningFg = warnningFg;
    this.windArea = windArea;
    this.windIcon = windIcon;
    this.windInfo = windInfo;
    this.windSiteName = windSiteName;
    this.windTitle = windTitle;
  }

  /**
   * Returns the root given to bind; after the one-argument inflate it has no parent yet, so the
   * caller must attach it, for example with setContentView.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut that inflates with no parent and no attach; the result stands alone until the caller
   * places getRoot into a window or container.
   */
  @NonNull
  public static PreventactivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreventactivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent. A given parent still supplies the layout params for that root, and attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.preventactivity_main, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view has been added, so if a required child is missing the exception is
    // thrown with the root already inside parent.
    return bind(root);
  }

  /**
   * Also works on a view tree inflated elsewhere. It only needs a RelativeLayout root that
   * contains every required id, and it does no inflation itself.
   */
  @NonNull
  public static PreventactivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The return at the end of the block is the only normal exit, and any break skips it and falls
    // through to the exception. Adding a view therefore means adding its lookup, its null check
    // and its argument in the constructor call.
    missingId: {
      // id is set before each lookup so that, after a break, it holds exactly the id that failed.
      // If admin_area were absent, the search would stop at adminArea with id equal to
      // R.id.admin_area, and no later view would be checked.
      id = R.id.AdmindegreeView;
      // findChildViewById returns whatever view type the assignment asks for. A view of another
      // class under this id therefore throws ClassCastException on this line and never reaches the
      // missing-view message.
      ScrollView AdmindegreeView = ViewBindings.findChildViewById(rootView, id);
      if (AdmindegreeView == null) {
        break missingId;
      }

      // Lookups run in the same order as the fields, so when several views are absent only the
      // first one in this order is reported; each fix may reveal the next.
      id = R.id.Admindegress;
      LinearLayout Admindegress = ViewBindings.findChildViewById(rootView, id);
      if (Admindegress == null) {
        break missingId;
      }

      id = R.id.admin_area;
      RelativeLayout adminArea = ViewBindings.findChildViewById(rootView, id);
      if (adminArea == null) {
        break missingId;
      }

      id = R.id.admin_check;
      Button adminCheck = ViewBindings.findChildViewById(rootView, id);
      if (adminCheck == null) {
        break missingId;
      }

      id = R.id.admin_menu;
      LinearLayout adminMenu = ViewBindings.findChildViewById(rootView, id);
      if (adminMenu == null) {
        break missingId;
      }

      id = R.id.admin_open;
      ImageView adminOpen = ViewBindings.findChildViewById(rootView, id);
      if (adminOpen == null) {
        break missingId;
      }

      id = R.id.admin_pwd_edit;
      EditText adminPwdEdit = ViewBindings.findChildViewById(rootView, id);
      if (adminPwdEdit == null) {
        break missingId;
      }

      id = R.id.anglesSettings;
      LinearLayout anglesSettings = ViewBindings.findChildViewById(rootView, id);
      if (anglesSettings == null) {
        break missingId;
      }

      id = R.id.app_update_area;
      LinearLayout appUpdateArea = ViewBindings.findChildViewById(rootView, id);
      if (appUpdateArea == null) {
        break missingId;
      }

      id = R.id.avgwindIcon;
      ImageView avgwindIcon = ViewBindings.findChildViewById(rootView, id);
      if (avgwindIcon == null) {
        break missingId;
      }

      id = R.id.avgwindInfo;
      TextView avgwindInfo = ViewBindings.findChildViewById(rootView, id);
      if (avgwindInfo == null) {
        break missingId;
      }

      id = R.id.avgwindTitle;
      TextView avgwindTitle = ViewBindings.findChildViewById(rootView, id);
      if (avgwindTitle == null) {
        break missingId;
      }

      id = R.id.cal_stop;
      TextView calStop = ViewBindings.findChildViewById(rootView, id);
      if (calStop == null) {
        break missingId;
      }

      id = R.id.cardinal_points;
      ImageView cardinalPoints = ViewBindings.findChildViewById(rootView, id);
      if (cardinalPoints == null) {
        break missingId;
      }

      id = R.id.choicesite;
      Button choicesite = ViewBindings.findChildViewById(rootView, id);
      if (choicesite == null) {
        break missingId;
      }

      id = R.id.choicetower;
      Button choicetower = ViewBindings.findChildViewById(rootView, id);
      if (choicetower == null) {
        break missingId;
      }

      id = R.id.control_menu;
      LinearLayout controlMenu = ViewBindings.findChildViewById(rootView, id);
      if (controlMenu == null) {
        break missingId;
      }

      id = R.id.defaulSet;
      LinearLayout defaulSet = ViewBindings.findChildViewById(rootView, id);
      if (defaulSet == null) {
        break missingId;
      }

      id = R.id.diffdegresslist;
      LinearLayout diffdegresslist = ViewBindings.findChildViewById(rootView, id);
      if (diffdegresslist == null) {
        break missingId;
      }

      // The text fields are checked like every other view: an empty EditText still counts as
      // present, since only a null lookup result stops the search.
      id = R.id.edit_trolley_end;
      EditText editTrolleyEnd = ViewBindings.findChildViewById(rootView, id);
      if (editTrolleyEnd == null) {
        break missingId;
      }

      id = R.id.edit_trolley_offset;
      EditText editTrolleyOffset = ViewBindings.findChildViewById(rootView, id);
      if (editTrolleyOffset == null) {
        break missingId;
      }

      id = R.id.layout_distance;
      LinearLayout layoutDistance = ViewBindings.findChildViewById(rootView, id);
      if (layoutDistance == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.op_notice;
      TextView opNotice = ViewBindings.findChildViewById(rootView, id);
      if (opNotice == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.refresh;
      ImageView refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rightArea;
      LinearLayout rightArea = ViewBindings.findChildViewById(rootView, id);
      if (rightArea == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.scrollViewRight;
      ScrollView scrollViewRight = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewRight == null) {
        break missingId;
      }

      id = R.id.simul;
      Button simul = ViewBindings.findChildViewById(rootView, id);
      if (simul == null) {
        break missingId;
      }

      id = R.id.sitelayout;
      RelativeLayout sitelayout = ViewBindings.findChildViewById(rootView, id);
      if (sitelayout == null) {
        break missingId;
      }

      id = R.id.sitename;
      TextView sitename = ViewBindings.findChildViewById(rootView, id);
      if (sitename == null) {
        break missingId;
      }

      id = R.id.tail;
      RelativeLayout tail = ViewBindings.findChildViewById(rootView, id);
      if (tail == null) {
        break missingId;
      }

      id = R.id.tail_views;
      FrameLayout tailViews = ViewBindings.findChildViewById(rootView, id);
      if (tailViews == null) {
        break missingId;
      }

      id = R.id.thread_status;
      TextView threadStatus = ViewBindings.findChildViewById(rootView, id);
      if (threadStatus == null) {
        break missingId;
      }

      id = R.id.title;
      LinearLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tower_status_container;
      LinearLayout towerStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (towerStatusContainer == null) {
        break missingId;
      }

      id = R.id.trolley_cal_setup;
      TextView trolleyCalSetup = ViewBindings.findChildViewById(rootView, id);
      if (trolleyCalSetup == null) {
        break missingId;
      }

      id = R.id.trolley_sensor_reset;
      TextView trolleySensorReset = ViewBindings.findChildViewById(rootView, id);
      if (trolleySensorReset == null) {
        break missingId;
      }

      id = R.id.trolleySettings;
      LinearLayout trolleySettings = ViewBindings.findChildViewById(rootView, id);
      if (trolleySettings == null) {
        break missingId;
      }

      id = R.id.trolley_settins_close;
      TextView trolleySettinsClose = ViewBindings.findChildViewById(rootView, id);
      if (trolleySettinsClose == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.vol_down;
      TextView volDown = ViewBindings.findChildViewById(rootView, id);
      if (volDown == null) {
        break missingId;
      }

      id = R.id.vol_up;
      TextView volUp = ViewBindings.findChildViewById(rootView, id);
      if (volUp == null) {
        break missingId;
      }

      // The app's VolumeView goes through the same generic lookup, so the view inflated under
      // volume_view must be a VolumeView or this assignment throws ClassCastException before the
      // null check.
      id = R.id.volume_view;
      VolumeView volumeView = ViewBindings.findChildViewById(rootView, id);
      if (volumeView == null) {
        break missingId;
      }

      id = R.id.warnning_fg;
      FrameLayout warnningFg = ViewBindings.findChildViewById(rootView, id);
      if (warnningFg == null) {
        break missingId;
      }

      id = R.id.wind_area;
      LinearLayout windArea = ViewBindings.findChildViewById(rootView, id);
      if (windArea == null) {
        break missingId;
      }

      id = R.id.windIcon;
      ImageView windIcon = ViewBindings.findChildViewById(rootView, id);
      if (windIcon == null) {
        break missingId;
      }

      id = R.id.windInfo;
      TextView windInfo = ViewBindings.findChildViewById(rootView, id);
      if (windInfo == null) {
        break missingId;
      }

      id = R.id.windSiteName;
      TextView windSiteName = ViewBindings.findChildViewById(rootView, id);
      if (windSiteName == null) {
        break missingId;
      }

      // Last required lookup; passing it means every local above is non-null, which is what the
      // constructor's @NonNull parameters rely on.
      id = R.id.windTitle;
      TextView windTitle = ViewBindings.findChildViewById(rootView, id);
      if (windTitle == null) {
        break missingId;
      }

      // rootView is cast only here, after all child lookups, so a layout whose root is not a
      // RelativeLayout passes every check and then fails with ClassCastException rather than the
      // missing-view message.
      return new PreventactivityMainBinding((RelativeLayout) rootView, AdmindegreeView,
          Admindegress, adminArea, adminCheck, adminMenu, adminOpen, adminPwdEdit, anglesSettings,
          appUpdateArea, avgwindIcon, avgwindInfo, avgwindTitle, calStop, cardinalPoints, choicesite,
          choicetower, controlMenu, defaulSet, diffdegresslist, editTrolleyEnd, editTrolleyOffset,
          layoutDistance, logo, opNotice, progressBar, refresh, rightArea, scrollView,
          scrollViewRight, simul, sitelayout, sitename, tail, tailViews, threadStatus, title,
          towerStatusContainer, trolleyCalSetup, trolleySensorReset, trolleySettings,
          trolleySettinsClose, tvProgress, volDown, volUp, volumeView, warnningFg, windArea,
          windIcon, windInfo, windSiteName, windTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, such as one ending in id/admin_area, so the message shows a
    // readable id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException marks a required view that was null; callers get it from inflate as
    // well as from a direct bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
