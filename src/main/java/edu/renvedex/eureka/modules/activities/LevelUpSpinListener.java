/*
 * Animates one big star once its fade-in starts. It launches two translation animators, then
 * rotates the star one full turn over 3500 ms, and fades it out when the rotation ends. The
 * animators run in parallel except the fade, which is chained on the rotation's end callback.
 */
package edu.renvedex.eureka.modules.activities;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;
import android.widget.ImageView;

import config.AnimParams;
import config.MotionConfig;
import android.animation.AnimatorListenerAdapter;
import app.resources.KeyframeUtil;

public class LevelUpSpinListener extends AnimatorListenerAdapter
{
    /**
     * Host activity; its inner AlphaAnimatorFactory supplies the closing fade.
     */
    public final LevelUpActivity activity;
    /**
     * The star that is moved, spun and faded.
     */
    public final ImageView view;

    public LevelUpSpinListener(LevelUpActivity activity, ImageView view) {
        this.activity = activity;
        this.view = view;
    }

    /**
     * Fires when the animator this listener is attached to starts, so the motion begins together
     * with the fade-in rather than after it.
     */
    @Override
    public void onAnimationStart(Animator animation) {
        MotionConfig.AnimationType translationX = MotionConfig.AnimationType.TRANSLATION_X;
        AnimParams translationXOptions = new AnimParams();
        // autoStart is false, so the conditional start below is skipped and the animator is
        // started only once, by the unconditional call after the listener check.
        translationXOptions.autoStart = false;
        translationXOptions.amount = 1.0F;
        translationXOptions.damping = 0.7F;
        translationXOptions.velocity = 0.7F;
        translationXOptions.repeatCount = 0;
        translationXOptions.repeatMode = 1;
        translationXOptions.translationXFrom = 0.0F;
        // Only the X translation range changes here, 0 to 180; the other from/to pairs are filled
        // in too, since the same AnimParams shape is used for every effect type.
        translationXOptions.translationXTo = 180.0F;
        translationXOptions.translationYFrom = 0.0F;
        translationXOptions.translationYTo = 0.0F;
        translationXOptions.scaleXFrom = 1.0F;
        translationXOptions.scaleXTo = 1.0F;
        translationXOptions.scaleYFrom = 0.0F;
        translationXOptions.scaleYTo = 2.0F;
        translationXOptions.startDelay = 0L;
        translationXOptions.duration = 1000L;
        translationXOptions.effect = translationX;
        translationXOptions.easing = null;
        translationXOptions.listener = null;
        // The effect type builds the animator from the options and the target view; duration and
        // start delay are then set again on the animator itself.
        Animator translationXAnimator = translationX.createAnimator(translationXOptions, view);
        translationXAnimator.setDuration(translationXOptions.duration);
        translationXAnimator.setStartDelay(translationXOptions.startDelay);
        if (translationXOptions.autoStart) {
            translationXAnimator.start();
        }
        // The listener is null, so nothing is attached and this animator reports to no one.
        Animator.AnimatorListener translationXListener = translationXOptions.listener;
        if (translationXListener != null) {
            translationXAnimator.addListener(translationXListener);
        }
        translationXAnimator.start();

        // Same settings as the X block, except that the 0 to 180 range moves to translationY; both
        // animators start at once with no delay, so they run at the same time.
        MotionConfig.AnimationType translationY = MotionConfig.AnimationType.TRANSLATION_Y;
        AnimParams translationYOptions = new AnimParams();
        translationYOptions.autoStart = false;
        translationYOptions.amount = 1.0F;
        translationYOptions.damping = 0.7F;
        translationYOptions.velocity = 0.7F;
        translationYOptions.repeatCount = 0;
        translationYOptions.repeatMode = 1;
        translationYOptions.translationXFrom = 0.0F;
        translationYOptions.translationXTo = 0.0F;
        translationYOptions.translationYFrom = 0.0F;
        translationYOptions.translationYTo = 180.0F;
        translationYOptions.scaleXFrom = 1.0F;
        translationYOptions.scaleXTo = 1.0F;
        translationYOptions.scaleYFrom = 0.0F;
        translationYOptions.scaleYTo = 2.0F;
        translationYOptions.startDelay = 0L;
        translationYOptions.duration = 1000L;
        translationYOptions.effect = translationY;
        translationYOptions.easing = null;
        translationYOptions.listener = null;
        Animator translationYAnimator = translationY.createAnimator(translationYOptions, view);
        translationYAnimator.setDuration(translationYOptions.duration);
        translationYAnimator.setStartDelay(translationYOptions.startDelay);
        if (translationYOptions.autoStart) {
            translationYAnimator.start();
        }
        Animator.AnimatorListener translationYListener = translationYOptions.listener;
        if (translationYListener != null) {
            translationYAnimator.addListener(translationYListener);
        }
        translationYAnimator.start();

        // Runs the fade only after the rotation completes, so the star finishes its turn before it
        // disappears.
        AnimatorListenerAdapter fadeOutListener = new AnimatorListenerAdapter()
        {
            @Override
            public void onAnimationEnd(Animator animation) {
                // AlphaAnimatorFactory is an inner class of the activity, so it needs the activity
                // instance to be created; it is given 1.0F and 0.0F here.
                MotionConfig.AnimationFactory fade = activity.new AlphaAnimatorFactory(1.0F, 0.0F);
                AnimParams options = new AnimParams();
                options.autoStart = false;
                options.amount = 1.0F;
                options.damping = 0.7F;
                options.velocity = 0.7F;
                options.repeatCount = 0;
                options.repeatMode = 1;
                options.translationXFrom = 0.0F;
                options.translationXTo = 0.0F;
                options.translationYFrom = 0.0F;
                options.translationYTo = 0.0F;
                options.scaleXFrom = 1.0F;
                options.scaleXTo = 1.0F;
                options.scaleYFrom = 1.0F;
                options.scaleYTo = 1.0F;
                options.startDelay = 0L;
                options.duration = 1000L;
                options.effect = fade;
                options.easing = null;
                options.listener = null;
                Animator animator = fade.createAnimator(options, view);
                animator.setDuration(options.duration);
                animator.setStartDelay(options.startDelay);
                if (options.autoStart) {
                    animator.start();
                }
                Animator.AnimatorListener listener = options.listener;
                if (listener != null) {
                    animator.addListener(listener);
                }
                animator.start();
            }

        };

        // One full turn, spread evenly over the keyframes
        float[] fractions = {0.0F, 0.1F, 0.2F, 0.3F, 0.4F, 0.5F, 0.6F, 0.7F, 0.8F, 0.9F, 1.0F};
        // The fraction and angle arrays both have 11 entries and are passed side by side. With
        // 3500 ms, fraction 0.5 falls at 1750 ms, where the matching angle is 180, and each
        // 36-degree step takes 350 ms.
        Animator rotation = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofKeyframe(View.ROTATION,
                        KeyframeUtil.createKeyframes(fractions,
                                new float[]{0f, 36f, 72f, 108f, 144f, 180f, 216f, 252f, 288f,
                                        324f, 360f})));
        rotation.setDuration(3500L);
        rotation.setStartDelay(0L);
        // The fade-out listener is attached before start so the end callback cannot be missed.
        rotation.addListener(fadeOutListener);
        rotation.start();
    }
}
