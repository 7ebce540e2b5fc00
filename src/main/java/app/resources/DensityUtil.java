package app.resources;

import android.content.res.Resources;
import android.view.View;

import com.google.android.material.color.MaterialColors;

/**
 * Screen-density helpers for the animators and the copied material widgets.
 */
public final class DensityUtil {

    private DensityUtil() {
    }

    /**
     * Converts density-independent pixels to pixels of this screen (rounded to the nearest pixel).
     */
    public static int toPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Resolves a colour theme attribute of the view's context.
     */
    public static int getColor(View view, int colorAttributeResId) {
        return MaterialColors.getColor(view, colorAttributeResId);
    }
}
