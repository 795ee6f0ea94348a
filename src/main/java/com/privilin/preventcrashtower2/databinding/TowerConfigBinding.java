/*
 * Binds the tower_config layout, whose root is a LinearLayout, to one object with a typed final
 * field for each of 37 views found under that root. Callers either call inflate, which builds the
 * view tree and hands it to bind, or call bind on a tree they already have. bind looks up every id
 * in a fixed order and builds the instance through the private constructor once all are found. If
 * a lookup fails, no instance is made and a NullPointerException names the first missing id.
 * getRoot returns the root view.
 */
package com.privilin.preventcrashtower2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privilin.preventcrashtower2.R;
import com.github.ybq.android.spinkit.SpinKitView;

/**
 * Instances come only from bind, because the constructor is private, so every field refers to a
 * view in the same tree.
 */
public final class TowerConfigBinding implements ViewBinding {
  /**
   * This is the view passed to bind. The cast at the end of bind throws ClassCastException if the
   * layout's root is not a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is final and set once in the constructor from a lookup in bind, so none
   * is null on a built binding.
   */
  @NonNull
  public final TextView afterSensorCompass;

  @NonNull
  public final TextView afterSensorIncline;

  @NonNull
  public final LinearLayout avoid1;

  @NonNull
  public final EditText avoid1Left;

  @NonNull
  public final EditText avoid1Right;

  @NonNull
  public final LinearLayout avoid2;

  @NonNull
  public final EditText avoid2Left;

  @NonNull
  public final EditText avoid2Right;

  @NonNull
  public final LinearLayout avoidArea;

  @NonNull
  public final CheckBox chkActive;

  @NonNull
  public final RelativeLayout chkActiveArea;

  @NonNull
  public final EditText cjibLength;

  @NonNull
  public final EditText compassOffset;

  @NonNull
  public final Button exit;

  @NonNull
  public final EditText inclineOffset;

  @NonNull
  public final LinearLayout inclineOffsetAred;

  @NonNull
  public final EditText jibLength;

  @NonNull
  public final RelativeLayout overlayArea;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final Button readsensor;

  @NonNull
  public final Button save;

  @NonNull
  public final Button saveCal;

  @NonNull
  public final TextView saveMent;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout sensorArea;

  @NonNull
  public final TextView sensorCompass;

  @NonNull
  public final TextView sensorIncline;

  @NonNull
  public final LinearLayout sensorInfoArea;

  /**
   * SpinKitView comes from the spinkit library, not the platform, so this class depends on that
   * library's view type.
   */
  @NonNull
  public final SpinKitView spinKit;

  @NonNull
  public final Button startCal;

  @NonNull
  public final EditText towerHeight;

  @NonNull
  public final LinearLayout towerInfoArea;

  @NonNull
  public final TextView towername;

  @NonNull
  public final RadioButton typeL;

  @NonNull
  public final RadioButton typeT;

  @NonNull
  public final EditText xDistance;

  @NonNull
  public final EditText yDistance;

  /**
   * Stores references without checking them; the non-null guarantee on every field rests entirely
   * on the lookups in bind.
   */
  private TowerConfigBinding(@NonNull LinearLayout rootView, @NonNull TextView afterSensorCompass,
      @NonNull TextView afterSensorIncline, @NonNull LinearLayout avoid1,
      @NonNull EditText avoid1Left, @NonNull EditText avoid1Right, @NonNull LinearLayout avoid2,
      @NonNull EditText avoid2Left, @NonNull EditText avoid2Right, @NonNull LinearLayout avoidArea,
      @NonNull CheckBox chkActive, @NonNull RelativeLayout chkActiveArea,
      @NonNull EditText cjibLength, @NonNull EditText compassOffset, @NonNull Button exit,
      @NonNull EditText inclineOffset, @NonNull LinearLayout inclineOffsetAred,
      @NonNull EditText jibLength, @NonNull RelativeLayout overlayArea,
      @NonNull RadioGroup radioGroup, @NonNull Button readsensor, @NonNull Button save,
      @NonNull Button saveCal, @NonNull TextView saveMent, @NonNull ScrollView scrollView,
      @NonNull LinearLayout sensorArea, @NonNull TextView sensorCompass,
      @NonNull TextView sensorIncline, @NonNull LinearLayout sensorInfoArea,
      @NonNull SpinKitView spinKit, @NonNull Button startCal, @NonNull EditText towerHeight,
      @NonNull LinearLayout towerInfoArea, @NonNull TextView towername, @NonNull RadioButton typeL,
      @NonNull RadioButton typeT, @NonNull EditText xDistance, @NonNull EditText yDistance) {
    this.rootView = rootView;
    this.afterSensorCompass = afterSensorCompass;
    this.afterSensorIncline = afterSensorIncline;
    this.avoid1 = avoid1;
    this.avoid1Left = avoid1Left;
    this.avoid1Right = avoid1Right;
    this.avoid2 = avoid2;
    this.avoid2Left = avoid2Left;
    this.avoid2Right = avoid2Right;
    this.avoidArea = avoidArea;
    this.chkActive = chkActive;
    this.chkActiveArea = chkActiveArea;
    this.cjibLength = cjibLength;
    this.compassOffset = compassOffset;
    this.exit = exit;
    this.inclineOffset = inclineOffset;
    this.inclineOffsetAred = inclineOffsetAred;
    this.jibLength = jibLength;
    this.overlayArea = overlayArea;
    this.radioGroup = radioGroup;
    this.readsensor = readsensor;
    this.save = save;
    this.saveCal = saveCal;
    this.saveMent = saveMent;
    this.scrollView = scrollView;
    this.sensorArea = sensorArea;
    this.sensorCompass = sensorCompass;
    this.sensorIncline = sensorIncline;
    this.sensorInfoArea = sensorInfoArea;
    this.spinKit = spinKit;
    this.startCal = startCal;
    this.towerHeight = towerHeight;
    this.towerInfoArea = towerInfoArea;
    this.towername = towername;
    this.typeL = typeL;
    this.typeT = typeT;
    this.xDistance = xDistance;
    this.yDistance = yDistance;
  }

