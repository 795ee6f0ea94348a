/*
 * Binds the row_counter layout, whose root is a LinearLayout, to six TextView fields. inflate
 * builds the row, attaches it to parent only when asked, and calls bind. bind looks up each id in
 * order and either builds the binding or throws a NullPointerException with the resource name of
 * the first id that returned null.
 */
package com.privilin.preventcrashtower2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privilin.preventcrashtower2.R;

public final class RowCounterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView array2;

  @NonNull
  public final TextView array3;

  @NonNull
  public final TextView array4;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView desCnt;

  /**
   * Every parameter is a TextView, so the argument order in bind is all that ties each view to its
   * field; a swapped pair would compile and bind the wrong view to a field.
   */
  private RowCounterBinding(@NonNull LinearLayout rootView, @NonNull TextView array2,
      @NonNull TextView array3, @NonNull TextView array4, @NonNull TextView cancel,
      @NonNull TextView confirm, @NonNull TextView desCnt) {
    this.rootView = rootView;
    this.array2 = array2;
    this.array3 = array3;
    this.array4 = array4;
    this.cancel = cancel;
    this.confirm = confirm;
    this.desCnt = desCnt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCounterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_counter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCounterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // id is updated before each lookup so that a break leaves it naming the failed view. For
      // example, a missing cancel stops the search with id equal to R.id.cancel, and confirm and
      // des_cnt are never checked.
      id = R.id.array2;
      TextView array2 = ViewBindings.findChildViewById(rootView, id);
      if (array2 == null) {
        break missingId;
      }

      id = R.id.array3;
      TextView array3 = ViewBindings.findChildViewById(rootView, id);
      if (array3 == null) {
        break missingId;
      }

      id = R.id.array4;
      TextView array4 = ViewBindings.findChildViewById(rootView, id);
      if (array4 == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.des_cnt;
      TextView desCnt = ViewBindings.findChildViewById(rootView, id);
      if (desCnt == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all six lookups, so a root of a different type
      // fails here with ClassCastException.
      return new RowCounterBinding((LinearLayout) rootView, array2, array3, array4, cancel, confirm,
          desCnt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
