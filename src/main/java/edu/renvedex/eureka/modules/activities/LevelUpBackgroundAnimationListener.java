/*
 * When the animation it listens to ends, this listener shrinks the icon using the activity's scale
 * factory. As that shrink starts, it lays a full-size view with a radial gradient over the
 * activity's animation_layout and fades it in. It reads the activity's almostWhiteColor,
 * accentColor, radius and animation_layout, and it hands the new overlay view to an
 * OverlayAnimationListener. The order matters: the overlay listener is attached to the shrink
 * before the shrink is started, so the overlay always appears together with the shrink.
 */
package edu.renvedex.eureka.modules.activities;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.graphics.ColorUtils;
import config.AnimParams;
import config.MotionConfig.AnimationFactory;
import android.animation.AnimatorListenerAdapter;
import app.listeners.OverlayAnimationListener;

/**
 * When the observed animation ends, the icon is scaled down and a gradient
 * overlay fades in over the animation layout.
 */
public class LevelUpBackgroundAnimationListener extends AnimatorListenerAdapter {

    public final LevelUpActivity activity;
    public final ImageView iconView;

    public LevelUpBackgroundAnimationListener(LevelUpActivity activity, ImageView iconView) {
        this.activity = activity;
        this.iconView = iconView;
    }


    @Override
    public void onAnimationEnd(Animator animation) {
        // ScaleAnimationFactory is an inner class of LevelUpActivity, so it can only be created
        // through an activity instance with activity.new.
        AnimationFactory scaleFactory = activity.new ScaleAnimationFactory(1.0F, 0.0F);
        // When the scale animation starts, fade in a radial gradient overlay
        AnimatorListenerAdapter overlayStarter = new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // A new view is created on each shrink start, using the activity as its context,
                // so every run adds another overlay to the layout.
                View view = new View(activity);

                // Alphas are out of 255: 120, 180 and 220 give roughly 47%, 71% and 86% opacity,
                // and the last stop uses accentColor as it is.
                int color1 = ColorUtils.setAlphaComponent(activity.almostWhiteColor, 120);
                int color2 = ColorUtils.setAlphaComponent(activity.accentColor, 180);
                int color3 = ColorUtils.setAlphaComponent(activity.accentColor, 220);
                int color4 = activity.accentColor;
                int[] colors = {color1, color2, color3, color4};

                GradientDrawable gradientDrawable = new GradientDrawable();
                // In a radial gradient the first color sits at the centre and the last at the
                // edge, so the overlay runs from near-white at the centre to accent at the edge.
                gradientDrawable.setColors(colors);
                gradientDrawable.setGradientType(GradientDrawable.RADIAL_GRADIENT);
                // Orientation only affects linear gradients, so it has no visible effect while the
                // type is RADIAL_GRADIENT.
                gradientDrawable.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
                // With an activity radius of 200, for example, the gradient reaches 300 before the
                // outer color takes over.
                gradientDrawable.setGradientRadius(activity.radius * 1.5f);
                view.setBackground(gradientDrawable);

                FrameLayout.LayoutParams frameLayoutParams =
                        new FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.MATCH_PARENT,
                                FrameLayout.LayoutParams.MATCH_PARENT,
                                Gravity.CENTER);

                // MATCH_PARENT on both axes makes the overlay cover the whole animation layout.
                activity.animation_layout.addView(view, frameLayoutParams);

                OverlayAnimationListener animListener2 =
                        new OverlayAnimationListener(activity, view);

                // The fade runs from fully transparent to opaque over 1000 ms, and
                // OverlayAnimationListener receives the overlay view for whatever follows.
                ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(view, View.ALPHA, 0, 1);
                alphaAnim.setDuration(1000);
                alphaAnim.setStartDelay(0);
                alphaAnim.addListener(animListener2);
                alphaAnim.start();
            }
        };
        // The translation and scale fields stay neutral (0 to 0, 1 to 1); the effect and its
        // listener are the parts that matter here.
        AnimParams params = new AnimParams();
        params.autoStart = false;
        params.amount = 1.0F;
        params.damping = 0.7F;
        params.velocity = 0.7F;
        params.repeatCount = 0;
        params.repeatMode = 1;
        params.translationXFrom = 0.0F;
        params.translationXTo = 0.0F;
        params.translationYFrom = 0.0F;
        params.translationYTo = 0.0F;
        params.scaleXFrom = 1.0F;
        params.scaleXTo = 1.0F;
        params.scaleYFrom = 1.0F;
        params.scaleYTo = 1.0F;
        params.startDelay = 0L;
        params.duration = 1000L;
        params.effect = scaleFactory;
        params.easing = null;
        params.listener = overlayStarter;
        Animator shrinkAnim = scaleFactory.createAnimator(params, iconView);
        shrinkAnim.setDuration(params.duration);
        shrinkAnim.setStartDelay(params.startDelay);
        // autoStart is false, so this branch is skipped and the only start is the one below, made
        // after the listener is attached.
        if (params.autoStart) {
            shrinkAnim.start();
        }
        Animator.AnimatorListener listener = params.listener;
        if (listener != null) {
            shrinkAnim.addListener(listener);
        }
        // Starting only after addListener ensures overlayStarter receives onAnimationStart;
        // starting any earlier would miss that callback and no overlay would be added.
        shrinkAnim.start();
    }

}
