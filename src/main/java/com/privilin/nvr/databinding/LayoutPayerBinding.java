/*
 * Gives typed, ready-made access to the views of R.layout.layout_payer: a FrameLayout root plus
 * seventeen required child views, including layouts, image views, a ProgressBar and a MediaPlayer
 * view from veg.mediaplayer.sdk. Either inflate overload builds the tree and passes its root to
 * bind, which finds each child by id once, in a fixed order, and then calls the private
 * constructor. Callers then read the public final fields instead of repeating findViewById
 * lookups. The fields are final, so the references set at construction never change.
 */
package com.privilin.nvr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privilin.nvr.R;

import veg.mediaplayer.sdk.MediaPlayer;

public final class LayoutPayerBinding implements ViewBinding {
  /**
   * Private so the root is reached only through getRoot, the method the ViewBinding interface
   * requires.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bottonsPanel;

  @NonNull
  public final FrameLayout btnAspect;

  @NonNull
  public final ImageView btnAspectImage;

  @NonNull
  public final FrameLayout btnFullScreeen;

  @NonNull
  public final ImageView btnFullScreeenImage;

  @NonNull
  public final FrameLayout btnLock;

  @NonNull
  public final FrameLayout btnPlayPause;

  @NonNull
  public final ImageView btnPlayPauseImage;

  @NonNull
  public final FrameLayout btnPtz;

  @NonNull
  public final ImageView btnPtzImage;

  @NonNull
  public final ImageView btnUnLock;

  @NonNull
  public final ImageView cloudPlayerViewMode2PlayerLock;

  @NonNull
  public final ImageView cloudPlayerViewMode2PlayerNext;

  @NonNull
  public final ImageView cloudPlayerViewMode2PlayerPrev;

  @NonNull
  public final FrameLayout mediaCtrl;

  @NonNull
  public final ProgressBar playerProgress;

  /**
   * bind assigns the looked-up view to this type through a generic return, so the layout must
   * declare this id with a MediaPlayer view; any other view class fails with a ClassCastException
   * inside bind.
   */
  @NonNull
  public final MediaPlayer playerSdk;

