/*
 * Hosts a changing set of per-tower rows inside binding.towerViews, each tracked in mViews under a
 * caller-chosen id. setView appends a padded TowerAttributeView2 row, and setViewSmall appends a
 * TowerAttributeView2Small row sized by a given TextType. Both title the row from the tower id and
 * the first character of its type description. removeAllViews detaches the tracked rows and
 * empties the map, leaving the rest of the inflated layout in place.
 */
package com.privilin.preventcrashtower2.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.privilin.preventcrashtower2.R;
import com.privilin.preventcrashtower2.databinding.TowerInfoViewBinding;
import com.privilin.preventcrashtower2.model.TowerInfo;
import com.privilin.preventcrashtower2.model.TowerType;

import java.util.HashMap;
import java.util.Map;

public class TowerInfoView extends RelativeLayout {

    /**
     * Keyed by row id; reusing an id overwrites the map entry while the earlier row stays in the
     * container, where removeAllViews no longer finds it.
     */
    Map<Integer, LinearLayout> mViews;
    /**
     * Runs before the constructor body, so mContext is still null at this point; getContext() is
     * used instead.
     */
    TowerInfoViewBinding binding = TowerInfoViewBinding.inflate(LayoutInflater.from(getContext()), TowerInfoView.this, true);
    Context mContext;
    public TowerInfoView(Context context) {
        this(context, null);
    }

    public TowerInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TowerInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        mViews = new HashMap<>();
        initStatus();

    }

    public Map<Integer, LinearLayout> getViews() {
        return mViews;
    }

    /**
     * Empty hook, called from the constructor; subclasses override it.
     */
    public void initStatus() {

    }

    // Removes only the tower views added through setView/setViewSmall
    public void removeAllViews() {
        for(Map.Entry<Integer, LinearLayout> entry : mViews.entrySet()) {
            binding.towerViews.removeView(entry.getValue());
        }
        // Clearing the map after the removals keeps the map and the container in step for the next
        // round of setView calls.
        mViews.clear();
    }

    public void setView(int id, TowerInfo towerInfo) {

        // getLayoutParams returns the container's own params object, so the two assignments below
        // write into towerViews' layout, and that same object is handed to each new row.
        ViewGroup.LayoutParams param = binding.towerViews.getLayoutParams();
        param.width = LayoutParams.MATCH_PARENT;
        param.height = LayoutParams.WRAP_CONTENT;
        TowerAttributeView2 v = new TowerAttributeView2(mContext);
        v.resizeViews();
        v.setId(id);
        // substring(0, 1) keeps only the first character of the type description; an empty
        // description would throw StringIndexOutOfBoundsException.
        v.setTitle(getResources().getString(R.string.tower_format3, towerInfo.getId(), TowerType.valueOfDescription(towerInfo.getTowerType()).getTypeDes().substring(0, 1)));
        // The top padding from a dimension resource spaces the rows; getDimension gives pixels as
        // a float, and the cast truncates them.
        v.setPadding(0, (int)getResources().getDimension(R.dimen.tower_status_view_margin),0,0);
        mViews.put(id, v);
        binding.towerViews.addView(v, param);
    }

    public void setViewSmall(int id, TowerInfo towerInfo, int status, TextType textType) {

        ViewGroup.LayoutParams param = binding.towerViews.getLayoutParams();
        param.width = LayoutParams.MATCH_PARENT;
        param.height = LayoutParams.WRAP_CONTENT;
        TowerAttributeView2Small v = new TowerAttributeView2Small(mContext);
        // The TextType is handed to the row before resizeViews runs.
        v.setResizeValue(textType);
        v.resizeViews();
        v.setId(id);
        // Same title as setView, but no top padding is added to small rows.
        v.setTitle(getResources().getString(R.string.tower_format3, towerInfo.getId(), TowerType.valueOfDescription(towerInfo.getTowerType()).getTypeDes().substring(0, 1)));
        mViews.put(id, v);
        binding.towerViews.addView(v, param);
    }
}
