/*
 * A RelativeLayout that inflates its TowerInfoViewBinding layout and fills the towerViews
 * container with BetweenDistanceView rows. Each row is registered in mViews under the id it is
 * given. Rows split the container height equally through zero height and weight 1. removeAllViews
 * is overridden to remove only the tracked rows, leaving the inflated layout in place.
 */
package com.privilin.preventcrashtower2.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.privilin.preventcrashtower2.databinding.TowerInfoViewBinding;

import java.util.HashMap;
import java.util.Map;

public class AllDistanceView extends RelativeLayout {
    Context mContext;
    /**
     * Field initializers run after super() and before the rest of the constructor body, so the
     * layout is attached before mViews exists; it inflates with getContext(), not mContext.
     */
    TowerInfoViewBinding binding = TowerInfoViewBinding.inflate(LayoutInflater.from(getContext()), this, true);
    Map<Integer, LinearLayout> mViews;

    public AllDistanceView(Context context) {
        this(context, null);
    }

    public AllDistanceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AllDistanceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mContext = context;
        mViews = new HashMap<>();
        initStatus();
    }

    public Map<Integer, LinearLayout> getViews() {
        return mViews;
    }

    @Override
    public void removeAllViews() {
        for (Map.Entry<Integer, LinearLayout> item : mViews.entrySet()) {
            binding.towerViews.removeView(item.getValue());
        }

        mViews.clear();
    }


    /**
     * A duplicate id replaces the map entry, but the earlier row stays in towerViews, out of reach
     * of removeAllViews.
     */
    public void setView(int id) {
        // Height 0 with weight 1 gives every row an equal share of the height; with three rows
        // each gets one third.
        LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        lparams.weight = 1.0f;
        BetweenDistanceView v = new BetweenDistanceView(this.mContext);
        v.setId(id);
        mViews.put(id, v);

        binding.towerViews.addView(v, lparams);
    }

    public void setView(int id, TextType textType) {
        LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        lparams.weight = 1.0f;
        // Passes textType through so the row's text is sized for that type instead of the
        // VERY_VERY_SMALL default.
        BetweenDistanceView v = new BetweenDistanceView(this.mContext,  null, 0, textType);
        v.setId(id);
        mViews.put(id, v);

        binding.towerViews.addView(v, lparams);
    }

    public void initStatus() {
    }
}
