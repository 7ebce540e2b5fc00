/*
 * Holds the path, paints and alpha-graded colors used to draw a shadow, plus static color arrays
 * sized for three- or four-stop gradients with matching stop positions. The constructor creates
 * colorPaint before calling updateColors, because updateColors sets colorPaint's color. fillPaint
 * and spotPaint are dithered fill paints, and spotPaint starts as a copy of fillPaint.
 */
package app.drawing.shadow;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

public class ShadowPaints {

    public static final int[] shadowColors3 = new int[3];
    public static final int[] shadowColors4 = new int[4];

    public static final float[] shadowPositions3 = new float[]{ 0f,  .5f,  1f };
    /**
     * The leading 0 appears twice, so the first two colors of a four-stop gradient both sit at the
     * start.
     */
    public static final float[] shadowPositions4 = new float[]{ 0f,  0f, .5f,  1f };

    public final Path shadowPath = new Path();
    public Paint clearPaint = new Paint();

    public final Paint fillPaint;
    public final Paint spotPaint;
    public final Paint colorPaint;

    public int startColor, midColor, endColor;

    public ShadowPaints() {
        colorPaint = new Paint();

        updateColors(Color.BLACK);

        clearPaint.setColor(Color.TRANSPARENT);


        fillPaint = new Paint(Paint.DITHER_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);

        spotPaint = new Paint(fillPaint);
    }

    // Derives the shadow colors from the base color with decreasing alpha
    public void updateColors(int baseColor) {
        // Alphas run 68, 20, 0 out of 255, so the shadow fades from faint to fully transparent.
        startColor = ColorUtils.setAlphaComponent(baseColor, 68);
        midColor = ColorUtils.setAlphaComponent(baseColor, 20);
        endColor = ColorUtils.setAlphaComponent(baseColor, 0);

        colorPaint.setColor(startColor);
    }
}
