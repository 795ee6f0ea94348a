/*
 * Supplies an adapter that always reports zero items, so any list or grid built on it stays empty
 * and no row is ever asked for.
 */
package com.privilin.app.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * The adapter a dialog is built with. Only LISTHOLDER and GRIDHOLDER dialogs read it, and the
 * callers build VIEWHOLDER dialogs, so it holds no items.
 */
public class SimpleAdapter extends BaseAdapter {

    private final Context mContext;
    private final boolean mIsGrid;

    public SimpleAdapter(Context context, boolean isGrid) {
        mContext = context;
        mIsGrid = isGrid;
    }

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // With a count of zero no position exists, so this just hands back the recycled view.
        return convertView;
    }
}
