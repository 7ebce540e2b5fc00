// Stand-in for MPAndroidChart 3.0.x (com.github.PhilJay:MPAndroidChart), not served by the registry.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

/**
 * A chart with an x axis and a y axis on each side. Keeps the visible x window (range limits,
 * scroll position) and draws axes, grid and labels plainly; subclasses draw the data inside.
 */
public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {

    protected YAxis mAxisLeft;
    protected YAxis mAxisRight;
    protected boolean mDrawGridBackground = false;
    /**
     * The pinch-zoom, double-tap and scale flags are only stored: this stub handles no touch,
     * unlike MPAndroidChart, which zooms and drags on gestures.
     */
    protected boolean mPinchZoomEnabled = false;
    protected boolean mDoubleTapToZoomEnabled = true;
    protected boolean mScaleXEnabled = true;
    protected boolean mScaleYEnabled = true;
    protected float mVisibleXRangeMaximum = Float.MAX_VALUE;
    protected float mVisibleXRangeMinimum = 0f;
    /** Lowest x shown at the left edge when the data is wider than the visible range. */
    protected float mViewLeftX = Float.NaN;
    protected Paint mGridBackgroundPaint;
    protected Paint mAxisPaint;
    protected Paint mLabelPaint;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
        mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
        mGridBackgroundPaint = new Paint();
        mGridBackgroundPaint.setStyle(Paint.Style.FILL);
        mGridBackgroundPaint.setColor(Color.rgb(240, 240, 240));
        mAxisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mAxisPaint.setColor(Color.GRAY);
        mAxisPaint.setStrokeWidth(1f);
        mLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    public void notifyDataSetChanged() {
        if (mData == null) {
            return;
        }
        mData.notifyDataChanged();
        mXAxis.calculate(mData.getXMin(), mData.getXMax());
        mAxisLeft.calculate(mData.getYMin(), mData.getYMax());
        mAxisRight.calculate(mData.getYMin(), mData.getYMax());
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public YAxis getAxis(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? mAxisLeft : mAxisRight;
    }

    public float getYChartMax() {
        return Math.max(mAxisLeft.mAxisMaximum, mAxisRight.mAxisMaximum);
    }

    public float getYChartMin() {
        return Math.min(mAxisLeft.mAxisMinimum, mAxisRight.mAxisMinimum);
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoomEnabled = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        mDoubleTapToZoomEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
        mScaleYEnabled = enabled;
    }

    /** At most this many x units are visible at once; wider data is scrolled. */
    public void setVisibleXRangeMaximum(float maxXRange) {
        mVisibleXRangeMaximum = maxXRange;
    }

    public void setVisibleXRangeMinimum(float minXRange) {
        mVisibleXRangeMinimum = minXRange;
    }

    /** Resets zoom and scroll so the whole chart fits the view. */
    public void fitScreen() {
        mViewPortHandler.fitScreen();
        mViewLeftX = Float.NaN;
        invalidate();
    }

    /** Scrolls so that the given x is at the left edge of the visible window. */
    public void moveViewToX(float xValue) {
        mViewLeftX = xValue;
        invalidate();
    }

    /** Lowest x of the visible window. */
    public float getLowestVisibleX() {
        float min = mXAxis.mAxisMinimum;
        float range = Math.min(mXAxis.mAxisRange, mVisibleXRangeMaximum);
        if (Float.isNaN(mViewLeftX)) {
            return min;
        }
        float left = Math.max(min, mViewLeftX);
        return Math.min(left, mXAxis.mAxisMaximum - range);
    }

    /** Highest x of the visible window. */
    public float getHighestVisibleX() {
        float range = Math.max(Math.min(mXAxis.mAxisRange, mVisibleXRangeMaximum), mVisibleXRangeMinimum);
        return getLowestVisibleX() + range;
    }

    /** Screen x of a value, in the visible window. */
    protected float toPixelX(float x) {
        float low = getLowestVisibleX();
        float high = getHighestVisibleX();
        float span = high - low == 0f ? 1f : high - low;
        return mViewPortHandler.contentLeft() + (x - low) / span * mViewPortHandler.contentWidth();
    }

    /** Screen y of a value on the given axis. */
    protected float toPixelY(float y, YAxis axis) {
        float span = axis.mAxisRange == 0f ? 1f : axis.mAxisRange;
        return mViewPortHandler.contentBottom() - (y - axis.mAxisMinimum) / span * mViewPortHandler.contentHeight() * mPhaseY;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Fixed pixel margins, plus extra offsets taken as pixels, whereas MPAndroidChart sizes
        // its offsets from the legend and label widths and converts extra offsets from dp.
        mViewPortHandler.restrainViewPort(60f + mExtraLeftOffset, 30f + mExtraTopOffset,
                60f + mExtraRightOffset, 60f + mExtraBottomOffset);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mData != null) {
            if (mDrawGridBackground) {
                canvas.drawRect(mViewPortHandler.getContentRect(), mGridBackgroundPaint);
            }
            drawAxes(canvas);
        }
        super.onDraw(canvas);
    }

    /** Axis lines plus the x labels written by the axis' value formatter. */
    protected void drawAxes(Canvas canvas) {
        float left = mViewPortHandler.contentLeft();
        float right = mViewPortHandler.contentRight();
        float top = mViewPortHandler.contentTop();
        float bottom = mViewPortHandler.contentBottom();
        if (mAxisLeft.isEnabled()) {
            canvas.drawLine(left, top, left, bottom, mAxisPaint);
        }
        if (mAxisRight.isEnabled()) {
            canvas.drawLine(right, top, right, bottom, mAxisPaint);
        }
        if (!mXAxis.isEnabled()) {
            return;
        }
        float axisY = mXAxis.getPosition() == XAxis.XAxisPosition.TOP ? top : bottom;
        canvas.drawLine(left, axisY, right, axisY, mAxisPaint);
        if (!mXAxis.isDrawLabelsEnabled()) {
            return;
        }
        mLabelPaint.setColor(mXAxis.getTextColor());
        mLabelPaint.setTextSize(mXAxis.getTextSize());
        mLabelPaint.setTextAlign(Paint.Align.CENTER);
        float low = getLowestVisibleX();
        float high = getHighestVisibleX();
        int count = mXAxis.getLabelCount();
        // Labels are spread evenly from the lowest to the highest visible x, with the granularity
        // as the smallest step, rather than at the rounded intervals MPAndroidChart computes.
        float step = count > 1 ? (high - low) / (count - 1) : 1f;
        if (mXAxis.isGranularityEnabled() && step < mXAxis.getGranularity()) {
            step = mXAxis.getGranularity();
        }
        if (step <= 0f) {
            step = 1f;
        }
        float labelY = mXAxis.getPosition() == XAxis.XAxisPosition.TOP ? top - 6f : bottom + mXAxis.getTextSize();
        for (float x = low; x <= high + step / 1000f; x += step) {
            String label = mXAxis.getValueFormatter().getFormattedValue(x, mXAxis);
            if (label == null) {
                continue;
            }
            float px = toPixelX(x);
            canvas.save();
            canvas.rotate(mXAxis.getLabelRotationAngle(), px, labelY);
            canvas.drawText(label, px, labelY, mLabelPaint);
            canvas.restore();
        }
    }
}
