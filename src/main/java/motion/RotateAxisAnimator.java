/*
 * Builds one of four motions, chosen by the type given at construction: a fade in, a half turn
 * around the horizontal axis, a vertical scale between two params values, or a horizontal move
 * between two params values. Easing and repeat settings come from BaseAnimator.
 */
package motion;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;

import config.AnimParams;

public class RotateAxisAnimator extends BaseAnimator {

    public final int type;

    public RotateAxisAnimator(int type) {
        super();
        this.type = type;
    }

    @Override
    public Animator buildAnimator(AnimParams params, View target) {
        switch (type) {
            case 0:
                return ObjectAnimator.ofFloat(target, View.ALPHA, 0f, 1f);
            case 1:
                // The flip starts from the current X rotation, so each new build adds 180 degrees
                // to wherever the last flip ended.
                float rotationX = target.getRotationX();
                return ObjectAnimator.ofPropertyValuesHolder(target,
                        PropertyValuesHolder.ofFloat(View.ROTATION_X, rotationX, rotationX + 180f));
            case 2:
                return ObjectAnimator.ofFloat(target, View.SCALE_Y, params.scaleYFrom, params.scaleYTo);
        }

        return ObjectAnimator.ofFloat(target, View.TRANSLATION_X, params.translationXFrom, params.translationXTo);
    }
}
