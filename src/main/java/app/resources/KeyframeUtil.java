package app.resources;

import android.animation.Keyframe;

/**
 * Builds float keyframes from matching arrays of progress fractions and values.
 */
public final class KeyframeUtil {

    private KeyframeUtil() {
    }

    /**
     * Pairs fractions[i] with values[i]; both arrays must have the same length.
     */
    public static Keyframe[] createKeyframes(float[] fractions, float[] values) {
        Keyframe[] keyframes = new Keyframe[fractions.length];
        for (int i = 0; i < fractions.length; i++) {
            keyframes[i] = Keyframe.ofFloat(fractions[i], values[i]);
        }
        return keyframes;
    }
}
