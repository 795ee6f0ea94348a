/*
 * A row of four TextViews from the DistanceInfoBinding layout, each showing the distance between
 * two named towers. Text size comes from the row's TextType scaled to the screen against a 1080
 * reference, and the distanceColumn height follows that size. setTowerDistanceData fills one slot
 * by index with formatted text and a colour resource.
 */
package com.privilin.preventcrashtower2.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.privilin.preventcrashtower2.R;
import com.privilin.preventcrashtower2.databinding.DistanceInfoBinding;
import com.privilin.preventcrashtower2.util.CalculatePixel;

import java.util.Arrays;
import java.util.List;

public class BetweenDistanceView extends LinearLayout {
    DistanceInfoBinding binding;
    List<TextView> distanceViews;
    /**
     * Default when no TextType is passed; the four-argument constructor overwrites it.
     */
    TextType mTextType = TextType.VERY_VERY_SMALL;

    public BetweenDistanceView(Context context) {
        this(context, null);
    }
    public BetweenDistanceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public BetweenDistanceView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, 0, TextType.VERY_VERY_SMALL);
    }

    public BetweenDistanceView(Context context, AttributeSet attrs, int defStyleAttr, TextType textType) {
        super(context, attrs, defStyleAttr);
        binding = DistanceInfoBinding.inflate(LayoutInflater.from(getContext()), this, true);
        // Fixed order: indexes 0 to 3 in setTowerDistanceData map to txtDistance1 to txtDistance4,
        // and Arrays.asList gives a fixed-size list.
        distanceViews = Arrays.asList(binding.txtDistance1, binding.txtDistance2, binding.txtDistance3, binding.txtDistance4);

        mTextType = textType;
        resizeViews();
    }

    void resizeViews() {
        // E.g. on a portrait screen 1080 pixels wide the scale is 1, so size equals the TextType
        // size; at 720 wide it is two thirds of that.
        float size = CalculatePixel.getCalculate1080(mTextType);

        for(TextView view : distanceViews) {
            // COMPLEX_UNIT_PX is used because size is already in pixels; the default sp unit would
            // scale it a second time.
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.distanceColumn.getLayoutParams();
        // The column height is the text size truncated plus 80 px, e.g. 36.6 gives 116.
        params.height = (int) size + 80;
        binding.distanceColumn.setLayoutParams(params);
    }

    /**
     * index must be 0 to 3 or get throws; color is a colour resource id resolved through
     * ContextCompat, not an ARGB value.
     */
    public void setTowerDistanceData(int index, String topName, String bottomName, double distance, int color) {
        distanceViews.get(index).setText(getResources().getString(R.string.between_tower_distance,topName, bottomName, distance));
        distanceViews.get(index).setTextColor(ContextCompat.getColor(getContext(), color));
    }
}
