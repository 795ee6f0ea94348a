/*
 * Compact card view. The binding inflates its layout into this LinearLayout, and setters write the
 * title and the three lines, some with a colour. resizeViews gives every line the size chosen by
 * setResizeValue. Call setResizeValue before resizeViews, because the size is read only when
 * resizeViews runs.
 */
package com.privilin.preventcrashtower2.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.privilin.preventcrashtower2.databinding.TowerAttrInfo3LineSmallBinding;
import com.privilin.preventcrashtower2.util.CalculatePixel;

import java.util.Arrays;
import java.util.List;

/**
 * A compact tower card from tower_attr_info_3_line_small: the tower title over three value lines.
 * In the monitor list the first two lines hold the nearest distances and the third the warning
 * text. Colour arguments are colour resource ids, not ARGB values.
 */
public class TowerAttributeView2Small extends LinearLayout {

    /**
     * Declared before mViews, because field initializers run in order and the list reads binding.
     * Swapping them gives a NullPointerException.
     */
    TowerAttrInfo3LineSmallBinding binding = TowerAttrInfo3LineSmallBinding.inflate(LayoutInflater.from(getContext()), TowerAttributeView2Small.this, true);

    /**
     * Holds the four texts that resizeViews sizes together.
     */
    List<TextView> mViews = Arrays.asList(
            binding.attrName,
            binding.attrValue,
            binding.attrValue2,
            binding.attrValue3
    );

    /**
     * Defaults to VERY_SMALL, 26 at the design width.
     */
    TextType mTextType = TextType.VERY_SMALL;

    public TowerAttributeView2Small(Context context) {
        this(context, null);
    }

    public TowerAttributeView2Small(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TowerAttributeView2Small(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Takes effect on the next resizeViews call.
     */
    public void setResizeValue(TextType textType) {
        // Only stores the type. The text views keep their size until resizeViews.
        mTextType = textType;
    }

    void resizeViews() {
        // Pixel size scaled from the 1080 design width, applied as PX so density does not scale it
        // again.
        float size = CalculatePixel.getCalculate1080(mTextType);
        for (TextView v : mViews) {
            v.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }

    public void setTitle(String title) {
        binding.attrName.setText(title);
    }

    /**
     * This overload keeps the current text colour. The one below also sets it.
     */
    public void setValue(String value) {
        binding.attrValue.setText(value);
    }

    public void setValue(String value, int colorId) {
        setText(binding.attrValue, value, colorId);
    }

    public void setValue2(String value) {
        binding.attrValue2.setText(value);
    }

    public void setValue2(String value, int colorId) {
        setText(binding.attrValue2, value, colorId);
    }

    /**
     * The third line has only the coloured setter.
     */
    public void setValue3(String value, int colorId) {
        setText(binding.attrValue3, value, colorId);
    }

    void setText(TextView view, String value, int colorId) {
        view.setText(value);
        // ContextCompat resolves the resource id against the context's theme. Passing an ARGB
        // value instead of an id throws Resources.NotFoundException.
        view.setTextColor(ContextCompat.getColor(getContext(), colorId));
    }
}
