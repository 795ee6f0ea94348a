/*
 * A RecyclerView that always ends up with a layout manager, so an adapter can be set without
 * further setup.
 */
package de.welbevik.ning.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The list view of the scanner's screens (fragment_deviceinfo_list @id/list). A vertical
 * LinearLayoutManager is set unless the layout names one with app:layoutManager.
 */
public class RecyclerViewCommon extends RecyclerView {
  public RecyclerViewCommon(Context context) {
    this(context, null);
  }

  public RecyclerViewCommon(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public RecyclerViewCommon(Context context, @Nullable AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    // RecyclerView's own constructor has already created any manager named in the attributes. This
    // check only fills in when none was named, which includes building from code with null attrs.
    if (getLayoutManager() == null) {
      setLayoutManager(new LinearLayoutManager(context));
    }
  }
}
