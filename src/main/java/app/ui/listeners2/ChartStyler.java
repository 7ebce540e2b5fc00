package app.ui.listeners2;

import g5.j_2;

public final class ChartStyler {
    /**
     * Passes the grid color, axis color, then both scale bounds to the chart.
     */
    public static void applyStyle(j_2 chart, int gridColor, int axisColor,
                                  float scaleMinimum, float scaleMaximum) {
        chart.F0(gridColor);
        chart.M0(axisColor);
        chart.L0(scaleMinimum);
        chart.N0(scaleMaximum);
    }
}
