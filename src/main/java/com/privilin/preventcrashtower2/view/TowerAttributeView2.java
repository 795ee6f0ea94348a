/*
 * Compound card view. The binding inflates the three-line layout into this LinearLayout.
 * resizeViews gives one scaled size to all five texts. Only the title has a setter here, so other
 * code in this package reaches the value lines and the speed label through the package-private
 * binding.
 */
package com.privilin.preventcrashtower2.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privilin.preventcrashtower2.databinding.TowerAttrInfo3LineBinding;
import com.privilin.preventcrashtower2.util.CalculatePixel;

import java.util.Arrays;
import java.util.List;

/**
 * A tower card from tower_attr_info_3_line: a title over three value lines and a speed label.
 * TowerInfoView.setView adds one per tower.
 */
public class TowerAttributeView2 extends LinearLayout {

    /**
     * This runs after LinearLayout's constructor returns, so getContext() is usable. It must stay
     * above mViews, because field initializers run in declaration order and mViews reads binding.
     */
    TowerAttrInfo3LineBinding binding = TowerAttrInfo3LineBinding.inflate(LayoutInflater.from(getContext()), TowerAttributeView2.this, true);

    /**
     * Every text in the card gets the same pixel size in resizeViews.
     */
    List<TextView> mViews = Arrays.asList(
            binding.attrName,
            binding.attrValue,
            binding.attrValue2,
            binding.attrValue3,
            binding.speed
    );

    /**
     * All constructors chain to the three-argument one, so the binding and list exist however the
     * card is built.
     */
    public TowerAttributeView2(Context context) {
        this(context, null);
    }

    public TowerAttributeView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TowerAttributeView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    void resizeViews() {
        // The size is always SMALL, 32 at the 1080 design width, scaled by CalculatePixel.
        float size = CalculatePixel.getCalculate1080(TextType.SMALL);
        for (TextView v : mViews) {
            // Set in PX so the display density does not scale the already scaled size again.
            v.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }

    public void setTitle(String title) {
        binding.attrName.setText(title);
    }
}
