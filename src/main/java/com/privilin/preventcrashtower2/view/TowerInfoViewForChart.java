/*
 * Builds a variant of TowerInfoView whose rows are TowerDistanceListView instances, for chart
 * screens. Rows go into the inherited towerViews container and mViews map, so the inherited
 * removeAllViews also clears them. setView overrides the parent's version, while the
 * three-argument setViewSmall is an overload that takes no TextType.
 */
package com.privilin.preventcrashtower2.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.privilin.preventcrashtower2.R;
import com.privilin.preventcrashtower2.model.TowerInfo;
import com.privilin.preventcrashtower2.model.TowerType;

public class TowerInfoViewForChart extends TowerInfoView {

    public TowerInfoViewForChart(Context context) {
        this(context, null);
    }

    public TowerInfoViewForChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TowerInfoViewForChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Overrides the hook that the parent constructor calls; it stays empty here too.
     */
    public void initStatus() {

    }

    public void setView(int id, TowerInfo towerInfo) {

        ViewGroup.LayoutParams param = binding.towerViews.getLayoutParams();
        param.width = LayoutParams.MATCH_PARENT;
        param.height = LayoutParams.WRAP_CONTENT;

        // Unlike the parent's setView, no resizing or top padding is applied to this row.
        TowerDistanceListView v = new TowerDistanceListView(mContext);
        v.setId(id);
        v.setTitle(getResources().getString(R.string.tower_format3, towerInfo.getId(), TowerType.valueOfDescription(towerInfo.getTowerType()).getTypeDes().substring(0, 1)));

        mViews.put(id, v);
        binding.towerViews.addView(v, param);
    }

    /**
     * The signature differs from the parent's four-argument setViewSmall, so this method overloads
     * it; a call that passes a TextType still reaches the parent and gets a
     * TowerAttributeView2Small.
     */
    public void setViewSmall(int id, TowerInfo towerInfo, int status) {

        ViewGroup.LayoutParams param = binding.towerViews.getLayoutParams();
        param.width = LayoutParams.MATCH_PARENT;
        param.height = LayoutParams.WRAP_CONTENT;

        TowerDistanceListView v = new TowerDistanceListView(mContext);
        v.setId(id);
        v.setTitle(getResources().getString(R.string.tower_format3, towerInfo.getId(), TowerType.valueOfDescription(towerInfo.getTowerType()).getTypeDes().substring(0, 1)));



        mViews.put(id, v);
        binding.towerViews.addView(v, param);
    }
}
