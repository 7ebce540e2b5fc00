/*
 * When the animation it listens to starts, this listener launches three animations on the icon at
 * once. One moves it along X from 0 to -180 and one moves it along Y from 0 to -180, both over
 * 1000 ms. The third is a 3500 ms full turn built from evenly spaced rotation keyframes. When the
 * turn ends, an anonymous listener runs a 1000 ms animation from the activity's scale factory.
 * Because the moves end at 1000 ms and the turn at 3500 ms, the icon sits still at its new offset,
 * still turning, for about 2.5 s before it scales away.
 */
package edu.renvedex.eureka.modules.activities;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;
import android.widget.ImageView;

import app.resources.KeyframeUtil;
import config.AnimParams;
import config.MotionConfig.AnimationFactory;
import config.MotionConfig.AnimationType;
import android.animation.AnimatorListenerAdapter;

/**
 * When the observed animation starts, the level up icon is moved, spun
 * and finally scaled away.
 */
public class LevelUpIconAnimationListener extends AnimatorListenerAdapter {

    public final LevelUpActivity activity;
    public final ImageView iconView;

    public LevelUpIconAnimationListener(LevelUpActivity activity, ImageView iconView) {
        this.activity = activity;
        this.iconView = iconView;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // AnimationType.TRANSLATION_X serves both as the factory that builds the animator and as
        // the effect recorded in the params.
        AnimationType xType = AnimationType.TRANSLATION_X;
        AnimParams xParams = new AnimParams();
        xParams.autoStart = false;
        xParams.amount = 1.0F;
        xParams.damping = 0.7F;
        xParams.velocity = 0.7F;
        xParams.repeatCount = 0;
        xParams.repeatMode = 1;
        xParams.translationXFrom = 0.0F;
        // Only translationXTo differs from its start value, so this animator's path is the X move
        // from 0 to -180.
        xParams.translationXTo = -180.0F;
        xParams.translationYFrom = 0.0F;
        xParams.translationYTo = 0.0F;
        xParams.scaleXFrom = 1.0F;
        xParams.scaleXTo = 1.0F;
        xParams.scaleYFrom = 0.0F;
        xParams.scaleYTo = 2.0F;
        xParams.startDelay = 0L;
        xParams.duration = 1000L;
        xParams.effect = xType;
        xParams.easing = null;
        xParams.listener = null;
        Animator xAnim = xType.createAnimator(xParams, iconView);
        xAnim.setDuration(xParams.duration);
        xAnim.setStartDelay(xParams.startDelay);
        // autoStart is false, so the animator starts only once, at the unconditional start further
        // down.
        if (xParams.autoStart) {
            xAnim.start();
        }
        Animator.AnimatorListener xListener = xParams.listener;
        if (xListener != null) {
            xAnim.addListener(xListener);
        }
        // The X and Y animators start back to back with no delay and the same 1000 ms duration, so
        // they run together and move the icon diagonally.
        xAnim.start();

        // Same setup as the X move, but only translationYTo changes, so this animator moves the
        // icon from 0 to -180 on Y.
        AnimationType yType = AnimationType.TRANSLATION_Y;
        AnimParams yParams = new AnimParams();
        yParams.autoStart = false;
        yParams.amount = 1.0F;
        yParams.damping = 0.7F;
        yParams.velocity = 0.7F;
        yParams.repeatCount = 0;
        yParams.repeatMode = 1;
        yParams.translationXFrom = 0.0F;
        yParams.translationXTo = 0.0F;
        yParams.translationYFrom = 0.0F;
        yParams.translationYTo = -180.0F;
        yParams.scaleXFrom = 1.0F;
        yParams.scaleXTo = 1.0F;
        yParams.scaleYFrom = 0.0F;
        yParams.scaleYTo = 2.0F;
        yParams.startDelay = 0L;
        yParams.duration = 1000L;
        yParams.effect = yType;
        yParams.easing = null;
        yParams.listener = null;
        Animator yAnim = yType.createAnimator(yParams, iconView);
        yAnim.setDuration(yParams.duration);
        yAnim.setStartDelay(yParams.startDelay);
        if (yParams.autoStart) {
            yAnim.start();
        }
        Animator.AnimatorListener yListener = yParams.listener;
        if (yListener != null) {
            yAnim.addListener(yListener);
        }
        yAnim.start();

        // Scale the icon away once the spin animation has finished
        AnimatorListenerAdapter animListener2 = new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // A fresh inner-class factory is built through the activity on each callback, with
                // the arguments 1.0F and 0.0F.
                AnimationFactory scaleFactory = activity.new ScaleAnimationFactory(1.0F, 0.0F);
                AnimParams scaleParams = new AnimParams();
                scaleParams.autoStart = false;
                scaleParams.amount = 1.0F;
                scaleParams.damping = 0.7F;
                scaleParams.velocity = 0.7F;
                scaleParams.repeatCount = 0;
                scaleParams.repeatMode = 1;
                scaleParams.translationXFrom = 0.0F;
                scaleParams.translationXTo = 0.0F;
                scaleParams.translationYFrom = 0.0F;
                scaleParams.translationYTo = 0.0F;
                scaleParams.scaleXFrom = 1.0F;
                scaleParams.scaleXTo = 1.0F;
                scaleParams.scaleYFrom = 1.0F;
                scaleParams.scaleYTo = 1.0F;
                scaleParams.startDelay = 0L;
                scaleParams.duration = 1000L;
                scaleParams.effect = scaleFactory;
                scaleParams.easing = null;
                // No listener is set, so nothing is chained after the scale-away from here.
                scaleParams.listener = null;
                Animator scaleDownAnim = scaleFactory.createAnimator(scaleParams, iconView);
                scaleDownAnim.setDuration(scaleParams.duration);
                scaleDownAnim.setStartDelay(scaleParams.startDelay);
                if (scaleParams.autoStart) {
                    scaleDownAnim.start();
                }
                Animator.AnimatorListener scaleListener = scaleParams.listener;
                if (scaleListener != null) {
                    scaleDownAnim.addListener(scaleListener);
                }
                scaleDownAnim.start();
            }
        };

        // The fraction and angle arrays pair up by index, 36 degrees for each tenth, so 0.5 maps
        // to 180 degrees and 1 to a full 360. With evenly spaced keyframes the turn follows the
        // animator's overall timing, with no extra easing between frames.
        Animator spinAnim = ObjectAnimator.ofPropertyValuesHolder(iconView,
                PropertyValuesHolder.ofKeyframe(
                        View.ROTATION,
                        // Keyframe progress 0->1
                        KeyframeUtil.createKeyframes(
                                new float[]{0f, 0.1f, 0.2f, 0.3f, 0.4f, 0.5f, 0.6f, 0.7f, 0.8f, 0.9f, 1f},
                                // degree change 0->360
                                new float[]{0f, 36f, 72f, 108f, 144f, 180f, 216f, 252f, 288f, 324f, 360f})));
        // 3500 ms for a full turn is 350 ms per 36-degree step, ending well after the 1000 ms
        // moves.
        spinAnim.setDuration(3500);
        spinAnim.setStartDelay(0);
        // The listener is attached before start, so its onAnimationEnd is sure to fire when the
        // spin completes.
        spinAnim.addListener(animListener2);
        spinAnim.start();
    }
}
