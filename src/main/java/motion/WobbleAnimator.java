/*
 * Rocks the view back and forth with a single keyframed rotation, using LINEAR easing by default
 * and repeat settings from BaseAnimator. Angles are given in radians and converted to degrees.
 * With amount 1 the peaks are about plus and minus 17.19 degrees, and the rotation ends at 0.
 */
package motion;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;

import config.AnimParams;
import config.MotionConfig;
import app.resources.KeyframeUtil;

public class WobbleAnimator extends BaseAnimator {

    public WobbleAnimator() {
        super(MotionConfig.CurveType.LINEAR);
    }

    @Override
    public Animator buildAnimator(AnimParams params, View target) {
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
}
