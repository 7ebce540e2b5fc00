// Stand-in for MPAndroidChart 3.0.x (com.github.PhilJay:MPAndroidChart), not served by the registry.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Base of every chart view: holds the data, the description, the legend and the x axis, and draws
 * a "no data" text while there is no data.
 */
public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {

    /** Paint of the text shown when there is no data. */
    public static final int PAINT_INFO = 7;
    /** Paint of the description text. */
    public static final int PAINT_DESCRIPTION = 11;

    protected T mData = null;
    protected Description mDescription;
    protected Legend mLegend;
    protected XAxis mXAxis;
    protected ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected Paint mInfoPaint;
    protected Paint mDescPaint;
    protected String mNoDataText = "No chart data available.";
    protected boolean mTouchEnabled = true;
    protected boolean mHighLightPerTapEnabled = true;
    protected float mDragDecelerationFrictionCoef = 0.9f;
    protected float mExtraLeftOffset = 0f;
    protected float mExtraTopOffset = 0f;
    protected float mExtraRightOffset = 0f;
    protected float mExtraBottomOffset = 0f;
    /** Animation progress 0..1 in both directions; the stand-in jumps to the end at once. */
    protected float mPhaseX = 1f;
    protected float mPhaseY = 1f;

    public Chart(Context context) {
        super(context);
        init();
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    protected void init() {
        setWillNotDraw(false);
        mDescription = new Description();
        mLegend = new Legend();
        mXAxis = new XAxis();
        mInfoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mInfoPaint.setColor(Color.rgb(247, 189, 51));
        mInfoPaint.setTextAlign(Paint.Align.CENTER);
        mInfoPaint.setTextSize(36f);
        mDescPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mDescPaint.setTextAlign(Paint.Align.RIGHT);
    }

    /** Sets new data and redraws; null clears the chart. */
    public void setData(T data) {
        mData = data;
        if (data != null) {
            data.notifyDataChanged();
            notifyDataSetChanged();
        }
        invalidate();
    }

    public T getData() {
        return mData;
    }

    /** Removes the data: the chart shows the no-data text again. */
    public void clear() {
        mData = null;
        invalidate();
    }

    public boolean isEmpty() {
        return mData == null || mData.getEntryCount() <= 0;
    }

    /** Recomputes what depends on the data (ranges of the axes). */
    public abstract void notifyDataSetChanged();

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public Paint getPaint(int which) {
        switch (which) {
            case PAINT_INFO:
                return mInfoPaint;
            case PAINT_DESCRIPTION:
                return mDescPaint;
            default:
                return null;
        }
    }

    public void setDescription(Description desc) {
        mDescription = desc;
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighLightPerTapEnabled = enabled;
    }

    public void setDragDecelerationFrictionCoef(float coef) {
        mDragDecelerationFrictionCoef = Math.max(0f, Math.min(0.999f, coef));
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraLeftOffset = left;
        mExtraTopOffset = top;
        mExtraRightOffset = right;
        mExtraBottomOffset = bottom;
    }

    /** Animates both directions; the stand-in shows the end state at once. */
    public void animateXY(int durationMillisX, int durationMillisY) {
        mPhaseX = 1f;
        mPhaseY = 1f;
        invalidate();
    }

    public void animateY(int durationMillis) {
        animateXY(0, durationMillis);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mViewPortHandler.setChartDimens(w, h);
        mViewPortHandler.restrainViewPort(mExtraLeftOffset, mExtraTopOffset, mExtraRightOffset, mExtraBottomOffset);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) {
            if (mNoDataText != null && mNoDataText.length() > 0) {
                canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mInfoPaint);
            }
            return;
        }
        drawData(canvas);
        drawDescription(canvas);
    }

    /** Draws the data; each chart type draws its own way. */
    protected abstract void drawData(Canvas canvas);

    protected void drawDescription(Canvas canvas) {
        if (mDescription != null && mDescription.isEnabled() && mDescription.getText() != null
                && mDescription.getText().length() > 0) {
            mDescPaint.setColor(mDescription.getTextColor());
            mDescPaint.setTextSize(mDescription.getTextSize());
            canvas.drawText(mDescription.getText(), getWidth() - 8f, getHeight() - 8f, mDescPaint);
        }
    }
}
