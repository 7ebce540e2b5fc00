// Stand-in for MPAndroidChart 3.0.x (com.github.PhilJay:MPAndroidChart), not served by the registry.
package com.github.mikephil.charting.components;

/**
 * The row under a chart that names each data set next to a mark in its colour.
 */
public class Legend extends ComponentBase {

    /** The shape of the mark before each label. */
    public enum LegendForm {
        NONE,
        EMPTY,
        DEFAULT,
        SQUARE,
        CIRCLE,
        LINE
    }

    private LegendForm mShape = LegendForm.SQUARE;

    public Legend() {
        mTextSize = 30f;
    }

    public void setForm(LegendForm shape) {
        mShape = shape;
    }

}
