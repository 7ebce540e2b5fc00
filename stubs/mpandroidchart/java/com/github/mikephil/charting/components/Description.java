// Stand-in for MPAndroidChart 3.0.x (com.github.PhilJay:MPAndroidChart), not served by the registry.
package com.github.mikephil.charting.components;

/**
 * The text drawn in the bottom-right corner of a chart.
 */
public class Description extends ComponentBase {

    private String text = "Description Label";

    public Description() {
        mTextSize = 24f;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
