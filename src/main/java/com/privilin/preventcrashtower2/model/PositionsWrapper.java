/*
 * Positions holder that Gson fills from JSON: center coordinates, a view ratio, a rectangle and a
 * list of path points.
 */
package com.privilin.preventcrashtower2.model;

import android.graphics.RectF;

import com.privilin.preventcrashtower2.view.PathPoint;

import java.util.List;

public class PositionsWrapper {

    public int centerXpos;
    public int centerYpos;
    public float viewRatio;
    /**
     * Set only through set_Rect or by Gson, and stays null otherwise.
     */
    public RectF m_Rect;

    /**
     * Has no setter; Gson writes it by reflection when parsing, and otherwise it stays null.
     */
    List<PathPoint> pos;

    public int getCenterXpos() {
        return centerXpos;
    }

    public void setCenterXpos(int centerXpos) {
        this.centerXpos = centerXpos;
    }

    public int getCenterYpos() {
        return centerYpos;
    }

    public void setCenterYpos(int centerYpos) {
        this.centerYpos = centerYpos;
    }

    public float getViewRatio() {
        return viewRatio;
    }

    public void setViewRatio(float viewRatio) {
        this.viewRatio = viewRatio;
    }

    public List<PathPoint> getPos() {
        return pos;
    }

    /**
     * Returns m_Rect itself, not a copy, so changes through the returned RectF change this
     * wrapper's rectangle.
     */
    public RectF get_Rect()
    {
        return m_Rect;
    }
    public void set_Rect(RectF val)
    {
        m_Rect = val;
    }
}
