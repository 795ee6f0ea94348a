/*
 * Binds the fragment_item layout, exposing its RelativeLayout root both through getRoot and as the
 * public field itemroot. The inflate overloads load the layout and delegate to bind, which rejects
 * a null root and casts it.
 */
package com.privilin.nvr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privilin.nvr.R;

public final class FragmentItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Always the same object as the private root, since bind takes it from the root by cast rather
   * than by a child lookup.
   */
  @NonNull
  public final RelativeLayout itemroot;

  private FragmentItemBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout itemroot) {
    this.rootView = rootView;
    this.itemroot = itemroot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItemBinding bind(@NonNull View rootView) {
    // The casts below accept null, so this check is what stops a binding made of null references.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RelativeLayout itemroot = (RelativeLayout) rootView;

    return new FragmentItemBinding((RelativeLayout) rootView, itemroot);
  }
}
