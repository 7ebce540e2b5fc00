/*
 * Drops a view toward the bottom of the screen while turning it to a fixed angle, with both
 * motions in one AnimatorSet. The drop distance comes from the display height, measured through
 * WindowManager. Only the drop uses the configured easing.
 */
package motion;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import config.AnimParams;

public class ScreenDropAnimator extends BaseAnimator {

    @Override
    public Animator buildAnimator(AnimParams params, View target) {
        AnimatorSet animset = new AnimatorSet();

        Context mContext = target.getContext();
        DisplayMetrics display = new DisplayMetrics();
        WindowManager mWindowManager =
                (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        mWindowManager.getDefaultDisplay().getMetrics(display);
        int screenHeight = display.heightPixels;

        // The distance runs from the view's Y position to the screen height and is scaled by
        // amount. A 2000 pixel screen, a Y of 500 and amount 1 give a 1500 pixel drop. The
        // translation starts at 0, which replaces any existing translationY.
        float distance = screenHeight - target.getY();
        Animator animator = ObjectAnimator.ofFloat(target, View.TRANSLATION_Y.getName(), 0, distance * params.amount);
        animator.setInterpolator(interpolator.createInterpolator(params));

        ObjectAnimator drop = ObjectAnimator.ofFloat(target, View.ROTATION,
                target.getRotation(), (float) Math.toDegrees(0.2617993877991494));

        animset.play(animator).with(drop);
        return animset;
    }

    @Override
    public Animator createAnimator(AnimParams params, View target) {
        readInterpolator(params);
        return buildAnimator(params, target);
    }
}
