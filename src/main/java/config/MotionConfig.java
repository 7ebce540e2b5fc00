package config;

import android.animation.Animator;
import android.animation.TimeInterpolator;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.core.view.animation.PathInterpolatorCompat;

import motion.EffectAnimator;
import motion.FlipShakeAnimator;
import motion.PulseAnimator;
import motion.RotateAxisAnimator;

/**
 * The view animation effects and easing curves, and the keyframe positions the keyframed effects
 * share.
 */
public final class MotionConfig {

    /**
     * Progress points of the six keyframes of shake, pulse and squash effects.
     */
    public static final float[] keyframeFractions = {0f, 0.2f, 0.4f, 0.6f, 0.8f, 1f};

    private MotionConfig() {
    }

    /**
     * Builds the animator of one effect for a view.
     */
    public interface AnimationFactory {
        Animator createAnimator(AnimParams params, View target);
    }

    /**
     * Gives the time interpolator of an animation.
     */
    public interface Easing {
        TimeInterpolator createInterpolator(AnimParams params);
    }

    /**
     * Easing curves: linear, cubic Bezier ease in/out, and a damped spring that overshoots and
     * settles at the end value.
     */
    public enum CurveType implements Easing {
        LINEAR,
        BZR_EASE_IN,
        BZR_EASE_OUT,
        BZR_EASE_IN_OUT,
        SPRING;

        @Override
        public TimeInterpolator createInterpolator(final AnimParams params) {
            switch (this) {
                case BZR_EASE_IN:
                    return PathInterpolatorCompat.create(0.42f, 0f, 1f, 1f);
                case BZR_EASE_OUT:
                    return PathInterpolatorCompat.create(0f, 0f, 0.58f, 1f);
                case BZR_EASE_IN_OUT:
                    return PathInterpolatorCompat.create(0.42f, 0f, 0.58f, 1f);
                case SPRING:
                    // Lower damping swings longer; higher velocity swings faster.
                    final float damping = params != null && params.damping > 0f ? params.damping : 0.7f;
                    final float velocity = params != null ? params.velocity : 0.7f;
                    return new TimeInterpolator() {
                        @Override
                        public float getInterpolation(float input) {
                            double decay = Math.exp(-input * 6.0 / damping);
                            double swing = Math.cos(input * Math.PI * (2.0 + 4.0 * velocity));
                            return (float) (1.0 - decay * swing);
                        }
                    };
                default:
                    return new LinearInterpolator();
            }
        }
    }

    /**
     * The named effects. Each builds its animator with the matching motion animator, reading the
     * from/to values and amount of the params.
     */
    public enum AnimationType implements AnimationFactory {
        FADE_IN(new EffectAnimator(0)),
        FADE_OUT(new EffectAnimator(1)),
        SCALE_X(new EffectAnimator(2)),
        SCALE_Y(new RotateAxisAnimator(2)),
        TRANSLATION_X(new RotateAxisAnimator(3)),
        TRANSLATION_Y(new FlipShakeAnimator(3)),
        ZOOM_IN(new PulseAnimator(3)),
        ZOOM_OUT(new EffectAnimator(4)),
        POP(new PulseAnimator(1));

        private final AnimationFactory factory;

        AnimationType(AnimationFactory factory) {
            this.factory = factory;
        }

        @Override
        public Animator createAnimator(AnimParams params, View target) {
            return factory.createAnimator(params, target);
        }
    }
}
