/*
 * Moves the view along Y from DensityUtil.toPx(800) to 0 while its vertical scale relaxes from
 * three times amount to 1. Both run in one ObjectAnimator with SPRING easing by default.
 */
package motion;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;

import config.AnimParams;
import config.MotionConfig;
import app.resources.DensityUtil;

public class SpringFromBottomStretchAnimator extends BaseAnimator {

    public SpringFromBottomStretchAnimator() {
        super(MotionConfig.CurveType.SPRING);
    }

    @Override
    public Animator buildAnimator(AnimParams params, View target) {
        float height = DensityUtil.toPx(800);
        PropertyValuesHolder slide = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, height, 0);
        // Amount 0.5 starts the stretch at 1.5, and amount 0 starts it flat at 0.
        float amount = params.amount * 3f;
        PropertyValuesHolder stretch = PropertyValuesHolder.ofFloat(View.SCALE_Y, amount, 1);

        return ObjectAnimator.ofPropertyValuesHolder(target, slide, stretch);
    }
}
