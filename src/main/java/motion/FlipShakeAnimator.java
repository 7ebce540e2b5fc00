/*
 * Builds one of four motions, chosen by the type given at construction: a fade out, a half turn
 * around the vertical axis, a horizontal shake, or a vertical move between two params values.
 * Easing and repeat settings come from BaseAnimator unchanged.
 */
package motion;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;

import config.AnimParams;
import config.MotionConfig;
import app.resources.DensityUtil;
import app.resources.KeyframeUtil;

public class FlipShakeAnimator extends BaseAnimator {

    public final int type;

    public FlipShakeAnimator(int type) {
        super();
        this.type = type;
    }

    @Override
    public Animator buildAnimator(AnimParams params, View target) {
        switch (type) {
            case 0:
                return ObjectAnimator.ofFloat(target, View.ALPHA, 1f, 0f);
            case 1:
                // The flip starts from the view's current Y rotation. Building again after a
                // finished flip therefore turns the view a further 180 degrees, for example from
                // 180 to 360.
                float rotationY = target.getRotationY();
                return ObjectAnimator.ofPropertyValuesHolder(target,
                        PropertyValuesHolder.ofFloat(View.ROTATION_Y, rotationY, rotationY + 180f));
            case 2:
                // The shake swings by DensityUtil.toPx(30) times amount: to one side, to the
                // other, back again, then it settles at 0.
                float translation = DensityUtil.toPx(30);
                float amount = params.amount;
                return ObjectAnimator.ofPropertyValuesHolder(target,
                        PropertyValuesHolder.ofKeyframe(View.TRANSLATION_X,
                                KeyframeUtil.createKeyframes(MotionConfig.keyframeFractions, new float[]{
                                        0f, translation * amount, -translation * amount, translation * amount, 0f, 0f})));
        }

        return ObjectAnimator.ofFloat(target, View.TRANSLATION_Y, params.translationYFrom, params.translationYTo);
    }
}
