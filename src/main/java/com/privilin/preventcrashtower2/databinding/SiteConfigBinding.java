/*
 * Wraps one inflated site_config layout and holds a typed reference to each of its 36 named child
 * views, so callers read widgets as fields instead of looking them up. A binding comes either from
 * inflate, which builds the tree from R.layout.site_config, or from bind on an existing tree. Both
 * paths end in bind, which resolves every ID once and hands the views to the private constructor.
 * After that the binding keeps no other state and does no further lookups, and every field points
 * into the same tree that getRoot returns.
 */
package com.privilin.preventcrashtower2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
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

/**
 * Implements ViewBinding so generic code can reach the layout through getRoot; instances come only
 * from bind, because the constructor is private.
 */
public final class SiteConfigBinding implements ViewBinding {
  /**
   * Top of the bound tree; kept private and exposed only through getRoot, which returns it typed
   * as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is final and is assigned once in the constructor from a lookup in bind
   * that must have succeeded, so none of them is null while the binding exists.
   */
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
  public final EditText editBaseTowerIdx;

  @NonNull
  public final EditText editSiteName;

  @NonNull
  public final EditText editTowercount;

  @NonNull
  public final Button exit;

  @NonNull
  public final EditText inclineOffset;

  @NonNull
  public final LinearLayout inclineOffsetAred;

  @NonNull
  public final EditText jibLength;

  /**
   * This class only exposes the list; it sets no adapter or listener on it.
   */
  @NonNull
  public final ListView lvTower;

  @NonNull
  public final RelativeLayout overlayArea;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final Button saveSite;

  @NonNull
  public final Button saveTower;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout sensorInfoArea;

  @NonNull
  public final LinearLayout siteArea;

  @NonNull
  public final EditText siteTopic;

  @NonNull
  public final TextView siteTopicTag;

  @NonNull
  public final LinearLayout towerCnt;

  @NonNull
  public final EditText towerHeight;

  @NonNull
  public final LinearLayout towerInfoArea;

  @NonNull
  public final TextView towername;

  /**
   * bind does not check that typeL and typeT sit inside radioGroup; it only requires that views
   * with these IDs exist somewhere under the root.
   */
  @NonNull
  public final RadioButton typeL;

  @NonNull
  public final RadioButton typeT;

  @NonNull
  public final EditText xDistance;

  @NonNull
  public final EditText yDistance;

