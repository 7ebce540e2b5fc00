package edu.renvedex.eureka.modules.activities;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;
import android.widget.ImageView;

import animation.AnimationOptions;
import animation.Animations;
import animators.SimpleAnimatorListener;
import keyframes.KeyframeFactory;

/**
 * Attached to the first big star's fade-in. As that fade begins, it moves the star, spins it once,
 * and then fades it after the spin.
 */
public class LevelUpSpinListener extends SimpleAnimatorListener
{
    public final LevelUpActivity activity;
    public final ImageView view;

    public LevelUpSpinListener(LevelUpActivity activity, ImageView view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // The X and Y translations each run 180 over 1000 ms with no delay, so both axes move at
        // the same time. The rotation below starts in the same call.
        Animations.Type translationX = Animations.Type.TRANSLATION_X;
        AnimationOptions translationXOptions = new AnimationOptions();
        translationXOptions.autoStart = false;
        translationXOptions.alpha = 1.0F;
        translationXOptions.pivotX = 0.7F;
        translationXOptions.pivotY = 0.7F;
        translationXOptions.repeatCount = 0;
        translationXOptions.repeatMode = 1;
        translationXOptions.fromTranslationX = 0.0F;
        translationXOptions.toTranslationX = 180.0F;
        translationXOptions.fromTranslationY = 0.0F;
        translationXOptions.toTranslationY = 0.0F;
        translationXOptions.fromScaleX = 1.0F;
        translationXOptions.toScaleX = 1.0F;
        translationXOptions.fromScaleY = 0.0F;
        translationXOptions.toScaleY = 2.0F;
        translationXOptions.startDelay = 0L;
        translationXOptions.duration = 1000L;
        translationXOptions.effect = translationX;
        translationXOptions.interpolator = null;
        translationXOptions.listener = null;
        Animator translationXAnimator = translationX.createAnimator(translationXOptions, view);
        translationXAnimator.setDuration(translationXOptions.duration);
        translationXAnimator.setStartDelay(translationXOptions.startDelay);
        if (translationXOptions.autoStart) {
            translationXAnimator.start();
        }
        Animator.AnimatorListener translationXListener = translationXOptions.listener;
        if (translationXListener != null) {
            translationXAnimator.addListener(translationXListener);
        }
        translationXAnimator.start();

        Animations.Type translationY = Animations.Type.TRANSLATION_Y;
        AnimationOptions translationYOptions = new AnimationOptions();
        translationYOptions.autoStart = false;
        translationYOptions.alpha = 1.0F;
        translationYOptions.pivotX = 0.7F;
        translationYOptions.pivotY = 0.7F;
        translationYOptions.repeatCount = 0;
        translationYOptions.repeatMode = 1;
        translationYOptions.fromTranslationX = 0.0F;
        translationYOptions.toTranslationX = 0.0F;
        translationYOptions.fromTranslationY = 0.0F;
        translationYOptions.toTranslationY = 180.0F;
        translationYOptions.fromScaleX = 1.0F;
        translationYOptions.toScaleX = 1.0F;
        translationYOptions.fromScaleY = 0.0F;
        translationYOptions.toScaleY = 2.0F;
        translationYOptions.startDelay = 0L;
        translationYOptions.duration = 1000L;
        translationYOptions.effect = translationY;
        translationYOptions.interpolator = null;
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

        // Fires when the rotation ends, not the translation. The fade therefore starts 3500 ms in
        // and ends about 4500 ms after the fade-in began.
        SimpleAnimatorListener fadeOutListener = new SimpleAnimatorListener()
        {
            @Override
            public void onAnimationEnd(Animator animation) {
                Animations.Effect fade = activity.new FadeEffect(1.0F, 0.0F);
                AnimationOptions options = new AnimationOptions();
                options.autoStart = false;
                options.alpha = 1.0F;
                options.pivotX = 0.7F;
                options.pivotY = 0.7F;
                options.repeatCount = 0;
                options.repeatMode = 1;
                options.fromTranslationX = 0.0F;
                options.toTranslationX = 0.0F;
                options.fromTranslationY = 0.0F;
                options.toTranslationY = 0.0F;
                options.fromScaleX = 1.0F;
                options.toScaleX = 1.0F;
                options.fromScaleY = 1.0F;
                options.toScaleY = 1.0F;
                options.startDelay = 0L;
                options.duration = 1000L;
                options.effect = fade;
                options.interpolator = null;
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
        // Eleven angles for eleven fractions, 36 degrees per tenth. Over 3500 ms, each tenth of
        // the turn takes 350 ms.
        Animator rotation = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofKeyframe(View.ROTATION,
                        KeyframeFactory.create(fractions,
                                new float[]{0f, 36f, 72f, 108f, 144f, 180f, 216f, 252f, 288f,
                                        324f, 360f})));
        rotation.setDuration(3500L);
        rotation.setStartDelay(0L);
        // Added before start() so that the end of the rotation is seen.
        rotation.addListener(fadeOutListener);
        rotation.start();
    }
}
