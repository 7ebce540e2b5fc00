/*
 * Builds one of four fade or scale pulses, chosen by the type given at construction. Only the
 * blink type changes the repeat rule inherited from BaseAnimator.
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

public class PulseAnimator extends BaseAnimator {

    public final int type;

    public PulseAnimator(int type) {
        super();
        this.type = type;
    }

    @Override
    public Animator buildAnimator(AnimParams params, View target) {
        switch (type) {
            case 0:
                return ObjectAnimator.ofFloat(target, View.ALPHA, 1f, 0f);
            // X alternates between amount times 1.5 and 0.5, while Y dips to 0.5 each time X
            // peaks. With amount 1 the X peak is 1.5, and both axes end at 1.
            case 2:
                float amount2 = params.amount;
                float max2 = amount2 * 1.5f;
                return ObjectAnimator.ofPropertyValuesHolder(target,
                        PropertyValuesHolder.ofKeyframe(View.SCALE_X,
                                KeyframeUtil.createKeyframes(MotionConfig.keyframeFractions, new float[]{
                                        1f, max2, 0.5f, max2, 1f, 1f})),
                        PropertyValuesHolder.ofKeyframe(View.SCALE_Y,
                                KeyframeUtil.createKeyframes(MotionConfig.keyframeFractions, new float[]{
                                        1f, 0.5f, 1f, 0.5f, 1f, 1f})));
            // A gentler variant where the axes move fully opposite: X peaks at amount times 1.3
            // while Y sits at 0.7, then they trade places. With amount 1 the peaks are 1.3.
            case 1:
                float amount1 = params.amount;
                float max1 = amount1 * 1.3f;
                return ObjectAnimator.ofPropertyValuesHolder(target,
                        PropertyValuesHolder.ofKeyframe(View.SCALE_X,
                                KeyframeUtil.createKeyframes(MotionConfig.keyframeFractions, new float[]{
                                        1f, max1, 0.7f, max1, 1f, 1f})),
                        PropertyValuesHolder.ofKeyframe(View.SCALE_Y,
                                KeyframeUtil.createKeyframes(MotionConfig.keyframeFractions, new float[]{
                                        1f, 0.7f, max1, 0.7f, 1f, 1f})));
        }

        // Any type other than 0 to 2 fades in while the view shrinks from twice amount down to 1.
        float amount = params.amount;
        return ObjectAnimator.ofPropertyValuesHolder(target,
                PropertyValuesHolder.ofFloat(View.ALPHA, 0f, 1f),
                PropertyValuesHolder.ofFloat(View.SCALE_X, amount * 2f, 1f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, amount * 2f, 1f)
        );
    }

    @Override
    public void applyRepeat(Animator animator, AnimParams params) {
        switch (type) {
            // The count here is always odd, so the reversed fade runs an even number of times and
            // ends opaque. A count of 0 gives 1 repeat (out, in), and 2 gives 5.
            // ValueAnimator.INFINITE, which is -1, maps to -1 and so stays infinite.
            case 0:
                ((ObjectAnimator) animator).setRepeatCount(params.repeatCount * 2 + 1);
                ((ObjectAnimator) animator).setRepeatMode(ValueAnimator.REVERSE);
                return;
        }
        if (animator instanceof ValueAnimator) {
            ((ValueAnimator) animator).setRepeatCount(params.repeatCount);
            ((ValueAnimator) animator).setRepeatMode(params.repeatMode);
        }
    }
}
