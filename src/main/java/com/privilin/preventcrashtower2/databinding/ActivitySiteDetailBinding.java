/*
 * Holds typed references to the activity_site_detail layout's root LinearLayout and seven of its
 * descendant views, found by id. inflate builds the view tree and delegates to bind, and bind can
 * also wrap a tree that already exists. Lookups run in a fixed order, CloseBack first and
 * restaurant_top_card last, and the first absent id ends the search with an exception naming it,
 * so each field of a built instance is non-null.
 */
package com.privilin.preventcrashtower2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privilin.preventcrashtower2.R;

public final class ActivitySiteDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The uppercase name matches the R.id.CloseBack id it is read from.
   */
  @NonNull
  public final ImageView CloseBack;

  @NonNull
  public final Button allTower;

  @NonNull
  public final EditText edittext;

  @NonNull
  public final ImageView header;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout restaurantTopCard;

  private ActivitySiteDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView CloseBack,
      @NonNull Button allTower, @NonNull EditText edittext, @NonNull ImageView header,
      @NonNull TextView headerTitle, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout restaurantTopCard) {
    this.rootView = rootView;
    this.CloseBack = CloseBack;
    this.allTower = allTower;
    this.edittext = edittext;
    this.header = header;
    this.headerTitle = headerTitle;
    this.recyclerView = recyclerView;
    this.restaurantTopCard = restaurantTopCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySiteDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySiteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here lets it shape the root's layout params, while attachment waits for the
    // explicit addView below.
    View root = inflater.inflate(R.layout.activity_site_detail, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySiteDetailBinding bind(@NonNull View rootView) {
    // Holds the id most recently looked up, which is the missing one once a break occurs.
    int id;
    // Breaking out of this block skips the return and falls through to the throw.
    missingId: {
      id = R.id.CloseBack;
      ImageView CloseBack = ViewBindings.findChildViewById(rootView, id);
      if (CloseBack == null) {
        break missingId;
      }

      id = R.id.all_tower;
      Button allTower = ViewBindings.findChildViewById(rootView, id);
      if (allTower == null) {
        break missingId;
      }

      id = R.id.edittext;
      EditText edittext = ViewBindings.findChildViewById(rootView, id);
      if (edittext == null) {
        break missingId;
      }

      id = R.id.header;
      ImageView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.restaurant_top_card;
      RelativeLayout restaurantTopCard = ViewBindings.findChildViewById(rootView, id);
      if (restaurantTopCard == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view; the root must be a LinearLayout for the
      // cast.
      return new ActivitySiteDetailBinding((LinearLayout) rootView, CloseBack, allTower, edittext,
          header, headerTitle, recyclerView, restaurantTopCard);
    }
    // Example: a layout without header_title breaks at that check, so getResourceName receives
    // R.id.header_title and the thrown message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
