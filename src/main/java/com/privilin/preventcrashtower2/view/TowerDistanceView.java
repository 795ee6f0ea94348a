/*
 * Shows one tower's number and its distance as a name/value pair of TextViews. The layout is
 * inflated during field initialization, the constructor then sets both texts to a pixel size from
 * CalculatePixel.getCalculate1080(TextType.SMALL), and callers fill the texts through
 * setTowerDistanceData.
 */
package com.privilin.preventcrashtower2.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privilin.preventcrashtower2.R;
import com.privilin.preventcrashtower2.databinding.TowerAttrInfoBinding;
import com.privilin.preventcrashtower2.util.CalculatePixel;

import java.util.Arrays;
import java.util.List;

public class TowerDistanceView extends LinearLayout {

    /**
     * Field initializers run after super() returns and before the constructor body, so
     * getContext() is already set here and the binding exists when resizeViews runs.
     */
    TowerAttrInfoBinding binding = TowerAttrInfoBinding.inflate(LayoutInflater.from(getContext()), TowerDistanceView.this, true);

    List<TextView> mViews = Arrays.asList(
            binding.attrName,
            binding.attrValue
    );
    public TowerDistanceView(Context context) {
        this(context, null);
    }

    public TowerDistanceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TowerDistanceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        resizeViews();
    }

    void resizeViews() {
        float size = CalculatePixel.getCalculate1080(TextType.SMALL);
        for (TextView v : mViews) {
            // COMPLEX_UNIT_PX takes the size as raw pixels, so no further sp scaling is applied.
            v.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }

    public void setTowerDistanceData(String towerNo, double distance) {
        binding.attrName.setText(getResources().getString(R.string.towerNo_format, towerNo));
        // An exact 0 is read as no reading: a fixed not-working-or-fault message replaces the
        // meter value.
        if(distance == 0) {
            binding.attrValue.setText("미작동 or 장애");
        } else {
            binding.attrValue.setText(getResources().getString(R.string.meter_format, distance));
        }
    }
}
