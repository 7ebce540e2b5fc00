/*
 * Plays a rotation wobble and a horizontal shake on the same view at once, combined in an
 * AnimatorSet. The shake follows the configured easing while the rotation runs linearly.
 * createAnimator skips the base steps that would override this split.
 */
package motion;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;
import android.view.animation.LinearInterpolator;

import config.AnimParams;
import config.MotionConfig;
import app.resources.DensityUtil;
import app.resources.KeyframeUtil;

public class RotateShakeAnimator extends BaseAnimator {

    @Override
    public Animator buildAnimator(AnimParams params, View target) {
        AnimatorSet animset = new AnimatorSet();

        // With amount 1 the rotation peaks at about plus and minus 17.19 degrees, which comes from
        // 0.3 radians.
        float amount = params.amount;
        Animator shake = ObjectAnimator.ofPropertyValuesHolder(target,
                PropertyValuesHolder.ofKeyframe(View.ROTATION,
                        KeyframeUtil.createKeyframes(MotionConfig.keyframeFractions, new float[]{
                                (float) Math.toDegrees(0f),
                                (float) Math.toDegrees(0.3f * amount),
                                (float) Math.toDegrees(-0.3f * amount),
                                (float) Math.toDegrees(0.3f * amount),
                                (float) Math.toDegrees(0f),
                                (float) Math.toDegrees(0f)})));
        shake.setInterpolator(new LinearInterpolator());

        // Horizontal shake
        float translation = DensityUtil.toPx(30);
        Animator translate = ObjectAnimator.ofPropertyValuesHolder(target,
                PropertyValuesHolder.ofKeyframe(View.TRANSLATION_X,
                        KeyframeUtil.createKeyframes(MotionConfig.keyframeFractions, new float[]{
                                0f, translation * amount, -translation * amount, translation * amount, 0f, 0f})));
        // Easing is set on this child directly because the set itself receives none.
        translate.setInterpolator(interpolator.createInterpolator(params));

        // Play the shake together with the rotation
        animset.play(translate).with(shake);
        return animset;
    }

    /**
     * Setting an interpolator on an AnimatorSet passes it to every child, which would replace the
     * linear rotation. Repeat settings are also left unapplied, because the set is not a
     * ValueAnimator.
     */
    @Override
    public Animator createAnimator(AnimParams params, View target) {
        readInterpolator(params);
        return buildAnimator(params, target);
    }
}
