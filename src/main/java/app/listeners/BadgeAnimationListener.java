/*
 * Continues the level-up animation chain once an earlier animation ends. It makes the level badge
 * and the cause icon visible and gives each a 300 ms zoom-in, with both starting in the same
 * callback. Only the icon's animator carries a ProgressBarAnimationListener, so the next stage
 * begins when the icon finishes.
 */
package app.listeners;

import android.animation.Animator;
import android.view.View;
import android.widget.ImageView;

import android.animation.AnimatorListenerAdapter;
import edu.renvedex.eureka.modules.activities.LevelUpActivity;

import su.levenetc.android.badgeview.BadgeView;

import config.AnimParams;
import config.MotionConfig;

public class BadgeAnimationListener extends AnimatorListenerAdapter {

    public final LevelUpActivity activity;

    public BadgeAnimationListener(LevelUpActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Both views become visible before either animator is created or started.
        activity.badgeView_level.setVisibility(View.VISIBLE);
        activity.imageView_cause_detail_icon.setVisibility(View.VISIBLE);

        MotionConfig.AnimationType zoomIn = MotionConfig.AnimationType.ZOOM_IN;
        BadgeView badgeView = activity.badgeView_level;
        AnimParams paramsBadge = new AnimParams();
        // autoStart is false, so the check at the if below never starts the animator; the
        // unconditional start() further down starts it exactly once.
        paramsBadge.autoStart = false;
        paramsBadge.amount = 1.0F;
        paramsBadge.damping = 0.7F;
        paramsBadge.velocity = 0.7F;
        paramsBadge.repeatCount = 0;
        paramsBadge.repeatMode = 1;
        paramsBadge.translationXFrom = 0.0F;
        paramsBadge.translationXTo = 0.0F;
        paramsBadge.translationYFrom = 0.0F;
        paramsBadge.translationYTo = 0.0F;
        paramsBadge.scaleXFrom = 1.0F;
        paramsBadge.scaleXTo = 1.0F;
        paramsBadge.scaleYFrom = 1.0F;
        paramsBadge.scaleYTo = 1.0F;
        paramsBadge.startDelay = 0L;
        paramsBadge.duration = 300L;
        paramsBadge.effect = zoomIn;
        paramsBadge.easing = null;
        // With no listener attached, the badge animation triggers nothing when it ends.
        paramsBadge.listener = null;

        Animator badgeAnim = zoomIn.createAnimator(paramsBadge, badgeView);
        badgeAnim.setDuration(paramsBadge.duration);
        badgeAnim.setStartDelay(paramsBadge.startDelay);

        if (paramsBadge.autoStart) {
            badgeAnim.start();
        }

        Animator.AnimatorListener badgeListener = paramsBadge.listener;
        if (badgeListener != null) {
            badgeAnim.addListener(badgeListener);
        }

        // Starts with no delay, so it runs alongside the icon animation started below.
        badgeAnim.start();

        ProgressBarAnimationListener progressBarListener = new ProgressBarAnimationListener(activity);
        ImageView icon = activity.imageView_cause_detail_icon;
        AnimParams paramsLevel = new AnimParams();
        paramsLevel.autoStart = false;
        paramsLevel.amount = 1.0F;
        paramsLevel.damping = 0.7F;
        paramsLevel.velocity = 0.7F;
        paramsLevel.repeatCount = 0;
        paramsLevel.repeatMode = 1;
        paramsLevel.translationXFrom = 0.0F;
        paramsLevel.translationXTo = 0.0F;
        paramsLevel.translationYFrom = 0.0F;
        paramsLevel.translationYTo = 0.0F;
        paramsLevel.scaleXFrom = 1.0F;
        paramsLevel.scaleXTo = 1.0F;
        paramsLevel.scaleYFrom = 1.0F;
        paramsLevel.scaleYTo = 1.0F;
        paramsLevel.startDelay = 0L;
        paramsLevel.duration = 300L;
        paramsLevel.effect = zoomIn;
        paramsLevel.easing = null;
        // This is the link to the next stage: when the icon animation ends, the progress bar is
        // shown and may animate.
        paramsLevel.listener = progressBarListener;

        Animator anim = zoomIn.createAnimator(paramsLevel, icon);
        anim.setDuration(paramsLevel.duration);
        anim.setStartDelay(paramsLevel.startDelay);

        if (paramsLevel.autoStart) {
            anim.start();
        }

        Animator.AnimatorListener listener = paramsLevel.listener;
        if (listener != null) {
            anim.addListener(listener);
        }

        // Both start() calls happen in the same callback, so the two 300 ms animations overlap
        // fully.
        anim.start();
    }
}
