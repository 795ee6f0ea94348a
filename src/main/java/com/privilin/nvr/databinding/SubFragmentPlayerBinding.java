/*
 * Binds the sub_fragment_player layout, a RelativeLayout root holding four required children, one
 * of them a SpinKitView from an external library. inflate builds the tree and passes it to bind.
 * bind looks the children up in a fixed order and throws, naming the first absent ID, instead of
 * returning a partly filled binding.
 */
package com.privilin.nvr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privilin.nvr.R;
import com.github.ybq.android.spinkit.SpinKitView;

public final class SubFragmentPlayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout errorView;

  @NonNull
  public final TextView noLink;

  @NonNull
  public final FrameLayout player;

  /**
   * Typed to the library's SpinKitView, so the view under spin_kit in the layout must be that
   * class or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final SpinKitView spinKit;

  /**
   * Private so that only bind, after every lookup succeeded, can create an instance.
   */
  private SubFragmentPlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout errorView, @NonNull TextView noLink, @NonNull FrameLayout player,
      @NonNull SpinKitView spinKit) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.noLink = noLink;
    this.player = player;
    this.spinKit = spinKit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubFragmentPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubFragmentPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent if given; adding to it happens separately and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.sub_fragment_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubFragmentPlayerBinding bind(@NonNull View rootView) {
    int id;
    // errorView, no_link, player and spin_kit are tried in that order. If both player and spin_kit
    // were missing, only player is named, because the break leaves id at R.id.player.
    missingId: {
      id = R.id.errorView;
      RelativeLayout errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.no_link;
      TextView noLink = ViewBindings.findChildViewById(rootView, id);
      if (noLink == null) {
        break missingId;
      }

      id = R.id.player;
      FrameLayout player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.spin_kit;
      SpinKitView spinKit = ViewBindings.findChildViewById(rootView, id);
      if (spinKit == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups succeed, so a root that is not a
      // RelativeLayout fails with ClassCastException rather than the missing-view message.
      return new SubFragmentPlayerBinding((RelativeLayout) rootView, errorView, noLink, player,
          spinKit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
