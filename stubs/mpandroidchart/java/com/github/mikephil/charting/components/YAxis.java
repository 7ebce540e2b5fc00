// Stand-in for MPAndroidChart 3.0.x (com.github.PhilJay:MPAndroidChart), not served by the registry.
package com.github.mikephil.charting.components;

/**
 * A vertical axis on the left or right side of a chart.
 */
public class YAxis extends AxisBase {

    /** The side of the chart the axis belongs to. */
    public enum AxisDependency {
        LEFT,
        RIGHT
    }

    private final AxisDependency mAxisDependency;

    public YAxis() {
        this(AxisDependency.LEFT);
    }

    public YAxis(AxisDependency position) {
        mAxisDependency = position;
        mTextSize = 24f;
    }

    public AxisDependency getAxisDependency() {
        return mAxisDependency;
    }
}
