/*
 * Adds a fixed pixel margin around each RecyclerView item through getItemOffsets, taken either
 * from a raw pixel value or from a dimension resource.
 */
package com.privilin.app.recyclerview.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Gives every item the same gap on all four sides, so two neighbouring items end up two offsets
 * apart.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private int mItemOffset;

    public SpacesItemDecoration(int itemOffset) {
        mItemOffset = itemOffset;
    }

    public SpacesItemDecoration(Context aContext, int aItemOffsetId) {

        // Resolves the dimension resource to whole pixels for the current display density.
        this(aContext.getResources().getDimensionPixelSize(aItemOffsetId));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Example: an offset of 8 leaves 8 pixels at the list edges and 16 between neighbours; set
        // overwrites whatever super wrote.
        outRect.set(mItemOffset, mItemOffset, mItemOffset, mItemOffset);
    }
}
