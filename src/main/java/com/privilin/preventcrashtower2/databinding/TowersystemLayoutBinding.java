/*
 * Wraps one inflated towersystem_layout view tree in an object that holds typed references to its
 * RelativeLayout root and 36 child views. Callers either call inflate, which inflates the layout
 * and passes it on to bind, or call bind directly on a tree they already have. bind looks up every
 * child by resource ID and calls the private constructor only once all of them are found, so a
 * finished instance never holds a null reference. Each field is final and set once, so an instance
 * does not change after it is built.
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

/**
 * An instance belongs to a single view tree, and its fields point at views in that tree; to reach
 * a different tree, create another binding with bind or inflate.
 */
public final class TowersystemLayoutBinding implements ViewBinding {
  /**
   * Private, and read only through getRoot; the constructor receives it after bind has cast it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ScrollView AdmindegreeView;

  @NonNull
  public final LinearLayout Admindegress;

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
  public final LinearLayout anemometerArea;

  @NonNull
  public final LinearLayout anglesSettings;

  @NonNull
  public final LinearLayout appUpdateArea;

  @NonNull
  public final TextView calStop;

  @NonNull
  public final ImageView cardinalPoints;

  @NonNull
  public final Button choicesite;

  @NonNull
  public final Button choicetower;

  @NonNull
  public final LinearLayout defaulSet;

  @NonNull
  public final LinearLayout diffdegresslist;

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

  /**
   * Declared as plain View, so bind accepts any view class for this ID, and callers need a cast to
   * use anything beyond View methods.
   */
  @NonNull
  public final View titleDummy;

  @NonNull
  public final LinearLayout towerStatusContainer;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView windInfo;

  @NonNull
  public final TextView windTitle;

