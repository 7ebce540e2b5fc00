/*
 * Slides the view along X from DensityUtil.toPx(300) times amount to translationX 0, with the fade
 * supplied by SlideFadeAnimator. Amount 0.5 halves the start.
 */
package motion;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import config.AnimParams;
import app.resources.DensityUtil;

public class SlideFromRightAnimator extends SlideFadeAnimator {

    @Override
    public Animator buildSlide(AnimParams params, View target) {
        float width = DensityUtil.toPx(300) * params.amount;
        return ObjectAnimator.ofFloat(target, View.TRANSLATION_X, width, 0);
    }
}
