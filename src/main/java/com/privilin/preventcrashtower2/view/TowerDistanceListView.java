/*
 * A LinearLayout that inflates the card layout into itself when it is built and lets callers set
 * the card's title text.
 */
package com.privilin.preventcrashtower2.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.privilin.preventcrashtower2.databinding.DistanceListAttBinding;

/**
 * A tower card from distance_list_att: the tower title over two distance lines.
 * TowerInfoViewForChart adds one per tower.
 */
public class TowerDistanceListView extends LinearLayout {

    /**
     * Field initializers run after super() returns, so getContext() is already set here. Attaching
     * to this view makes the inflated layout its child, whichever constructor was used.
     */
    DistanceListAttBinding binding = DistanceListAttBinding.inflate(LayoutInflater.from(getContext()), TowerDistanceListView.this, true);

    public TowerDistanceListView(Context context) {
        this(context, null);
    }

    public TowerDistanceListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TowerDistanceListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTitle(String title) {
        binding.title.setText(title);
    }
}