  /**
   * Private, so bind is the only way to get an instance; that is what keeps the all-non-null
   * guarantee on the fields.
   */
  private TowersystemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ScrollView AdmindegreeView, @NonNull LinearLayout Admindegress,
      @NonNull RelativeLayout adminArea, @NonNull Button adminCheck,
      @NonNull LinearLayout adminMenu, @NonNull ImageView adminOpen,
      @NonNull EditText adminPwdEdit, @NonNull LinearLayout anemometerArea,
      @NonNull LinearLayout anglesSettings, @NonNull LinearLayout appUpdateArea,
      @NonNull TextView calStop, @NonNull ImageView cardinalPoints, @NonNull Button choicesite,
      @NonNull Button choicetower, @NonNull LinearLayout defaulSet,
      @NonNull LinearLayout diffdegresslist, @NonNull LinearLayout layoutDistance,
      @NonNull ImageView logo, @NonNull TextView opNotice, @NonNull ProgressBar progressBar,
      @NonNull ImageView refresh, @NonNull LinearLayout rightArea,
      @NonNull ScrollView scrollView, @NonNull ScrollView scrollViewRight, @NonNull Button simul,
      @NonNull RelativeLayout sitelayout, @NonNull TextView sitename, @NonNull RelativeLayout tail,
      @NonNull FrameLayout tailViews, @NonNull TextView threadStatus, @NonNull LinearLayout title,
      @NonNull View titleDummy, @NonNull LinearLayout towerStatusContainer,
      @NonNull TextView tvProgress, @NonNull TextView windInfo, @NonNull TextView windTitle) {
    // Plain one-to-one assignments with no checks; the order does not matter because bind has
    // already validated every argument.
    this.rootView = rootView;
    this.AdmindegreeView = AdmindegreeView;
    this.Admindegress = Admindegress;
    this.adminArea = adminArea;
    this.adminCheck = adminCheck;
    this.adminMenu = adminMenu;
    this.adminOpen = adminOpen;
    this.adminPwdEdit = adminPwdEdit;
    this.anemometerArea = anemometerArea;
    this.anglesSettings = anglesSettings;
    this.appUpdateArea = appUpdateArea;
    this.calStop = calStop;
    this.cardinalPoints = cardinalPoints;
    this.choicesite = choicesite;
    this.choicetower = choicetower;
    this.defaulSet = defaulSet;
    this.diffdegresslist = diffdegresslist;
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
    this.titleDummy = titleDummy;
    this.towerStatusContainer = towerStatusContainer;
    this.tvProgress = tvProgress;
    this.windInfo = windInfo;
    this.windTitle = windTitle;
  }

  /**
   * Narrows the View return type of the ViewBinding interface to RelativeLayout, which is sound
   * because bind casts the root to RelativeLayout before the constructor runs.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the returned tree is detached, and the layout params of the root
   * element are not resolved against any container.
   */
  @NonNull
  public static TowersystemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a parent, the parent is passed to the inflater to build the root's layout params, but
   * attaching is left to the check below.
   */
  @NonNull
  public static TowersystemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so inflate returns the layout's own root rather than
    // the parent, and bind gets the view it expects.
    View root = inflater.inflate(R.layout.towersystem_layout, parent, false);
    // Precondition: parent must not be null when attachToParent is true, because addView is then
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation alone does not check the IDs; bind does that and throws if the inflated layout
    // lacks any required child.
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout whose subtree holds every required ID. A missing ID ends in
   * the exception at the bottom, while a root of another class fails at the cast in the
   * constructor call.
   */
  @NonNull
  public static TowersystemLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the lookup.
    int id;
    // Every break out of this labeled block skips the return and lands on the exception code, with
    // id still set to the lookup that failed. Example: if admin_menu is missing, the first four
    // lookups succeed, id equals R.id.admin_menu, and the exception message names that resource.
    missingId: {
      // id is assigned before each lookup, not after, so that when a break happens it always holds
      // the ID that was not found.
      id = R.id.AdmindegreeView;
      // Searches rootView's descendants for the ID. The target type is inferred from the variable,
      // so a view that has the ID but the wrong class throws ClassCastException here instead of
      // breaking out.
      ScrollView AdmindegreeView = ViewBindings.findChildViewById(rootView, id);
      if (AdmindegreeView == null) {
        break missingId;
      }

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

      id = R.id.anemometer_area;
      LinearLayout anemometerArea = ViewBindings.findChildViewById(rootView, id);
      if (anemometerArea == null) {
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

      // If several IDs are missing, only the first in this fixed order is reported, so fixing one
      // may expose the next on the following run.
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

      // Any view class is accepted for this ID because the variable is typed as View.
      id = R.id.title_dummy;
      View titleDummy = ViewBindings.findChildViewById(rootView, id);
      if (titleDummy == null) {
        break missingId;
      }

      id = R.id.tower_status_container;
      LinearLayout towerStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (towerStatusContainer == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.wind_info;
      TextView windInfo = ViewBindings.findChildViewById(rootView, id);
      if (windInfo == null) {
        break missingId;
      }

      // Last lookup; once it succeeds, control falls through to the return and never reaches the
      // exception code.
      id = R.id.wind_title;
      TextView windTitle = ViewBindings.findChildViewById(rootView, id);
      if (windTitle == null) {
        break missingId;
      }

      // The cast of rootView is where a root that is not a RelativeLayout fails, after all child
      // lookups have already succeeded.
      return new TowersystemLayoutBinding((RelativeLayout) rootView, AdmindegreeView, Admindegress,
          adminArea, adminCheck, adminMenu, adminOpen, adminPwdEdit, anemometerArea, anglesSettings,
          appUpdateArea, calStop, cardinalPoints, choicesite, choicetower, defaulSet, diffdegresslist,
          layoutDistance, logo, opNotice, progressBar, refresh, rightArea, scrollView, scrollViewRight,
          simul, sitelayout, sitename, tail, tailViews, threadStatus, title, titleDummy,
          towerStatusContainer, tvProgress, windInfo, windTitle);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its readable
    // package:type/entry form, so the message names the view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null or a partly filled binding, so bind never returns an
    // instance with missing views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
