/*
 * Binds the total_player layout, a ConstraintLayout root, to twenty-one public fields, one of
 * which is itself a nested binding for the view under gridView. inflate creates the tree and hands
 * it to bind. bind resolves each child by ID in a fixed order and passes the gridView view to
 * GridViewBinding.bind. It either returns a binding whose fields are all set or throws, naming the
 * first ID not found. The root appears twice, as getRoot() and as the constraintLayout field.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privilin.nvr.R;
import com.google.android.material.card.MaterialCardView;

public final class TotalPlayerBinding implements ViewBinding {
  /**
   * Returned by getRoot(). The public field rootview, with a lower-case v, is a different object:
   * a RelativeLayout child found by ID.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView anemometerContent;

  @NonNull
  public final ImageView avgwindIcon;

  @NonNull
  public final TextView avgwindInfo;

  @NonNull
  public final TextView avgwindTitle;

  /**
   * Not looked up by ID: bind assigns it the root itself, so it is the same object getRoot()
   * returns.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Holds a binding object rather than a View; bind builds it from the view found under
   * R.id.gridView.
   */
  @NonNull
  public final GridViewBinding gridView;

  @NonNull
  public final Button layoutToggleButton;

  @NonNull
  public final LinearLayout leftContent;

  @NonNull
  public final ImageView maxwindIcon;

  @NonNull
  public final TextView maxwindInfo;

  @NonNull
  public final TextView maxwindTitle;

  @NonNull
  public final TextView noInternet;

  @NonNull
  public final RelativeLayout preventmain;

  @NonNull
  public final FrameLayout rightContent;

  /**
   * A child RelativeLayout found under R.id.rootview, distinct from the private rootView despite
   * the near-identical name.
   */
  @NonNull
  public final RelativeLayout rootview;

  @NonNull
  public final TextView tvTitle;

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
   * Private. The parameter order must match the call in bind, since many neighbouring parameters
   * share a type and a swap would still compile.
   */
  private TotalPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView anemometerContent, @NonNull ImageView avgwindIcon,
      @NonNull TextView avgwindInfo, @NonNull TextView avgwindTitle,
      @NonNull ConstraintLayout constraintLayout, @NonNull GridViewBinding gridView,
      @NonNull Button layoutToggleButton, @NonNull LinearLayout leftContent,
      @NonNull ImageView maxwindIcon, @NonNull TextView maxwindInfo,
      @NonNull TextView maxwindTitle, @NonNull TextView noInternet,
      @NonNull RelativeLayout preventmain, @NonNull FrameLayout rightContent,
      @NonNull RelativeLayout rootview, @NonNull TextView tvTitle, @NonNull LinearLayout windArea,
      @NonNull ImageView windIcon, @NonNull TextView windInfo, @NonNull TextView windSiteName,
      @NonNull TextView windTitle) {
    this.rootView = rootView;
    this.anemometerContent = anemometerContent;
    this.avgwindIcon = avgwindIcon;
    this.avgwindInfo = avgwindInfo;
    this.avgwindTitle = avgwindTitle;
    this.constraintLayout = constraintLayout;
    this.gridView = gridView;
    this.layoutToggleButton = layoutToggleButton;
    this.leftContent = leftContent;
    this.maxwindIcon = maxwindIcon;
    this.maxwindInfo = maxwindInfo;
    this.maxwindTitle = maxwindTitle;
    this.noInternet = noInternet;
    this.preventmain = preventmain;
    this.rightContent = rightContent;
    this.rootview = rootview;
    this.tvTitle = tvTitle;
    this.windArea = windArea;
    this.windIcon = windIcon;
    this.windInfo = windInfo;
    this.windSiteName = windSiteName;
    this.windTitle = windTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TotalPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TotalPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done below, and needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.total_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TotalPlayerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order. The first null breaks out with id still set to that ID,
    // and no later view is checked. For example, a layout lacking both avgwindIcon and windTitle
    // reports only avgwindIcon.
    missingId: {
      id = R.id.anemometerContent;
      // The generic lookup casts to the declared MaterialCardView type, so a different class under
      // this ID throws ClassCastException instead of taking the missing-view path.
      MaterialCardView anemometerContent = ViewBindings.findChildViewById(rootView, id);
      if (anemometerContent == null) {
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

      // The root is cast after four lookups have passed; a root that is not a ConstraintLayout
      // fails here with ClassCastException.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.gridView;
      // Looked up as a plain View because the field keeps a binding instead. The null check must
      // come before the view is passed on to GridViewBinding.bind.
      View gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }
      // The nested binding is created before the remaining lookups. If a later view is missing, it
      // is built and then dropped when the method throws.
      GridViewBinding binding_gridView = GridViewBinding.bind(gridView);

      id = R.id.layoutToggleButton;
      Button layoutToggleButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutToggleButton == null) {
        break missingId;
      }

      id = R.id.leftContent;
      LinearLayout leftContent = ViewBindings.findChildViewById(rootView, id);
      if (leftContent == null) {
        break missingId;
      }

      id = R.id.maxwindIcon;
      ImageView maxwindIcon = ViewBindings.findChildViewById(rootView, id);
      if (maxwindIcon == null) {
        break missingId;
      }

      id = R.id.maxwindInfo;
      TextView maxwindInfo = ViewBindings.findChildViewById(rootView, id);
      if (maxwindInfo == null) {
        break missingId;
      }

      id = R.id.maxwindTitle;
      TextView maxwindTitle = ViewBindings.findChildViewById(rootView, id);
      if (maxwindTitle == null) {
        break missingId;
      }

      id = R.id.no_internet;
      TextView noInternet = ViewBindings.findChildViewById(rootView, id);
      if (noInternet == null) {
        break missingId;
      }

      id = R.id.preventmain;
      RelativeLayout preventmain = ViewBindings.findChildViewById(rootView, id);
      if (preventmain == null) {
        break missingId;
      }

      id = R.id.rightContent;
      FrameLayout rightContent = ViewBindings.findChildViewById(rootView, id);
      if (rightContent == null) {
        break missingId;
      }

      id = R.id.rootview;
      RelativeLayout rootview = ViewBindings.findChildViewById(rootView, id);
      if (rootview == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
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

      id = R.id.windTitle;
      TextView windTitle = ViewBindings.findChildViewById(rootView, id);
      if (windTitle == null) {
        break missingId;
      }

      // binding_gridView, not the raw view, fills the gridView slot, and rootView and
      // constraintLayout receive the same root object.
      return new TotalPlayerBinding((ConstraintLayout) rootView, anemometerContent, avgwindIcon,
          avgwindInfo, avgwindTitle, constraintLayout, binding_gridView, layoutToggleButton,
          leftContent, maxwindIcon, maxwindInfo, maxwindTitle, noInternet, preventmain, rightContent,
          rootview, tvTitle, windArea, windIcon, windInfo, windSiteName, windTitle);
    }
    // id holds the ID of the failed lookup, so a missing windTitle gives "Missing required view
    // with ID: com.privilin.nvr:id/windTitle".
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so a binding with any field unset is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