  private LayoutPayerBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout bottonsPanel,
      @NonNull FrameLayout btnAspect, @NonNull ImageView btnAspectImage,
      @NonNull FrameLayout btnFullScreeen, @NonNull ImageView btnFullScreeenImage,
      @NonNull FrameLayout btnLock, @NonNull FrameLayout btnPlayPause,
      @NonNull ImageView btnPlayPauseImage, @NonNull FrameLayout btnPtz,
      @NonNull ImageView btnPtzImage, @NonNull ImageView btnUnLock,
      @NonNull ImageView cloudPlayerViewMode2PlayerLock,
      @NonNull ImageView cloudPlayerViewMode2PlayerNext,
      @NonNull ImageView cloudPlayerViewMode2PlayerPrev, @NonNull FrameLayout mediaCtrl,
      @NonNull ProgressBar playerProgress, @NonNull MediaPlayer playerSdk) {
    this.rootView = rootView;
    this.bottonsPanel = bottonsPanel;
    this.btnAspect = btnAspect;
    this.btnAspectImage = btnAspectImage;
    this.btnFullScreeen = btnFullScreeen;
    this.btnFullScreeenImage = btnFullScreeenImage;
    this.btnLock = btnLock;
    this.btnPlayPause = btnPlayPause;
    this.btnPlayPauseImage = btnPlayPauseImage;
    this.btnPtz = btnPtz;
    this.btnPtzImage = btnPtzImage;
    this.btnUnLock = btnUnLock;
    this.cloudPlayerViewMode2PlayerLock = cloudPlayerViewMode2PlayerLock;
    this.cloudPlayerViewMode2PlayerNext = cloudPlayerViewMode2PlayerNext;
    this.cloudPlayerViewMode2PlayerPrev = cloudPlayerViewMode2PlayerPrev;
    this.mediaCtrl = mediaCtrl;
    this.playerProgress = playerProgress;
    this.playerSdk = playerSdk;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root receives no LayoutParams from a container and stays
   * detached until the caller adds it somewhere.
   */
  @NonNull
  public static LayoutPayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout attributes build LayoutParams for that container type.
    // Passing false makes inflate return the layout's own root rather than parent, which bind
    // needs because it casts that root to FrameLayout.
    View root = inflater.inflate(R.layout.layout_payer, parent, false);
    // addView is reached only when attachToParent is true, so that case needs a non-null parent;
    // attaching here, after inflation, keeps the returned root as the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView's descendants with ViewBindings.findChildViewById, which returns null for an
   * id it cannot find. The checks run in the order the fields are declared, and only the first
   * missing id is reported; later ids are not examined after a miss.
   */
  @NonNull
  public static LayoutPayerBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then names it.
    int id;
    missingId: {
      // id is overwritten before each lookup, so when a break leaves the block it still holds the
      // id that failed.
      id = R.id.bottonsPanel;
      LinearLayout bottonsPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottonsPanel == null) {
        break missingId;
      }

      id = R.id.btnAspect;
      FrameLayout btnAspect = ViewBindings.findChildViewById(rootView, id);
      if (btnAspect == null) {
        break missingId;
      }

      id = R.id.btnAspectImage;
      ImageView btnAspectImage = ViewBindings.findChildViewById(rootView, id);
      if (btnAspectImage == null) {
        break missingId;
      }

      id = R.id.btnFullScreeen;
      FrameLayout btnFullScreeen = ViewBindings.findChildViewById(rootView, id);
      if (btnFullScreeen == null) {
        break missingId;
      }

      id = R.id.btnFullScreeenImage;
      ImageView btnFullScreeenImage = ViewBindings.findChildViewById(rootView, id);
      if (btnFullScreeenImage == null) {
        break missingId;
      }

      id = R.id.btnLock;
      FrameLayout btnLock = ViewBindings.findChildViewById(rootView, id);
      if (btnLock == null) {
        break missingId;
      }

      id = R.id.btnPlayPause;
      FrameLayout btnPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayPause == null) {
        break missingId;
      }

      id = R.id.btnPlayPauseImage;
      ImageView btnPlayPauseImage = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayPauseImage == null) {
        break missingId;
      }

      id = R.id.btnPtz;
      FrameLayout btnPtz = ViewBindings.findChildViewById(rootView, id);
      if (btnPtz == null) {
        break missingId;
      }

      id = R.id.btnPtzImage;
      ImageView btnPtzImage = ViewBindings.findChildViewById(rootView, id);
      if (btnPtzImage == null) {
        break missingId;
      }

      id = R.id.btnUnLock;
      ImageView btnUnLock = ViewBindings.findChildViewById(rootView, id);
      if (btnUnLock == null) {
        break missingId;
      }

      id = R.id.cloud_player_view_mode2_player_lock;
      ImageView cloudPlayerViewMode2PlayerLock = ViewBindings.findChildViewById(rootView, id);
      if (cloudPlayerViewMode2PlayerLock == null) {
        break missingId;
      }

      id = R.id.cloud_player_view_mode2_player_next;
      ImageView cloudPlayerViewMode2PlayerNext = ViewBindings.findChildViewById(rootView, id);
      if (cloudPlayerViewMode2PlayerNext == null) {
        break missingId;
      }

      id = R.id.cloud_player_view_mode2_player_prev;
      ImageView cloudPlayerViewMode2PlayerPrev = ViewBindings.findChildViewById(rootView, id);
      if (cloudPlayerViewMode2PlayerPrev == null) {
        break missingId;
      }

      id = R.id.mediaCtrl;
      FrameLayout mediaCtrl = ViewBindings.findChildViewById(rootView, id);
      if (mediaCtrl == null) {
        break missingId;
      }

      id = R.id.playerProgress;
      ProgressBar playerProgress = ViewBindings.findChildViewById(rootView, id);
      if (playerProgress == null) {
        break missingId;
      }

      id = R.id.playerSdk;
      MediaPlayer playerSdk = ViewBindings.findChildViewById(rootView, id);
      if (playerSdk == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout; any other root class makes this cast throw
      // ClassCastException even though all children were found.
      return new LayoutPayerBinding((FrameLayout) rootView, bottonsPanel, btnAspect,
          btnAspectImage, btnFullScreeen, btnFullScreeenImage, btnLock, btnPlayPause,
          btnPlayPauseImage, btnPtz, btnPtzImage, btnUnLock, cloudPlayerViewMode2PlayerLock,
          cloudPlayerViewMode2PlayerNext, cloudPlayerViewMode2PlayerPrev, mediaCtrl, playerProgress,
          playerSdk);
    }
    // Turns the failed id into its full resource name for the message. For example, if
    // bottonsPanel is found but btnAspect is not, id holds R.id.btnAspect and the exception reads
    // "Missing required view with ID: " followed by a name ending in ":id/btnAspect".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
