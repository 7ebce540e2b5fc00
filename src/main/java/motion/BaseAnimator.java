/*
 * Builds a configured Animator for a view in three steps that the motion subclasses share: pick
 * the easing, let the subclass build the animation, then apply the easing and the repeat settings
 * from the params. Subclasses supply buildAnimator and may override createAnimator or applyRepeat
 * to change the other steps.
 */
package motion;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;

import config.AnimParams;
import config.MotionConfig;

public abstract class BaseAnimator implements MotionConfig.AnimationFactory {

    /**
     * Kept across calls. Once some params carry an easing, it stays here for later calls whose
     * params have none.
     */
    public MotionConfig.Easing interpolator;

    public abstract Animator buildAnimator(AnimParams params, View target);

    public BaseAnimator() {
        interpolator = MotionConfig.CurveType.BZR_EASE_IN;
    }

    public BaseAnimator(MotionConfig.Easing interpolator) {
        this.interpolator = interpolator;
    }

    public void readInterpolator(AnimParams params) {
        // An easing set on the params replaces the default one
        if (params.easing != null) {
            interpolator = params.easing;
        }
    }

    @Override
    public Animator createAnimator(AnimParams params, View target) {
        readInterpolator(params);
        Animator animator = buildAnimator(params, target);
        animator.setInterpolator(interpolator.createInterpolator(params));
        applyRepeat(animator, params);
        return animator;
    }

    public void applyRepeat(Animator animator, AnimParams params) {
        // An AnimatorSet is not a ValueAnimator, so sets get no repeat settings here.
        if (animator instanceof ValueAnimator) {
            ((ValueAnimator) animator).setRepeatCount(params.repeatCount);
            ((ValueAnimator) animator).setRepeatMode(params.repeatMode);
        }
    }
}
