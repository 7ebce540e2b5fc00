/*
 * Pulses the view's size with a ValueAnimator that has no target. It animates keyframed scale
 * offsets, and an update listener turns each offset into matching X and Y scale factors. Easing
 * and repeat settings come from BaseAnimator.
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

public class WidthScaleAnimator extends BaseAnimator {

    @Override
    public Animator buildAnimator(AnimParams params, View target) {
        float amount = params.amount;

        ValueAnimator widthAnimator = ObjectAnimator.ofPropertyValuesHolder(
                PropertyValuesHolder.ofKeyframe("scale",
                        KeyframeUtil.createKeyframes(MotionConfig.keyframeFractions, new float[]{
                                0f, 0.2f * amount, -0.2f * amount, 0.2f * amount, 0f, 0f})));
        // Scales the view relative to the width it had on the first frame
        widthAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            // Holds the width read on the first frame. Each built animator gets its own listener,
            // so each one starts fresh.
            public int initialWidth = -1;

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (initialWidth == -1) {
                    initialWidth = target.getWidth();
                }
                float scale = (float) animation.getAnimatedValue("scale");
                // setScaleX does not change the layout width, so while that width stays the same
                // the ratio is 1 plus the offset. With amount 1 the ratio goes to 1.2, then 0.8,
                // then back to 1.
                float newWidth = ((float) target.getWidth()) + (scale * target.getWidth());
                float ratio = newWidth / initialWidth;

                target.setScaleX(ratio);
                target.setScaleY(ratio);
            }
        });
        return widthAnimator;
    }
}
