/*
 * Moves the view along Y from a fixed offset of DensityUtil.toPx(-800) to its resting translationY
 * of 0. The default easing is SPRING, and repeat settings come from BaseAnimator.
 */
package motion;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;

import config.AnimParams;
import config.MotionConfig;
import app.resources.DensityUtil;

public class SpringFromTopAnimator extends BaseAnimator {

    public SpringFromTopAnimator() {
        super(MotionConfig.CurveType.SPRING);
    }

    @Override
    public Animator buildAnimator(AnimParams params, View target) {
        float height = DensityUtil.toPx(-800);
        return ObjectAnimator.ofPropertyValuesHolder(target,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, height, 0));
    }
}
