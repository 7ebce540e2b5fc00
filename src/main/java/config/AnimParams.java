package config;

import android.animation.Animator;

/**
 * Settings of one view animation: which effect, its amount, the from/to values of translation and
 * scale, repeat, easing, delay, duration and the listener attached when it starts. The defaults
 * are those every caller starts from: amount 1, damping and velocity 0.7, scales 1, repeat once.
 */
public class AnimParams {

    /**
     * Callers start the animator themselves when this is false.
     */
    public boolean autoStart;

    /**
     * Strength of the effect (how far, how big).
     */
    public float amount = 1.0F;

    /**
     * Spring settings, read by MotionConfig.CurveType.SPRING.
     */
    public float damping = 0.7F;
    public float velocity = 0.7F;

    public int repeatCount;
    public int repeatMode = 1;

    public float translationXFrom;
    public float translationXTo;
    public float translationYFrom;
    public float translationYTo;

    public float scaleXFrom = 1.0F;
    public float scaleXTo = 1.0F;
    public float scaleYFrom = 1.0F;
    public float scaleYTo = 1.0F;

    public long startDelay;
    public long duration;

    /**
     * The effect that builds the animator.
     */
    public MotionConfig.AnimationFactory effect;

    /**
     * Null keeps the effect's own easing.
     */
    public MotionConfig.Easing easing;

    public Animator.AnimatorListener listener;
}
