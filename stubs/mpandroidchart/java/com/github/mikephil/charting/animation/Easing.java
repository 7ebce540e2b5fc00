// Stand-in for MPAndroidChart 3.0.x (com.github.PhilJay:MPAndroidChart), not served by the registry.
package com.github.mikephil.charting.animation;

/**
 * Easing curves of chart animations.
 */
public class Easing {

    /** The curve an animation follows. */
    public enum EasingOption {
        Linear,
        EaseInQuad,
        EaseOutQuad,
        EaseInOutQuad,
        EaseInCubic,
        EaseOutCubic,
        EaseInOutCubic
    }
}
