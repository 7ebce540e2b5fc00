/*
 * Base for slide-in effects. A subclass supplies the slide, and this class pairs it with a linear
 * fade from transparent to opaque in one AnimatorSet. The default easing is SPRING, and it applies
 * to the slide only.
 */
package motion;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

import config.AnimParams;
import config.MotionConfig;

public abstract class SlideFadeAnimator extends BaseAnimator {

    public SlideFadeAnimator() {
        super(MotionConfig.CurveType.SPRING);
    }

    public abstract Animator buildSlide(AnimParams params, View target);

    @Override
    public Animator buildAnimator(AnimParams params, View target) {
        AnimatorSet animset = new AnimatorSet();

        ObjectAnimator fadeInAnimator = ObjectAnimator.ofFloat(target, View.ALPHA, 0, 1);
        fadeInAnimator.setInterpolator(new LinearInterpolator());

        // Slide animation
        Animator slide = buildSlide(params, target);
        slide.setInterpolator(interpolator.createInterpolator(params));

        // Play the slide together with the fade-in
        animset.play(slide).with(fadeInAnimator);
        return animset;
    }

    /**
     * Skips the base step that sets an interpolator on the returned set. AnimatorSet would pass
     * that interpolator to both children and replace the linear fade.
     */
    @Override
    public Animator createAnimator(AnimParams params, View target) {
        readInterpolator(params);
        return buildAnimator(params, target);
    }
}
