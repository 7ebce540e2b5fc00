/*
 * Moves a tab indicator between two tabs with its left and right edges on different easing curves,
 * so the indicator stretches out and then shrinks during a swipe.
 */
package ui.tabs;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import animation.AnimationMath;

import ui.tabs.TabIndicatorInterpolator;
import com.google.android.material.tabs.TabLayout;

public class EasedTabIndicatorInterpolator extends TabIndicatorInterpolator {

    /**
     * The value starts slowly and finishes fast: fraction 0 gives 0, 0.5 gives about 0.29, and 1
     * gives 1.
     */
    public static float easeIn(float fraction) {
        return (float) (1 - Math.cos(fraction * Math.PI / 2));
    }

    @Override
    public void updateIndicatorForOffset(TabLayout tabs, View startTitle, View endTitle, float fraction, Drawable indicator) {
        RectF startRect = TabIndicatorInterpolator.calculateIndicatorWidthForTab(tabs, startTitle);
        RectF endRect = TabIndicatorInterpolator.calculateIndicatorWidthForTab(tabs, endTitle);

        float left;
        float right;

        // The leading edge follows sin, which rises fast, and the trailing edge follows easeIn.
        // For example, moving right from 0..100 to 200..300 at fraction 0.5, the left edge
        // interpolates with about 0.29 to roughly 59, and the right edge with about 0.71 to
        // roughly 241.
        if (startRect.left < endRect.left) {
            // Moving towards the end tab (left to right)
            left = easeIn(fraction);
            right = (float) Math.sin(fraction * Math.PI / 2);
        } else {
            // Moving towards the start tab (right to left)
            left = (float) Math.sin(fraction * Math.PI / 2);
            right = easeIn(fraction);
        }

        // Only left and right change, and both start from the rect edges truncated to int; top and
        // bottom are kept from the indicator's current bounds.
        indicator.setBounds(
                AnimationMath.lerp((int) startRect.left, (int) endRect.left, left),
                indicator.getBounds().top,
                AnimationMath.lerp((int) startRect.right, (int) endRect.right, right),
                indicator.getBounds().bottom);
    }
}
