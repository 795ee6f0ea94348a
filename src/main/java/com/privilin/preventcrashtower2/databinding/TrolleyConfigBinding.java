/*
 * Gives typed access to the views of the trolley_config layout. inflate turns the layout into a
 * view tree and hands its root to bind. bind looks up each required child by resource id in a
 * fixed order and passes the results to the private constructor, which stores the root plus
 * thirty-two public view fields. If any required id is missing, bind stops at the first gap and
 * throws, so a binding is never built with a null field. The root must be a LinearLayout, and that
 * same root object also fills mainlayout.
 */
package com.privilin.preventcrashtower2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.google.android.material.card.MaterialCardView;

/**
 * This class holds all the view objects for trolley_config.xml
 */
public final class TrolleyConfigBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the very object also stored in
   * mainlayout, because bind passes the same cast root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field is final. Because bind only reaches the constructor after every lookup
   * succeeded, each field is also non-null, so callers can read them without null checks and they
   * never change after construction.
   */
  @NonNull
  public final Button calStart;

  @NonNull
  public final MaterialCardView calibrationgCard;

  @NonNull
  public final Button clearText;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView currentValue;

  @NonNull
  public final RadioButton dirBackward;

  @NonNull
  public final RadioButton dirForward;

  @NonNull
  public final EditText editMaxCount;

  @NonNull
  public final EditText editPeriodPolling;

  @NonNull
  public final Button exit;

  @NonNull
  public final LinearLayout infoArea;

  @NonNull
  public final ScrollView logScrollview;

  /**
   * Unlike the other fields, this one is not searched for by id; bind assigns the root view itself
   * here, so mainlayout == getRoot().
   */
  @NonNull
  public final LinearLayout mainlayout;

  @NonNull
  public final TextView maxValue;

  @NonNull
  public final RelativeLayout overlayArea;

  @NonNull
  public final TextView preCurrentValue;

  @NonNull
  public final TextView prePreviousValue;

  @NonNull
  public final TextView preSquenceValue;

  @NonNull
  public final TextView previousValue;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final Button reqDistanceStart;

  @NonNull
  public final Button reqDistanceStop;

  @NonNull
  public final Button save;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout sensorArea;

  @NonNull
  public final LinearLayout sensorInfoArea;

  @NonNull
  public final Button setEnd;

  @NonNull
  public final Button setOrgin;

  @NonNull
  public final TextView squenceValue;

  @NonNull
  public final LinearLayout towerInfoArea;

  @NonNull
  public final TextView towername;

  @NonNull
  public final MaterialCardView trolleySensingCard;

  /**
   * Private, so in this class instances come only from bind, which has already checked every
   * argument for null. The constructor just copies each argument into the matching field with no
   * checks of its own.
   */
  private TrolleyConfigBinding(@NonNull LinearLayout rootView, @NonNull Button calStart,
      @NonNull MaterialCardView calibrationgCard, @NonNull Button clearText,
      @NonNull LinearLayout content, @NonNull TextView currentValue,
      @NonNull RadioButton dirBackward, @NonNull RadioButton dirForward,
      @NonNull EditText editMaxCount, @NonNull EditText editPeriodPolling, @NonNull Button exit,
      @NonNull LinearLayout infoArea, @NonNull ScrollView logScrollview,
      @NonNull LinearLayout mainlayout, @NonNull TextView maxValue,
      @NonNull RelativeLayout overlayArea, @NonNull TextView preCurrentValue,
      @NonNull TextView prePreviousValue, @NonNull TextView preSquenceValue,
      @NonNull TextView previousValue, @NonNull RadioGroup radioGroup,
      @NonNull Button reqDistanceStart, @NonNull Button reqDistanceStop, @NonNull Button save,
      @NonNull ScrollView scrollView, @NonNull LinearLayout sensorArea,
      @NonNull LinearLayout sensorInfoArea, @NonNull Button setEnd, @NonNull Button setOrgin,
      @NonNull TextView squenceValue, @NonNull LinearLayout towerInfoArea,
      @NonNull TextView towername, @NonNull MaterialCardView trolleySensingCard) {
    this.rootView = rootView;
    this.calStart = calStart;
    this.calibrationgCard = calibrationgCard;
    this.clearText = clearText;
    this.content = content;
    this.currentValue = currentValue;
    this.dirBackward = dirBackward;
    this.dirForward = dirForward;
    this.editMaxCount = editMaxCount;
    this.editPeriodPolling = editPeriodPolling;
    this.exit = exit;
    this.infoArea = infoArea;
    this.logScrollview = logScrollview;
    this.mainlayout = mainlayout;
    this.maxValue = maxValue;
    this.overlayArea = overlayArea;
    this.preCurrentValue = preCurrentValue;
    this.prePreviousValue = prePreviousValue;
    this.preSquenceValue = preSquenceValue;
    this.previousValue = previousValue;
    this.radioGroup = radioGroup;
    this.reqDistanceStart = reqDistanceStart;
    this.reqDistanceStop = reqDistanceStop;
    this.save = save;
    this.scrollView = scrollView;
    this.sensorArea = sensorArea;
    this.sensorInfoArea = sensorInfoArea;
    this.setEnd = setEnd;
    this.setOrgin = setOrgin;
    this.squenceValue = squenceValue;
    this.towerInfoArea = towerInfoArea;
    this.towername = towername;
    this.trolleySensingCard = trolleySensingCard;
  }

  /**
   * Returns the root that bind received, typed as LinearLayout, which is the top of the bound view
   * tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching, so the root's XML layout parameters
   * are not applied against any container; the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static TrolleyConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrolleyConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater still uses parent to build the root's
    // layout parameters but returns the new root rather than the parent. Attaching is done
    // explicitly below, and bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.trolley_config, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException. With false, a null parent is accepted.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so if a lookup fails, the root has still been added to
    // parent.
    return bind(root);
  }

  /**
   * Also usable on a root inflated elsewhere. rootView must be a LinearLayout containing every id
   * checked below, or this throws instead of returning a partial binding.
   */
  @NonNull
  public static TrolleyConfigBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id it is about to search for in id before searching, so when a lookup
    // returns null the break leaves id naming exactly that view, and the code after the block
    // turns it into the error message. Checks run in the order written, so if both cal_start and
    // save were absent, only cal_start would be reported.
    missingId: {
      id = R.id.cal_start;
      Button calStart = ViewBindings.findChildViewById(rootView, id);
      if (calStart == null) {
        break missingId;
      }

      id = R.id.calibrationg_card;
      MaterialCardView calibrationgCard = ViewBindings.findChildViewById(rootView, id);
      if (calibrationgCard == null) {
        break missingId;
      }

      id = R.id.clear_text;
      Button clearText = ViewBindings.findChildViewById(rootView, id);
      if (clearText == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.current_value;
      TextView currentValue = ViewBindings.findChildViewById(rootView, id);
      if (currentValue == null) {
        break missingId;
      }

      id = R.id.dirBackward;
      RadioButton dirBackward = ViewBindings.findChildViewById(rootView, id);
      if (dirBackward == null) {
        break missingId;
      }

      id = R.id.dirForward;
      RadioButton dirForward = ViewBindings.findChildViewById(rootView, id);
      if (dirForward == null) {
        break missingId;
      }

      id = R.id.edit_max_count;
      EditText editMaxCount = ViewBindings.findChildViewById(rootView, id);
      if (editMaxCount == null) {
        break missingId;
      }

      id = R.id.edit_period_polling;
      EditText editPeriodPolling = ViewBindings.findChildViewById(rootView, id);
      if (editPeriodPolling == null) {
        break missingId;
      }

      id = R.id.exit;
      Button exit = ViewBindings.findChildViewById(rootView, id);
      if (exit == null) {
        break missingId;
      }

      id = R.id.info_area;
      LinearLayout infoArea = ViewBindings.findChildViewById(rootView, id);
      if (infoArea == null) {
        break missingId;
      }

      id = R.id.log_scrollview;
      ScrollView logScrollview = ViewBindings.findChildViewById(rootView, id);
      if (logScrollview == null) {
        break missingId;
      }

      // The root is cast directly instead of being searched for, so a root that is not a
      // LinearLayout fails here with a ClassCastException. That happens only after cal_start
      // through log_scrollview have all been found; a view missing earlier in the list is reported
      // first.
      LinearLayout mainlayout = (LinearLayout) rootView;

      id = R.id.max_value;
      TextView maxValue = ViewBindings.findChildViewById(rootView, id);
      if (maxValue == null) {
        break missingId;
      }

      id = R.id.overlay_area;
      RelativeLayout overlayArea = ViewBindings.findChildViewById(rootView, id);
      if (overlayArea == null) {
        break missingId;
      }

      id = R.id.pre_current_value;
      TextView preCurrentValue = ViewBindings.findChildViewById(rootView, id);
      if (preCurrentValue == null) {
        break missingId;
      }

      id = R.id.pre_previous_value;
      TextView prePreviousValue = ViewBindings.findChildViewById(rootView, id);
      if (prePreviousValue == null) {
        break missingId;
      }

      id = R.id.pre_squence_value;
      TextView preSquenceValue = ViewBindings.findChildViewById(rootView, id);
      if (preSquenceValue == null) {
        break missingId;
      }

      id = R.id.previous_value;
      TextView previousValue = ViewBindings.findChildViewById(rootView, id);
      if (previousValue == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.req_distance_start;
      Button reqDistanceStart = ViewBindings.findChildViewById(rootView, id);
      if (reqDistanceStart == null) {
        break missingId;
      }

      id = R.id.req_distance_stop;
      Button reqDistanceStop = ViewBindings.findChildViewById(rootView, id);
      if (reqDistanceStop == null) {
        break missingId;
      }

      id = R.id.save;
      Button save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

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

      id = R.id.sensor_info_area;
      LinearLayout sensorInfoArea = ViewBindings.findChildViewById(rootView, id);
      if (sensorInfoArea == null) {
        break missingId;
      }

      id = R.id.set_end;
      Button setEnd = ViewBindings.findChildViewById(rootView, id);
      if (setEnd == null) {
        break missingId;
      }

      id = R.id.set_orgin;
      Button setOrgin = ViewBindings.findChildViewById(rootView, id);
      if (setOrgin == null) {
        break missingId;
      }

      id = R.id.squence_value;
      TextView squenceValue = ViewBindings.findChildViewById(rootView, id);
      if (squenceValue == null) {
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

      id = R.id.trolley_sensing_card;
      MaterialCardView trolleySensingCard = ViewBindings.findChildViewById(rootView, id);
      if (trolleySensingCard == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view. The root cast here repeats the one
      // already made for mainlayout.
      return new TrolleyConfigBinding((LinearLayout) rootView, calStart, calibrationgCard,
          clearText, content, currentValue, dirBackward, dirForward, editMaxCount,
          editPeriodPolling, exit, infoArea, logScrollview, mainlayout, maxValue, overlayArea,
          preCurrentValue, prePreviousValue, preSquenceValue, previousValue, radioGroup,
          reqDistanceStart, reqDistanceStop, save, scrollView, sensorArea, sensorInfoArea, setEnd,
          setOrgin, squenceValue, towerInfoArea, towername, trolleySensingCard);
    }
    // getResourceName gives the full resource name, e.g.
    // "com.privilin.preventcrashtower2:id/cal_start" when cal_start is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is used even though nothing was dereferenced, so code that wants to
    // handle a missing view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
