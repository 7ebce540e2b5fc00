/*
 * Builds one of five effects, chosen by the type given at construction: a fade in, a blinking fade
 * out, a horizontal scale between two params values, a rotation wobble, or a fade out that grows
 * the view. Easing comes from BaseAnimator. Only the blinking type replaces the repeat settings
 * taken from the params.
 */
package motion;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.View;

import config.AnimParams;
import config.MotionConfig;
import app.resources.KeyframeUtil;

public class EffectAnimator extends BaseAnimator {

    /**
     * Selects the effect in buildAnimator and the repeat rule in applyRepeat. Any value outside 0
     * to 3 gets the grow-and-fade effect.
     */
    public final int type;

    public EffectAnimator(int type) {
        super();
        this.type = type;
    }

    @Override
    public Animator buildAnimator(AnimParams params, View target) {
        switch (type) {
            case 0:
                return ObjectAnimator.ofFloat(target, View.ALPHA, 0f, 1f);
            case 1:
                return ObjectAnimator.ofPropertyValuesHolder(target,
                        PropertyValuesHolder.ofFloat(View.ALPHA, 1f, 0f));
            case 2:
                return ObjectAnimator.ofFloat(target, View.SCALE_X, params.scaleXFrom, params.scaleXTo);
            case 3:
                // Rotation keyframes are computed in radians and converted to degrees. With amount
                // 0.5 the peaks are about plus and minus 8.59 degrees, and the rotation ends back
                // at 0.
                float amount = params.amount;
                return ObjectAnimator.ofPropertyValuesHolder(target,
                        PropertyValuesHolder.ofKeyframe(View.ROTATION,
                                KeyframeUtil.createKeyframes(MotionConfig.keyframeFractions, new float[]{
                                        (float) Math.toDegrees(0f),
                                        (float) Math.toDegrees(0.3f * amount),
                                        (float) Math.toDegrees(-0.3f * amount),
                                        (float) Math.toDegrees(0.3f * amount),
                                        (float) Math.toDegrees(0f),
                                        (float) Math.toDegrees(0f)})));
        }

        // The view grows from its own size to twice amount while it fades out. For example, amount
        // 1.5 gives a final scale of 3.
        float scale = params.amount * 2f;
        return ObjectAnimator.ofPropertyValuesHolder(target,
                PropertyValuesHolder.ofFloat(View.ALPHA, 1f, 0f),
                PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, scale),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, scale));
    }

    @Override
    public void applyRepeat(Animator animator, AnimParams params) {
        switch (type) {
            // A repeat count of 0 becomes 3, so the fade runs 4 times (out, in, out, in) and ends
            // opaque. A count of 2 becomes 6, which gives 7 runs that end transparent.
            case 1:
                ((ObjectAnimator) animator).setRepeatCount(params.repeatCount != 0 ? params.repeatCount * 3 : 3);
                ((ObjectAnimator) animator).setRepeatMode(ValueAnimator.REVERSE);
                return;
        }
        if (animator instanceof ValueAnimator) {
            ((ValueAnimator) animator).setRepeatCount(params.repeatCount);
            ((ValueAnimator) animator).setRepeatMode(params.repeatMode);
        }
    }
}
