package edu.renvedex.eureka.modules.activities;

import android.animation.Animator;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import animation.AnimationOptions;
import animation.Animations;
import animators.SimpleAnimatorListener;

import edu.renvedex.eureka.utils.Utils;

import java.util.ArrayList;
import java.util.Random;

/**
 * When the level-up animation starts, scatters 35 small stars over animation_layout and grows
 * three centred big stars. When it ends, fades this listener's view.
 */
public class LevelUpStartListener extends SimpleAnimatorListener
{
    public final LevelUpActivity activity;
    public final ImageView view;

    /**
     * Constructor.
     *
     * @param activity LevelUpActivity
     * @param view ImageView
     */
    public LevelUpStartListener(LevelUpActivity activity, ImageView view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // Random margins stay within the layout size less 150 px on each axis, e.g. a 1080 px wide
        // layout gives x in 0..929. nextInt needs a positive bound, so the layout must be measured
        // and larger than 150 px in both dimensions by now.
        activity.unusedCount = activity.animation_layout.getWidth() - 150;
        int unusedCountY = activity.animation_layout.getHeight() - 150;

        Random rand = new Random();

        // A fresh list on every start. starIndex and animateStar below work on this list.
        activity.starViews = new ArrayList<>();

        for (int i = 0; i < 35; i++) {
            int dp = rand.nextInt(97) + 32; // between 32 and 128
            // Converted from dp so star sizes look alike across screen densities.
            int size = (int)Utils.convertDpToPixel(dp, activity);

            int x = rand.nextInt(activity.unusedCount);
            int y = rand.nextInt(unusedCountY);

            ImageView star = new ImageView(activity);
            // Each of the three star drawables is equally likely.
            int randStarDrawable = rand.nextInt(3);
            if (randStarDrawable == 0) {
                star.setImageDrawable(activity.drawableStar1);
            } else if (randStarDrawable == 1) {
                star.setImageDrawable(activity.drawableStar2);
            } else {
                star.setImageDrawable(activity.drawableStar3);
            }
            ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(size, size);
            FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(params);
            frameParams.setMargins(x, y, 0, 0);
            // Every small star is added hidden (GONE).
            star.setVisibility(View.GONE);
            activity.animation_layout.addView(star, frameParams);

            activity.starViews.add(star);
        }

        // starIndex is reset before the first star is animated. The loop above always adds 35
        // stars, so get(0) is valid.
        activity.starIndex = 0;
        activity.animateStar(activity.starViews.get(0));

        // All three big stars share these params and sit on top of one another at the layout
        // centre.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER);

        for (int i = 0; i < 3; i++) {
            ImageView bigStar = new ImageView(activity);
            bigStar.setImageDrawable(activity.drawableStar2);
            activity.animation_layout.addView(bigStar, params);

            // Grow the star horizontally from nothing to twice its size
            Animations.Type scaleX = Animations.Type.SCALE_X;
            AnimationOptions scaleXOptions = new AnimationOptions();
            // autoStart is false in every option set in this class, so the unconditional start()
            // at the end of each block is the only start. Setting autoStart to true would start
            // the animator twice.
            scaleXOptions.autoStart = false;
            scaleXOptions.alpha = 1.0F;
            scaleXOptions.pivotX = 0.7F;
            scaleXOptions.pivotY = 0.7F;
            // With repeatCount 0, each animator plays once and repeatMode has no effect.
            scaleXOptions.repeatCount = 0;
            scaleXOptions.repeatMode = 1;
            scaleXOptions.fromTranslationX = 0.0F;
            scaleXOptions.toTranslationX = 0.0F;
            scaleXOptions.fromTranslationY = 0.0F;
            scaleXOptions.toTranslationY = 0.0F;
            scaleXOptions.fromScaleX = 0.0F;
            scaleXOptions.toScaleX = 2.0F;
            scaleXOptions.fromScaleY = 1.0F;
            scaleXOptions.toScaleY = 1.0F;
            scaleXOptions.startDelay = 0L;
            // Scale X, scale Y and the fade-in below all run for 1000 ms with no delay. The three
            // big stars therefore grow and appear together.
            scaleXOptions.duration = 1000L;
            scaleXOptions.effect = scaleX;
            scaleXOptions.interpolator = null;
            scaleXOptions.listener = null;
            Animator scaleXAnimator = scaleX.createAnimator(scaleXOptions, bigStar);
            scaleXAnimator.setDuration(scaleXOptions.duration);
            scaleXAnimator.setStartDelay(scaleXOptions.startDelay);
            if (scaleXOptions.autoStart) {
                scaleXAnimator.start();
            }
            Animator.AnimatorListener scaleXListener = scaleXOptions.listener;
            if (scaleXListener != null) {
                scaleXAnimator.addListener(scaleXListener);
            }
            scaleXAnimator.start();

            // Grow the star vertically from nothing to twice its size
            Animations.Type scaleY = Animations.Type.SCALE_Y;
            AnimationOptions scaleYOptions = new AnimationOptions();
            scaleYOptions.autoStart = false;
            scaleYOptions.alpha = 1.0F;
            scaleYOptions.pivotX = 0.7F;
            scaleYOptions.pivotY = 0.7F;
            scaleYOptions.repeatCount = 0;
            scaleYOptions.repeatMode = 1;
            scaleYOptions.fromTranslationX = 0.0F;
            scaleYOptions.toTranslationX = 0.0F;
            scaleYOptions.fromTranslationY = 0.0F;
            scaleYOptions.toTranslationY = 0.0F;
            scaleYOptions.fromScaleX = 1.0F;
            scaleYOptions.toScaleX = 1.0F;
            scaleYOptions.fromScaleY = 0.0F;
            scaleYOptions.toScaleY = 2.0F;
            scaleYOptions.startDelay = 0L;
            scaleYOptions.duration = 1000L;
            scaleYOptions.effect = scaleY;
            scaleYOptions.interpolator = null;
            scaleYOptions.listener = null;
            Animator scaleYAnimator = scaleY.createAnimator(scaleYOptions, bigStar);
            scaleYAnimator.setDuration(scaleYOptions.duration);
            scaleYAnimator.setStartDelay(scaleYOptions.startDelay);
            if (scaleYOptions.autoStart) {
                scaleYAnimator.start();
            }
            Animator.AnimatorListener scaleYListener = scaleYOptions.listener;
            if (scaleYListener != null) {
                scaleYAnimator.addListener(scaleYListener);
            }
            scaleYAnimator.start();

            // The big stars differ only in the listener on their fade-in. The first goes to
            // LevelUpSpinListener, the second to LevelUpIconAnimationListener and the third to
            // LevelUpBackgroundAnimationListener.
            if (i == 0) {
                Animations.Type fadeIn = Animations.Type.FADE_IN;
                LevelUpSpinListener spinListener = new LevelUpSpinListener(activity, bigStar);
                AnimationOptions fadeInOptions = new AnimationOptions();
                fadeInOptions.autoStart = false;
                fadeInOptions.alpha = 1.0F;
                fadeInOptions.pivotX = 0.7F;
                fadeInOptions.pivotY = 0.7F;
                fadeInOptions.repeatCount = 0;
                fadeInOptions.repeatMode = 1;
                fadeInOptions.fromTranslationX = 0.0F;
                fadeInOptions.toTranslationX = 0.0F;
                fadeInOptions.fromTranslationY = 0.0F;
                fadeInOptions.toTranslationY = 0.0F;
                fadeInOptions.fromScaleX = 1.0F;
                fadeInOptions.toScaleX = 1.0F;
                fadeInOptions.fromScaleY = 1.0F;
                fadeInOptions.toScaleY = 1.0F;
                fadeInOptions.startDelay = 0L;
                fadeInOptions.duration = 1000L;
                fadeInOptions.effect = fadeIn;
                fadeInOptions.interpolator = null;
                fadeInOptions.listener = spinListener;
                Animator fadeInAnimator = fadeIn.createAnimator(fadeInOptions, bigStar);
                fadeInAnimator.setDuration(fadeInOptions.duration);
                fadeInAnimator.setStartDelay(fadeInOptions.startDelay);
                if (fadeInOptions.autoStart) {
                    fadeInAnimator.start();
                }
                // The listener is added before start(), so its onAnimationStart fires as this
                // fade-in begins.
                Animator.AnimatorListener fadeInListener = fadeInOptions.listener;
                if (fadeInListener != null) {
                    fadeInAnimator.addListener(fadeInListener);
                }
                fadeInAnimator.start();
            } else if (i == 1) {
                Animations.Type fadeIn = Animations.Type.FADE_IN;
                LevelUpIconAnimationListener iconListener =
                        new LevelUpIconAnimationListener(activity, bigStar);
                AnimationOptions fadeInOptions = new AnimationOptions();
                fadeInOptions.autoStart = false;
                fadeInOptions.alpha = 1.0F;
                fadeInOptions.pivotX = 0.7F;
                fadeInOptions.pivotY = 0.7F;
                fadeInOptions.repeatCount = 0;
                fadeInOptions.repeatMode = 1;
                fadeInOptions.fromTranslationX = 0.0F;
                fadeInOptions.toTranslationX = 0.0F;
                fadeInOptions.fromTranslationY = 0.0F;
                fadeInOptions.toTranslationY = 0.0F;
                fadeInOptions.fromScaleX = 1.0F;
                fadeInOptions.toScaleX = 1.0F;
                fadeInOptions.fromScaleY = 1.0F;
                fadeInOptions.toScaleY = 1.0F;
                fadeInOptions.startDelay = 0L;
                fadeInOptions.duration = 1000L;
                fadeInOptions.effect = fadeIn;
                fadeInOptions.interpolator = null;
                fadeInOptions.listener = iconListener;
                Animator fadeInAnimator = fadeIn.createAnimator(fadeInOptions, bigStar);
                fadeInAnimator.setDuration(fadeInOptions.duration);
                fadeInAnimator.setStartDelay(fadeInOptions.startDelay);
                if (fadeInOptions.autoStart) {
                    fadeInAnimator.start();
                }
                Animator.AnimatorListener fadeInListener = fadeInOptions.listener;
                if (fadeInListener != null) {
                    fadeInAnimator.addListener(fadeInListener);
                }
                fadeInAnimator.start();
            } else {
                Animations.Type fadeIn = Animations.Type.FADE_IN;
                LevelUpBackgroundAnimationListener backgroundListener =
                        new LevelUpBackgroundAnimationListener(activity, bigStar);
                AnimationOptions fadeInOptions = new AnimationOptions();
                fadeInOptions.autoStart = false;
                fadeInOptions.alpha = 1.0F;
                fadeInOptions.pivotX = 0.7F;
                fadeInOptions.pivotY = 0.7F;
                fadeInOptions.repeatCount = 0;
                fadeInOptions.repeatMode = 1;
                fadeInOptions.fromTranslationX = 0.0F;
                fadeInOptions.toTranslationX = 0.0F;
                fadeInOptions.fromTranslationY = 0.0F;
                fadeInOptions.toTranslationY = 0.0F;
                fadeInOptions.fromScaleX = 1.0F;
                fadeInOptions.toScaleX = 1.0F;
                fadeInOptions.fromScaleY = 1.0F;
                fadeInOptions.toScaleY = 1.0F;
                fadeInOptions.startDelay = 0L;
                fadeInOptions.duration = 1000L;
                fadeInOptions.effect = fadeIn;
                fadeInOptions.interpolator = null;
                fadeInOptions.listener = backgroundListener;
                Animator fadeInAnimator = fadeIn.createAnimator(fadeInOptions, bigStar);
                fadeInAnimator.setDuration(fadeInOptions.duration);
                fadeInAnimator.setStartDelay(fadeInOptions.startDelay);
                if (fadeInOptions.autoStart) {
                    fadeInAnimator.start();
                }
                Animator.AnimatorListener fadeInListener = fadeInOptions.listener;
                if (fadeInListener != null) {
                    fadeInAnimator.addListener(fadeInListener);
                }
                fadeInAnimator.start();
            }
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Runs once the animation this listener watches has ended. This fade on view lasts 4000
        // ms, four times as long as the 1000 ms steps above.
        Animations.Effect fade = activity.new FadeEffect(0.6F, 0.0F);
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
        options.duration = 4000L;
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
}
