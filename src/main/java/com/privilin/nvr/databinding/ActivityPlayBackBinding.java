/*
 * Wraps the activity_play_back layout in one object whose final fields hold its child views, so
 * callers reach them without repeated lookups. A caller either uses an inflate overload, which
 * inflates the layout and passes the new root to bind, or calls bind on a view tree it already
 * has. bind looks up all twelve required children by ID in a fixed order and builds the object
 * only when every one is found. The first ID with no matching view ends the lookup with a
 * NullPointerException naming that ID, so a built instance never holds a null field.
 */
package com.privilin.nvr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privilin.nvr.R;
import com.privilin.nvr.Views.Controls.player.DoVideoPlayer;

public final class ActivityPlayBackBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the given root to FrameLayout only after every child is found,
   * so a root of another type fails there with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout btnPlay;

  @NonNull
  public final ImageView btnPlayIm;

  @NonNull
  public final FrameLayout btnSpeedDown;

  @NonNull
  public final FrameLayout btnSpeedUp;

  @NonNull
  public final TextView currentSpeed;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final ScrollView notPlayerContainer;

  /**
   * findChildViewById is generic, so if the view under R.id.player is not a DoVideoPlayer, the
   * assignment in bind throws ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final DoVideoPlayer player;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final FrameLayout submitUrl;

  @NonNull
  public final SeekBar timeLine;

  @NonNull
  public final EditText urlInput;

  /**
   * Private so instances come only from bind, which has already checked each argument for null.
   */
  private ActivityPlayBackBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout btnPlay,
      @NonNull ImageView btnPlayIm, @NonNull FrameLayout btnSpeedDown,
      @NonNull FrameLayout btnSpeedUp, @NonNull TextView currentSpeed, @NonNull TextView endTime,
      @NonNull ScrollView notPlayerContainer, @NonNull DoVideoPlayer player,
      @NonNull TextView startTime, @NonNull FrameLayout submitUrl, @NonNull SeekBar timeLine,
      @NonNull EditText urlInput) {
    this.rootView = rootView;
    this.btnPlay = btnPlay;
    this.btnPlayIm = btnPlayIm;
    this.btnSpeedDown = btnSpeedDown;
    this.btnSpeedUp = btnSpeedUp;
    this.currentSpeed = currentSpeed;
    this.endTime = endTime;
    this.notPlayerContainer = notPlayerContainer;
    this.player = player;
    this.startTime = startTime;
    this.submitUrl = submitUrl;
    this.timeLine = timeLine;
    this.urlInput = urlInput;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout params on the XML root are not resolved against any
   * container; use the three-argument overload when the future parent is known.
   */
  @NonNull
  public static ActivityPlayBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // the parent; parent only supplies layout params, and attaching is left to addView below.
    View root = inflater.inflate(R.layout.activity_play_back, parent, false);
    // parent is dereferenced here despite being @Nullable, so passing true requires a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayBackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID not found,
    // skipping the constructor and falling through to the error path.
    missingId: {
      // Lookups run in this order, so when several views are missing the error names the earliest,
      // e.g. btnPlay is reported before urlInput.
      id = R.id.btnPlay;
      FrameLayout btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.btnPlayIm;
      ImageView btnPlayIm = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayIm == null) {
        break missingId;
      }

      id = R.id.btnSpeedDown;
      FrameLayout btnSpeedDown = ViewBindings.findChildViewById(rootView, id);
      if (btnSpeedDown == null) {
        break missingId;
      }

      id = R.id.btnSpeedUp;
      FrameLayout btnSpeedUp = ViewBindings.findChildViewById(rootView, id);
      if (btnSpeedUp == null) {
        break missingId;
      }

      id = R.id.currentSpeed;
      TextView currentSpeed = ViewBindings.findChildViewById(rootView, id);
      if (currentSpeed == null) {
        break missingId;
      }

      id = R.id.endTime;
      TextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.notPlayerContainer;
      ScrollView notPlayerContainer = ViewBindings.findChildViewById(rootView, id);
      if (notPlayerContainer == null) {
        break missingId;
      }

      id = R.id.player;
      DoVideoPlayer player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.startTime;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.submitUrl;
      FrameLayout submitUrl = ViewBindings.findChildViewById(rootView, id);
      if (submitUrl == null) {
        break missingId;
      }

      id = R.id.timeLine;
      SeekBar timeLine = ViewBindings.findChildViewById(rootView, id);
      if (timeLine == null) {
        break missingId;
      }

      id = R.id.urlInput;
      EditText urlInput = ViewBindings.findChildViewById(rootView, id);
      if (urlInput == null) {
        break missingId;
      }

      return new ActivityPlayBackBinding((FrameLayout) rootView, btnPlay, btnPlayIm, btnSpeedDown,
          btnSpeedUp, currentSpeed, endTime, notPlayerContainer, player, startTime, submitUrl,
          timeLine, urlInput);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message; it
    // throws Resources.NotFoundException if the ID is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