  /**
   * Returns the same root object on every call, which lets code that holds any ViewBinding reach
   * the top view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and stays detached
   * until the caller adds it.
   */
  @NonNull
  public static TowerConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because addView is called on it
   * otherwise.
   */
  @NonNull
  public static TowerConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed, so LayoutInflater returns the inflated root rather than the parent.
    // A non-null parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.tower_config, parent, false);
    if (attachToParent) {
      // The root is attached before bind runs; bind searches only under the root, so it gives the
      // same result attached or not.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each call returns a new binding. Calling it twice on one root gives two objects that share the
   * same views.
   */
  @NonNull
  public static TowerConfigBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // break missingId leaves this block with id still set to the lookup that failed, skipping the
    // return and reaching the throw. For example, if chk_active is absent, the nine lookups before
    // it pass, id is R.id.chk_active at the break, and the message names chk_active.
    missingId: {
      id = R.id.after_sensor_compass;
      // findChildViewById returns null when no view with this id is under rootView. The assignment
      // to the typed local expects that view type, and a view of another class throws
      // ClassCastException here.
      TextView afterSensorCompass = ViewBindings.findChildViewById(rootView, id);
      if (afterSensorCompass == null) {
        break missingId;
      }

      id = R.id.after_sensor_incline;
      TextView afterSensorIncline = ViewBindings.findChildViewById(rootView, id);
      if (afterSensorIncline == null) {
        break missingId;
      }

      id = R.id.avoid1;
      LinearLayout avoid1 = ViewBindings.findChildViewById(rootView, id);
      if (avoid1 == null) {
        break missingId;
      }

      id = R.id.avoid1_left;
      EditText avoid1Left = ViewBindings.findChildViewById(rootView, id);
      if (avoid1Left == null) {
        break missingId;
      }

      id = R.id.avoid1_right;
      EditText avoid1Right = ViewBindings.findChildViewById(rootView, id);
      if (avoid1Right == null) {
        break missingId;
      }

      id = R.id.avoid2;
      LinearLayout avoid2 = ViewBindings.findChildViewById(rootView, id);
      if (avoid2 == null) {
        break missingId;
      }

      id = R.id.avoid2_left;
      EditText avoid2Left = ViewBindings.findChildViewById(rootView, id);
      if (avoid2Left == null) {
        break missingId;
      }

      id = R.id.avoid2_right;
      EditText avoid2Right = ViewBindings.findChildViewById(rootView, id);
      if (avoid2Right == null) {
        break missingId;
      }

      id = R.id.avoid_area;
      LinearLayout avoidArea = ViewBindings.findChildViewById(rootView, id);
      if (avoidArea == null) {
        break missingId;
      }

      id = R.id.chk_active;
      CheckBox chkActive = ViewBindings.findChildViewById(rootView, id);
      if (chkActive == null) {
        break missingId;
      }

      id = R.id.chk_active_area;
      RelativeLayout chkActiveArea = ViewBindings.findChildViewById(rootView, id);
      if (chkActiveArea == null) {
        break missingId;
      }

      id = R.id.cjib_length;
      EditText cjibLength = ViewBindings.findChildViewById(rootView, id);
      if (cjibLength == null) {
        break missingId;
      }

      id = R.id.compass_offset;
      EditText compassOffset = ViewBindings.findChildViewById(rootView, id);
      if (compassOffset == null) {
        break missingId;
      }

      id = R.id.exit;
      Button exit = ViewBindings.findChildViewById(rootView, id);
      if (exit == null) {
        break missingId;
      }

      id = R.id.incline_offset;
      EditText inclineOffset = ViewBindings.findChildViewById(rootView, id);
      if (inclineOffset == null) {
        break missingId;
      }

      id = R.id.incline_offset_ared;
      LinearLayout inclineOffsetAred = ViewBindings.findChildViewById(rootView, id);
      if (inclineOffsetAred == null) {
        break missingId;
      }

      id = R.id.jib_length;
      EditText jibLength = ViewBindings.findChildViewById(rootView, id);
      if (jibLength == null) {
        break missingId;
      }

      id = R.id.overlay_area;
      RelativeLayout overlayArea = ViewBindings.findChildViewById(rootView, id);
      if (overlayArea == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.readsensor;
      Button readsensor = ViewBindings.findChildViewById(rootView, id);
      if (readsensor == null) {
        break missingId;
      }

      id = R.id.save;
      Button save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.save_cal;
      Button saveCal = ViewBindings.findChildViewById(rootView, id);
      if (saveCal == null) {
        break missingId;
      }

      id = R.id.save_ment;
      TextView saveMent = ViewBindings.findChildViewById(rootView, id);
      if (saveMent == null) {
        break missingId;
      }

      // scrollView is searched for under rootView like every other id, and the root is cast to
      // LinearLayout afterwards, so the ScrollView is a descendant, not the root.
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sensor_area;
      LinearLayout sensorArea = ViewBindings.findChildViewById(rootView, id);
      if (sensorArea == null) {
        break missingId;
      }

      id = R.id.sensor_compass;
      TextView sensorCompass = ViewBindings.findChildViewById(rootView, id);
      if (sensorCompass == null) {
        break missingId;
      }

      id = R.id.sensor_incline;
      TextView sensorIncline = ViewBindings.findChildViewById(rootView, id);
      if (sensorIncline == null) {
        break missingId;
      }

      id = R.id.sensor_info_area;
      LinearLayout sensorInfoArea = ViewBindings.findChildViewById(rootView, id);
      if (sensorInfoArea == null) {
        break missingId;
      }

      id = R.id.spin_kit;
      SpinKitView spinKit = ViewBindings.findChildViewById(rootView, id);
      if (spinKit == null) {
        break missingId;
      }

      id = R.id.start_cal;
      Button startCal = ViewBindings.findChildViewById(rootView, id);
      if (startCal == null) {
        break missingId;
      }

      id = R.id.tower_height;
      EditText towerHeight = ViewBindings.findChildViewById(rootView, id);
      if (towerHeight == null) {
        break missingId;
      }

      id = R.id.tower_info_area;
      LinearLayout towerInfoArea = ViewBindings.findChildViewById(rootView, id);
      if (towerInfoArea == null) {
        break missingId;
      }

      id = R.id.towername;
      TextView towername = ViewBindings.findChildViewById(rootView, id);
      if (towername == null) {
        break missingId;
      }

      // type_l and type_t are checked one after another, so when both are missing only type_l is
      // reported, since lookups stop at the first gap.
      id = R.id.type_l;
      RadioButton typeL = ViewBindings.findChildViewById(rootView, id);
      if (typeL == null) {
        break missingId;
      }

      id = R.id.type_t;
      RadioButton typeT = ViewBindings.findChildViewById(rootView, id);
      if (typeT == null) {
        break missingId;
      }

      id = R.id.x_distance;
      EditText xDistance = ViewBindings.findChildViewById(rootView, id);
      if (xDistance == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all 37 ids were found.
      id = R.id.y_distance;
      EditText yDistance = ViewBindings.findChildViewById(rootView, id);
      if (yDistance == null) {
        break missingId;
      }

      // The root is cast only after every lookup has passed, so a missing child is reported before
      // a root of the wrong type would throw ClassCastException.
      return new TowerConfigBinding((LinearLayout) rootView, afterSensorCompass,
          afterSensorIncline, avoid1, avoid1Left, avoid1Right, avoid2, avoid2Left, avoid2Right,
          avoidArea, chkActive, chkActiveArea, cjibLength, compassOffset, exit, inclineOffset,
          inclineOffsetAred, jibLength, overlayArea, radioGroup, readsensor, save, saveCal, saveMent,
          scrollView, sensorArea, sensorCompass, sensorIncline, sensorInfoArea, spinKit, startCal,
          towerHeight, towerInfoArea, towername, typeL, typeT, xDistance, yDistance);
    }
    // getResourceName gives "package:type/entry", e.g. "com.privilin.preventcrashtower2:id/avoid1"
    // when avoid1 is absent, so the message names the layout id directly.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
