/*
 * Builds the level-up celebration when its host animator starts. It scatters 35 hidden small stars
 * at random spots in the activity's animation layout and hands the first to the activity to
 * animate. It then stacks three large stars at the centre, each grown on both axes and faded in.
 * Each large star's fade-in carries a different follow-up listener: spin, icon or background. When
 * the host animator ends, the view passed in is faded out over 4000 ms. State is shared through
 * public fields on the activity: unusedCount, starViews and starIndex.
 */
package edu.renvedex.eureka.modules.activities;

import android.animation.Animator;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import config.AnimParams;
import config.MotionConfig;
import android.animation.AnimatorListenerAdapter;

import edu.renvedex.eureka.utils.Utils;

import java.util.ArrayList;
import java.util.Random;

public class LevelUpStartListener extends AnimatorListenerAdapter
{
    /**
     * Host activity, supplying the layout, drawables, star list and animation helpers.
     */
    public final LevelUpActivity activity;
    /**
     * View faded out in onAnimationEnd; the large stars are separate views created here.
     */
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

    /**
     * The animation layout must already be measured and more than 150 px wide and tall. If width
     * minus 150 is zero or less, for example 0 before layout, nextInt throws
     * IllegalArgumentException.
     */
    @Override
    public void onAnimationStart(Animator animation) {
        // Stored on the activity and used as the exclusive bound for x. With a 1080 px wide
        // layout, x falls in 0 to 929, keeping each star's left edge at least 151 px from the
        // right side.
        activity.unusedCount = activity.animation_layout.getWidth() - 150;
        // Same rule vertically, but kept local because only this method needs it.
        int unusedCountY = activity.animation_layout.getHeight() - 150;

        Random rand = new Random();

        // A fresh list replaces any earlier one, so only stars from this run are indexed. Earlier
        // views stay in the layout.
        activity.starViews = new ArrayList<>();

        for (int i = 0; i < 35; i++) {
            int dp = rand.nextInt(97) + 32; // between 32 and 128
            // One value is used for width and height, so every star is square; a draw of 64 dp is
            // converted to pixels for the current screen.
            int size = (int)Utils.convertDpToPixel(dp, activity);

            int x = rand.nextInt(activity.unusedCount);
            int y = rand.nextInt(unusedCountY);

            ImageView star = new ImageView(activity);
            // Values 0, 1 and 2 pick one of the three star drawables with equal chance.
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
            // Top and left margins place the star's top-left corner at (x, y) inside the frame.
            frameParams.setMargins(x, y, 0, 0);
            // Added hidden, so no star shows until something later makes it visible.
            star.setVisibility(View.GONE);
            activity.animation_layout.addView(star, frameParams);

            activity.starViews.add(star);
        }

        // The index is reset before the first star is handed over. The list always holds 35
        // entries here, so get(0) is safe.
        activity.starIndex = 0;
        activity.animateStar(activity.starViews.get(0));

        // One params object with centre gravity is shared by all three large stars, so they sit on
        // top of one another at the layout's centre.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER);

        // Each pass adds one large star and gives it the same two scale animations; the index then
        // chooses which listener its fade-in gets.
        for (int i = 0; i < 3; i++) {
            ImageView bigStar = new ImageView(activity);
            bigStar.setImageDrawable(activity.drawableStar2);
            activity.animation_layout.addView(bigStar, params);

            // Grow the star horizontally from nothing to twice its size
            MotionConfig.AnimationType scaleX = MotionConfig.AnimationType.SCALE_X;
            // Only scaleXFrom and scaleXTo, 0 to 2, differ from the neutral values; autoStart
            // false and a null listener mean one plain start below.
            AnimParams scaleXOptions = new AnimParams();
            scaleXOptions.autoStart = false;
            scaleXOptions.amount = 1.0F;
            scaleXOptions.damping = 0.7F;
            scaleXOptions.velocity = 0.7F;
            scaleXOptions.repeatCount = 0;
            scaleXOptions.repeatMode = 1;
            scaleXOptions.translationXFrom = 0.0F;
            scaleXOptions.translationXTo = 0.0F;
            scaleXOptions.translationYFrom = 0.0F;
            scaleXOptions.translationYTo = 0.0F;
            scaleXOptions.scaleXFrom = 0.0F;
            scaleXOptions.scaleXTo = 2.0F;
            scaleXOptions.scaleYFrom = 1.0F;
            scaleXOptions.scaleYTo = 1.0F;
            scaleXOptions.startDelay = 0L;
            scaleXOptions.duration = 1000L;
            scaleXOptions.effect = scaleX;
            scaleXOptions.easing = null;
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
            MotionConfig.AnimationType scaleY = MotionConfig.AnimationType.SCALE_Y;
            // Mirrors the X block with the 0 to 2 range on the Y scale; both scales start together
            // with no delay, so they run in parallel with the fade-in that follows.
            AnimParams scaleYOptions = new AnimParams();
            scaleYOptions.autoStart = false;
            scaleYOptions.amount = 1.0F;
            scaleYOptions.damping = 0.7F;
            scaleYOptions.velocity = 0.7F;
            scaleYOptions.repeatCount = 0;
            scaleYOptions.repeatMode = 1;
            scaleYOptions.translationXFrom = 0.0F;
            scaleYOptions.translationXTo = 0.0F;
            scaleYOptions.translationYFrom = 0.0F;
            scaleYOptions.translationYTo = 0.0F;
            scaleYOptions.scaleXFrom = 1.0F;
            scaleYOptions.scaleXTo = 1.0F;
            scaleYOptions.scaleYFrom = 0.0F;
            scaleYOptions.scaleYTo = 2.0F;
            scaleYOptions.startDelay = 0L;
            scaleYOptions.duration = 1000L;
            scaleYOptions.effect = scaleY;
            scaleYOptions.easing = null;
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

            // Index 0: the fade-in carries a LevelUpSpinListener, whose onAnimationStart launches
            // this star's translations, spin and final fade.
            if (i == 0) {
                MotionConfig.AnimationType fadeIn = MotionConfig.AnimationType.FADE_IN;
                LevelUpSpinListener spinListener = new LevelUpSpinListener(activity, bigStar);
                AnimParams fadeInOptions = new AnimParams();
                fadeInOptions.autoStart = false;
                fadeInOptions.amount = 1.0F;
                fadeInOptions.damping = 0.7F;
                fadeInOptions.velocity = 0.7F;
                fadeInOptions.repeatCount = 0;
                fadeInOptions.repeatMode = 1;
                fadeInOptions.translationXFrom = 0.0F;
                fadeInOptions.translationXTo = 0.0F;
                fadeInOptions.translationYFrom = 0.0F;
                fadeInOptions.translationYTo = 0.0F;
                fadeInOptions.scaleXFrom = 1.0F;
                fadeInOptions.scaleXTo = 1.0F;
                fadeInOptions.scaleYFrom = 1.0F;
                fadeInOptions.scaleYTo = 1.0F;
                fadeInOptions.startDelay = 0L;
                fadeInOptions.duration = 1000L;
                fadeInOptions.effect = fadeIn;
                fadeInOptions.easing = null;
                // Setting the listener here is what chains the next stage, because the null check
                // below then attaches it.
                fadeInOptions.listener = spinListener;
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
            } else if (i == 1) {
                MotionConfig.AnimationType fadeIn = MotionConfig.AnimationType.FADE_IN;
                LevelUpIconAnimationListener iconListener =
                        new LevelUpIconAnimationListener(activity, bigStar);
                AnimParams fadeInOptions = new AnimParams();
                fadeInOptions.autoStart = false;
                fadeInOptions.amount = 1.0F;
                fadeInOptions.damping = 0.7F;
                fadeInOptions.velocity = 0.7F;
                fadeInOptions.repeatCount = 0;
                fadeInOptions.repeatMode = 1;
                fadeInOptions.translationXFrom = 0.0F;
                fadeInOptions.translationXTo = 0.0F;
                fadeInOptions.translationYFrom = 0.0F;
                fadeInOptions.translationYTo = 0.0F;
                fadeInOptions.scaleXFrom = 1.0F;
                fadeInOptions.scaleXTo = 1.0F;
                fadeInOptions.scaleYFrom = 1.0F;
                fadeInOptions.scaleYTo = 1.0F;
                fadeInOptions.startDelay = 0L;
                fadeInOptions.duration = 1000L;
                fadeInOptions.effect = fadeIn;
                fadeInOptions.easing = null;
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
                MotionConfig.AnimationType fadeIn = MotionConfig.AnimationType.FADE_IN;
                LevelUpBackgroundAnimationListener backgroundListener =
                        new LevelUpBackgroundAnimationListener(activity, bigStar);
                AnimParams fadeInOptions = new AnimParams();
                fadeInOptions.autoStart = false;
                fadeInOptions.amount = 1.0F;
                fadeInOptions.damping = 0.7F;
                fadeInOptions.velocity = 0.7F;
                fadeInOptions.repeatCount = 0;
                fadeInOptions.repeatMode = 1;
                fadeInOptions.translationXFrom = 0.0F;
                fadeInOptions.translationXTo = 0.0F;
                fadeInOptions.translationYFrom = 0.0F;
                fadeInOptions.translationYTo = 0.0F;
                fadeInOptions.scaleXFrom = 1.0F;
                fadeInOptions.scaleXTo = 1.0F;
                fadeInOptions.scaleYFrom = 1.0F;
                fadeInOptions.scaleYTo = 1.0F;
                fadeInOptions.startDelay = 0L;
                fadeInOptions.duration = 1000L;
                fadeInOptions.effect = fadeIn;
                fadeInOptions.easing = null;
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

    /**
     * Fires when the host animator ends, and animates the view passed in with the activity's
     * AlphaAnimatorFactory, given 0.6F and 0.0F, over 4000 ms.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        MotionConfig.AnimationFactory fade = activity.new AlphaAnimatorFactory(0.6F, 0.0F);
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
        options.duration = 4000L;
        options.effect = fade;
        options.easing = null;
        // No listener, so nothing follows this fade.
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
