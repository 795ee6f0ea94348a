/*
 * A thin wrapper over tower_view. Almost every method forwards to the dial (Outerview), the dashed
 * inner circle (dashCircle) or the avoid arcs in binding.container. On the way it converts units:
 * doubles become floats, the tail diameter is halved, and sp becomes px. Its only state of its own
 * is the list of arcs. Call setAvoidAreaView with the area count before setAvoidArea or
 * showAvoidArea for any index.
 */
package com.privilin.preventcrashtower2.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.privilin.preventcrashtower2.databinding.TowerViewBinding;
import com.privilin.preventcrashtower2.model.AvoidArea;

import java.util.ArrayList;
import java.util.List;

/**
 * One tower on the site plan, from tower_view. The view is a square as wide as the jib circle;
 * Outerview draws the jib as a needle turned to the compass angle, dashCircle is the inner circle
 * and one ArcCircleView per avoid area marks the avoid sectors on the rim. All angles are compass
 * degrees, clockwise from north, and are turned by the layout degree of the site (setDegree).
 */
public class TowerContainerView extends RelativeLayout {

    /**
     * Field initializers run after super() returns and before the constructor body, so the binding
     * exists when the constructor body runs.
     */
    TowerViewBinding binding = TowerViewBinding.inflate(LayoutInflater.from(getContext()), TowerContainerView.this, true);

    /**
     * One arc per avoid area, in the order of the tower's avoid area list.
     */
    List<ArcCircleView> mAvoidAreaViews = new ArrayList<>();

    /**
     * All constructors chain to the three-argument one.
     */
    public TowerContainerView(Context context) {
        this(context, null);
    }

    public TowerContainerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TowerContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The dial always fills the tower's square, whatever size the caller gives it.
        binding.getRoot().setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Needle length as a share of the jib, for a luffing jib: 0.5 draws the needle to half the
     * radius.
     */
    public void setScale(double scale) {
        // Cast to float. The dial turns a negative value into 0.
        binding.Outerview.setNeedleScale((float) scale);
    }

    /**
     * Size of the inner dashed circle as a share of the jib circle.
     */
    public void setScaleForInner(double scale) {
        // View scaling works around the pivot, which defaults to the centre, and does not change
        // layout size. Example: 0.5 draws the circle at half size in place.
        binding.dashCircle.setScaleX((float) scale);
        binding.dashCircle.setScaleY((float) scale);
    }

    /**
     * Used when the tower sends no data: needle back to its initial angle and full length, default
     * colours, inner circle back to full size.
     */
    public void setDefaultNeedleValue() {
        binding.Outerview.resetNeedle();
        // Scale 1 undoes any setScaleForInner. The tail, the dial turn and the trolley switch stay
        // as they were.
        setScaleForInner(1);
    }

    /**
     * Turns the needle to the compass angle in degrees.
     */
    public void moveTo(int degree) {
        // Whole degrees only. 0 points to north as turned by setDegree.
        binding.Outerview.setNeedleAngle(degree);
    }

    /**
     * Trolley position as a share of the jib; shown only after setTrolleyEnable(true).
     */
    public void setTrolleyScale(double scale) {
        binding.Outerview.setTrolleyScale((float) scale);
    }

    public void setTrolleyEnable(boolean enable) {
        binding.Outerview.setTrolleyEnable(enable);
    }

    public int getNeedleColor() {
        return binding.Outerview.getNeedleColor();
    }

    /**
     * color is an ARGB value, not a resource id.
     */
    public void setNeedleColor(int color) {
        binding.Outerview.setNeedleColor(color);
    }

    /**
     * Fill of the jib circle, an ARGB value; the callers pass translucent colours.
     */
    public void setFillBoundColor(int color) {
        binding.Outerview.setFaceColor(color);
    }

    /**
     * size is measured like the view width, a diameter: the caller passes width * counterJib / jib,
     * so half of it is the counter-jib length drawn behind the centre.
     */
    public void setNeedleTailSize(float size) {
        // Example: width 400, jib 50 and counter-jib 15 gives size 120, which draws a 60 px tail.
        binding.Outerview.setTailLength(size / 2f);
    }

    /**
     * Layout rotation of the site in degrees (0, 90, 180, 270): where north points on the screen.
     */
    public void setDegree(float degree) {
        // Turns only the dial, meaning scale and needle. The avoid arcs are separate views and
        // take the turn as layoutDegree in setAvoidArea.
        binding.Outerview.setDegree(degree);
    }

    public void setTowerText(String text) {
        binding.Outerview.setUpperText(text);
    }

    /**
     * size is in sp, like TextView.setTextSize(float).
     */
    public void setTowerTextSize(int size) {
        // Example: 12 sp at a scaled density of 2 gives 24 px.
        binding.Outerview.setUpperTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics()));
    }

    /**
     * Rim colour (ARGB) and stroke width in px.
     */
    public void setBoundStyle(int color, int width) {
        // The dial takes half the width off its radius, so a thicker rim draws a smaller circle.
        binding.Outerview.setBoundStyle(color, width);
    }

    /**
     * The tower text is bold by default; a tower that is not operating gets a plain typeface.
     */
    public void setTowerTextStyleLessImpress(Typeface typeface) {
        binding.Outerview.setUpperTypeface(typeface);
    }

    /**
     * Replaces the avoid area arcs with count new, empty ones; setAvoidArea fills them.
     */
    public void setAvoidAreaView(int count) {
        // Old arcs leave the container before new ones are built, so repeated calls do not stack
        // arcs.
        for (ArcCircleView v : mAvoidAreaViews) {
            binding.container.removeView(v);
        }
        mAvoidAreaViews.clear();

        for (int i = 0; i < count; i++) {
            ArcCircleView v = new ArcCircleView(getContext());
            // Over the dial and under the inner dashed circle.
            binding.container.addView(v, binding.container.indexOfChild(binding.Outerview) + 1 + i,
                    new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mAvoidAreaViews.add(v);
        }
    }

    /**
     * The sector runs clockwise from the area's left angle to its right angle, both in compass
     * degrees; layoutDegree turns it like the needle. Example: left 350, right 20 gives a 30 degree
     * arc across north.
     */
    public void setAvoidArea(int index, AvoidArea area, float layoutDegree) {
        // The +360 keeps the sweep non-negative. Example: left 30 and right 300 gives 270. Equal
        // angles give 0, an empty arc rather than a full circle.
        int sweep = (area.getAngle_Right() - area.getAngle_Left() + 360) % 360;
        // index must be below the count last passed to setAvoidAreaView, or get throws
        // IndexOutOfBoundsException.
        mAvoidAreaViews.get(index).setArcRange(area.getAngle_Left() + layoutDegree, sweep);
    }

    public void showAvoidArea(int index, int visibility) {
        // visibility is a View constant such as VISIBLE or GONE.
        mAvoidAreaViews.get(index).setVisibility(visibility);
    }
}
