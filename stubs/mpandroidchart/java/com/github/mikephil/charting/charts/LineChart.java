// Stand-in for MPAndroidChart 3.0.x (com.github.PhilJay:MPAndroidChart), not served by the registry.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.formatter.DefaultValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/**
 * Draws each data set as a line joining its entries, with circles on the entries and, when the
 * data set asks for it, the values above them.
 */
public class LineChart extends BarLineChartBase<LineData> implements LineDataProvider {

    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public LineData getLineData() {
        return mData;
    }

    @Override
    protected void drawData(Canvas canvas) {
        int index = 0;
        for (ILineDataSet set : mData.getDataSets()) {
            if (set.isVisible() && set.getEntryCount() > 0) {
                drawDataSet(canvas, set, index);
            }
            index++;
        }
    }

    private void drawDataSet(Canvas canvas, ILineDataSet set, int dataSetIndex) {
        // Every data set is placed through the left axis, unlike MPAndroidChart, which uses the
        // axis the data set depends on.
        YAxis axis = mAxisLeft;
        float low = getLowestVisibleX();
        float high = getHighestVisibleX();
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeWidth(set.getLineWidth());
        mLinePaint.setColor(set.getColor());
        Path path = new Path();
        boolean started = false;
        float lastY = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            float px = toPixelX(e.getX());
            float py = toPixelY(e.getY(), axis);
            if (!started) {
                path.moveTo(px, py);
                started = true;
            } else if (set.getMode() == com.github.mikephil.charting.data.LineDataSet.Mode.STEPPED) {
                path.lineTo(px, lastY);
                path.lineTo(px, py);
            } else {
                path.lineTo(px, py);
            }
            lastY = py;
        }
        canvas.save();
        canvas.clipRect(mViewPortHandler.getContentRect());
        canvas.drawPath(path, mLinePaint);
        canvas.restore();

        IValueFormatter formatter = set.getValueFormatter() != null ? set.getValueFormatter() : new DefaultValueFormatter(1);
        mValuePaint.setColor(set.getValueTextColor());
        mValuePaint.setTextSize(set.getValueTextSize());
        mValuePaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (e.getX() < low || e.getX() > high) {
                continue;
            }
            float px = toPixelX(e.getX());
            float py = toPixelY(e.getY(), axis);
            // Circles are drawn for each entry in the visible x range without checking
            // isDrawCirclesEnabled, unlike MPAndroidChart, which leaves them out when that setting
            // is off.
            mCirclePaint.setStyle(Paint.Style.FILL);
            mCirclePaint.setColor(set.getCircleColor(i));
            canvas.drawCircle(px, py, set.getCircleRadius(), mCirclePaint);
            if (set.isDrawCircleHoleEnabled()) {
                mCirclePaint.setColor(set.getCircleHoleColor());
                canvas.drawCircle(px, py, set.getCircleRadius() / 2f, mCirclePaint);
            }
            if (set.isDrawValuesEnabled()) {
                String text = formatter.getFormattedValue(e.getY(), e, dataSetIndex, mViewPortHandler);
                canvas.drawText(text, px, py - set.getCircleRadius() - 4f, mValuePaint);
            }
        }
    }
}
