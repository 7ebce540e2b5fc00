// Stand-in for MPAndroidChart 3.0.x (com.github.PhilJay:MPAndroidChart), not served by the registry.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

/**
 * The drawing area of a chart inside its view, and the zoom limits that apply to it.
 */
public class ViewPortHandler {

    protected final RectF mContentRect = new RectF();
    protected float mChartWidth = 0f;
    protected float mChartHeight = 0f;
    private float mScaleX = 1f;
    private float mScaleY = 1f;
    private float mMinScaleX = 1f;
    private float mMaxScaleX = Float.MAX_VALUE;
    private float mMinScaleY = 1f;
    private float mMaxScaleY = Float.MAX_VALUE;

    public void setChartDimens(float width, float height) {
        mChartWidth = width;
        mChartHeight = height;
    }

    public void restrainViewPort(float offsetLeft, float offsetTop, float offsetRight, float offsetBottom) {
        mContentRect.set(offsetLeft, offsetTop, mChartWidth - offsetRight, mChartHeight - offsetBottom);
    }

    public RectF getContentRect() {
        return mContentRect;
    }

    public float contentLeft() {
        return mContentRect.left;
    }

    public float contentRight() {
        return mContentRect.right;
    }

    public float contentTop() {
        return mContentRect.top;
    }

    public float contentBottom() {
        return mContentRect.bottom;
    }

    public float contentWidth() {
        return mContentRect.width();
    }

    public float contentHeight() {
        return mContentRect.height();
    }

    /** Keeps the current zoom inside the limits. */
    private void limitScale() {
        mScaleX = Math.min(Math.max(mMinScaleX, mScaleX), mMaxScaleX);
        mScaleY = Math.min(Math.max(mMinScaleY, mScaleY), mMaxScaleY);
    }

    public void setMinimumScaleY(float scale) {
        mMinScaleY = scale < 1f ? 1f : scale;
        limitScale();
    }

    public void zoom(float scaleX, float scaleY) {
        mScaleX = scaleX;
        mScaleY = scaleY;
        limitScale();
    }

    /** Back to no zoom, within the limits. */
    public void fitScreen() {
        mScaleX = 1f;
        mScaleY = 1f;
        limitScale();
    }
}
