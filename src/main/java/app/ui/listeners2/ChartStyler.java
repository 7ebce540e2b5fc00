/*
 * Styles a chart line data set: gridColor becomes the line color, axisColor the circle color,
 * scaleMinimum the line width and scaleMaximum the circle radius.
 */
package app.ui.listeners2;

import com.github.mikephil.charting.data.LineDataSet;

public final class ChartStyler {
    public static void applyStyle(LineDataSet chart, int gridColor, int axisColor,
                                  float scaleMinimum, float scaleMaximum) {
        chart.setColor(gridColor);
        chart.setCircleColor(axisColor);
        chart.setLineWidth(scaleMinimum);
        chart.setCircleRadius(scaleMaximum);
    }
}
