/*
 * Slides the view along Y from the negated DensityUtil.toPx(300) times amount to translationY 0.
 * This starts it on the opposite side from SlideFromBottomAnimator.
 */
package motion;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import config.AnimParams;
import app.resources.DensityUtil;

public class SlideFromTopAnimator extends SlideFadeAnimator {

    @Override
    public Animator buildSlide(AnimParams params, View target) {
        float height = -DensityUtil.toPx(300) * params.amount;
        return ObjectAnimator.ofFloat(target, View.TRANSLATION_Y, height, 0);
    }
}