  /**
   * Stores the looked-up views without checking them; bind is the only caller and has already
   * rejected nulls. Adding a view means adding a field, a parameter here, an assignment below and
   * a lookup in bind, with the argument order kept in step.
   */
  private SiteConfigBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout avoid1,
      @NonNull EditText avoid1Left, @NonNull EditText avoid1Right, @NonNull LinearLayout avoid2,
      @NonNull EditText avoid2Left, @NonNull EditText avoid2Right,
      @NonNull LinearLayout avoidArea, @NonNull CheckBox chkActive,
      @NonNull RelativeLayout chkActiveArea, @NonNull EditText cjibLength,
      @NonNull EditText compassOffset, @NonNull EditText editBaseTowerIdx,
      @NonNull EditText editSiteName, @NonNull EditText editTowercount, @NonNull Button exit,
      @NonNull EditText inclineOffset, @NonNull LinearLayout inclineOffsetAred,
      @NonNull EditText jibLength, @NonNull ListView lvTower, @NonNull RelativeLayout overlayArea,
      @NonNull RadioGroup radioGroup, @NonNull Button saveSite, @NonNull Button saveTower,
      @NonNull ScrollView scrollView, @NonNull LinearLayout sensorInfoArea,
      @NonNull LinearLayout siteArea, @NonNull EditText siteTopic, @NonNull TextView siteTopicTag,
      @NonNull LinearLayout towerCnt, @NonNull EditText towerHeight,
      @NonNull LinearLayout towerInfoArea, @NonNull TextView towername, @NonNull RadioButton typeL,
      @NonNull RadioButton typeT, @NonNull EditText xDistance, @NonNull EditText yDistance) {
    this.rootView = rootView;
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
    this.editBaseTowerIdx = editBaseTowerIdx;
    this.editSiteName = editSiteName;
    this.editTowercount = editTowercount;
    this.exit = exit;
    this.inclineOffset = inclineOffset;
    this.inclineOffsetAred = inclineOffsetAred;
    this.jibLength = jibLength;
    this.lvTower = lvTower;
    this.overlayArea = overlayArea;
    this.radioGroup = radioGroup;
    this.saveSite = saveSite;
    this.saveTower = saveTower;
    this.scrollView = scrollView;
    this.sensorInfoArea = sensorInfoArea;
    this.siteArea = siteArea;
    this.siteTopic = siteTopic;
    this.siteTopicTag = siteTopicTag;
    this.towerCnt = towerCnt;
    this.towerHeight = towerHeight;
    this.towerInfoArea = towerInfoArea;
    this.towername = towername;
    this.typeL = typeL;
    this.typeT = typeT;
    this.xDistance = xDistance;
    this.yDistance = yDistance;
  }

  /**
   * Returns the same LinearLayout that was given to bind, whether or not it has been attached to a
   * parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and comes back
   * detached; the caller must add getRoot() somewhere, for example with setContentView.
   */
  @NonNull
  public static SiteConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent, the addView
   * call throws NullPointerException after inflation has already happened.
   */
  @NonNull
  public static SiteConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching, so parent supplies layout
    // params but the returned view is the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.site_config, parent, false);
    // Attaching by hand after inflation keeps the value passed to bind equal to the layout root,
    // which bind needs because it casts that view to LinearLayout.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves all 36 child IDs under rootView in a fixed order and fails on the first one that is
   * absent. rootView must be the LinearLayout root of this layout, since it is cast to
   * LinearLayout once every lookup has succeeded.
   */
  @NonNull
  public static SiteConfigBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a break it still names the view that was
    // not found.
    int id;
    // Labeled block: each failed lookup breaks out to the error path below, and only a run that
    // passes every check reaches the return.
    missingId: {
      id = R.id.avoid1;
      // The result type is inferred from the local variable, so a view with this ID but of another
      // class fails here with ClassCastException rather than being reported as missing.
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
      // Example: if chk_active were absent, the first seven lookups succeed, the eighth leaves id
      // set to R.id.chk_active and breaks, and the message names that ID; the later IDs are never
      // checked.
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

      id = R.id.edit_baseTowerIdx;
      EditText editBaseTowerIdx = ViewBindings.findChildViewById(rootView, id);
      if (editBaseTowerIdx == null) {
        break missingId;
      }

      id = R.id.edit_siteName;
      EditText editSiteName = ViewBindings.findChildViewById(rootView, id);
      if (editSiteName == null) {
        break missingId;
      }

      id = R.id.edit_towercount;
      EditText editTowercount = ViewBindings.findChildViewById(rootView, id);
      if (editTowercount == null) {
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

      id = R.id.lv_tower;
      ListView lvTower = ViewBindings.findChildViewById(rootView, id);
      if (lvTower == null) {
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

      id = R.id.save_site;
      Button saveSite = ViewBindings.findChildViewById(rootView, id);
      if (saveSite == null) {
        break missingId;
      }

      id = R.id.save_tower;
      Button saveTower = ViewBindings.findChildViewById(rootView, id);
      if (saveTower == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sensor_info_area;
      LinearLayout sensorInfoArea = ViewBindings.findChildViewById(rootView, id);
      if (sensorInfoArea == null) {
        break missingId;
      }

      id = R.id.site_area;
      LinearLayout siteArea = ViewBindings.findChildViewById(rootView, id);
      if (siteArea == null) {
        break missingId;
      }

      id = R.id.site_topic;
      EditText siteTopic = ViewBindings.findChildViewById(rootView, id);
      if (siteTopic == null) {
        break missingId;
      }

      id = R.id.site_topic_tag;
      TextView siteTopicTag = ViewBindings.findChildViewById(rootView, id);
      if (siteTopicTag == null) {
        break missingId;
      }

      id = R.id.towerCnt;
      LinearLayout towerCnt = ViewBindings.findChildViewById(rootView, id);
      if (towerCnt == null) {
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

      // Last lookup; control falls through to the constructor call only when yDistance is also
      // found.
      id = R.id.y_distance;
      EditText yDistance = ViewBindings.findChildViewById(rootView, id);
      if (yDistance == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException if bind was given a tree whose root is another
      // ViewGroup, even though every child lookup passed.
      return new SiteConfigBinding((LinearLayout) rootView, avoid1, avoid1Left, avoid1Right,
          avoid2, avoid2Left, avoid2Right, avoidArea, chkActive, chkActiveArea, cjibLength,
          compassOffset, editBaseTowerIdx, editSiteName, editTowercount, exit, inclineOffset,
          inclineOffsetAred, jibLength, lvTower, overlayArea, radioGroup, saveSite, saveTower,
          scrollView, sensorInfoArea, siteArea, siteTopic, siteTopicTag, towerCnt, towerHeight,
          towerInfoArea, towername, typeL, typeT, xDistance, yDistance);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its full
    // package:id/entry form so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported as NullPointerException, in line with the @NonNull
    // promise on every field; callers never receive a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
