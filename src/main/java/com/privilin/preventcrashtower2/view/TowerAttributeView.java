/*
 * Compound row view. The binding inflates tower_attr_info into this LinearLayout, and the two
 * setters write the title and value text views. Every constructor chains to the three-argument
 * one.
 */
package com.privilin.preventcrashtower2.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.privilin.preventcrashtower2.databinding.TowerAttrInfoBinding;

/**
 * One status row: a title and one value, from tower_attr_info. Used in XML (tower_status_view)
 * and built in code by TowerStatusView for the avoid-zone rows.
 */
public class TowerAttributeView extends LinearLayout {

    /**
     * Field initializers run after super() returns and before the constructor body, so the binding
     * exists when the constructor ends.
     */
    TowerAttrInfoBinding binding = TowerAttrInfoBinding.inflate(LayoutInflater.from(getContext()), TowerAttributeView.this, true);

    /**
     * Chains with null attributes, for rows built in code.
     */
    public TowerAttributeView(Context context) {
        this(context, null);
    }

    /**
     * Chains with style attribute 0, the constructor XML inflation uses.
     */
    public TowerAttributeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TowerAttributeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTitle(String title) {
        // Passing null shows an empty title, as TextView.setText does.
        binding.attrName.setText(title);
    }

    public void setValue(String value) {
        binding.attrValue.setText(value);
    }
}
