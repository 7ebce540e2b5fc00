/*
 * Swaps step layouts with a horizontal slide. show ignores a step whose id tag matches the current
 * one, then posts the work to the view's message queue. Once posted, the new view is inserted
 * where the current one sits and takes the rsb_current_step id. The new view slides in from one
 * side while the old one slides out the other. When the outgoing animation ends, the keyboard is
 * hidden if active and the old view is removed. The current step is found only through that id, so
 * exactly one child should carry it at a time.
 */
package edu.renvedex.eureka.researchstack.ui.parent_layouts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import edu.renvedex.eureka.R;

import java.security.InvalidParameterException;

import org.researchstack.backbone.ui.step.layout.StepLayout;

/**
 * Caution: Do not mix up children in parent SurveyorStepSwitcher.
 */
public class SurveyorStepSwitcher extends FrameLayout {
    /**
     * The direction multiplies the width. With SHIFT_LEFT and a width of 1080, the new step starts
     * at x = 1080 and the old one moves to -1080, so the content moves left. SHIFT_RIGHT mirrors
     * this.
     */
    public static final int SHIFT_RIGHT = -1;
    public static final int SHIFT_LEFT = 1;
    /**
     * Shared by both animations, with a deceleration factor of 2.
     */
    public static final DecelerateInterpolator interpolator = new DecelerateInterpolator(2);

    private int animationTime;

    public SurveyorStepSwitcher(Context context) {
        super(context);

        init();
    }

    public SurveyorStepSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public SurveyorStepSwitcher(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    /**
     * Keeps the step view's own FrameLayout params, or fills the switcher in both directions when
     * it has none.
     */
    private FrameLayout.LayoutParams getLayoutParams(StepLayout stepLayout) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) stepLayout.getLayout()
                .getLayoutParams();

        if (params == null) {
            params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
        }

        return params;
    }

    private void init() {
        animationTime = getResources().getInteger(R.integer.rsb_config_mediumAnimTime);
    }

    @Override
    public CharSequence getAccessibilityClassName() {
        return SurveyorStepSwitcher.class.getName();
    }

    public void show(final StepLayout stepLayout, final int direction) {
        View current = findViewById(R.id.rsb_current_step);
        if (current != null) {
            // Relies on both views carrying a String tag under rsb_step_layout_id. A null tag on
            // the current view would make equals throw.
            String currentStepId = (String) current.getTag(R.id.rsb_step_layout_id);
            String newStepId = (String) stepLayout.getLayout()
                    .getTag(R.id.rsb_step_layout_id);
            if (currentStepId.equals(newStepId)) {
                return;
            }
        }

        // some sanity checking
        if (direction != SHIFT_RIGHT && direction != SHIFT_LEFT) {
            throw new InvalidParameterException("Direction with value: " + direction
                    + " is not supported.");
        }

        // Posting defers the swap until queued layout work has run, so getWidth gives the measured
        // width used for the offset.
        this.post(new Runnable() {
            @Override
            public void run() {
                View currentStep = SurveyorStepSwitcher.this.findViewById(R.id.rsb_current_step);

                int currentStepIndex = 0;
                if (currentStep != null) {
                    // The old view's id is cleared first, so only the new view answers
                    // findViewById for rsb_current_step.
                    currentStep.setId(0);
                    currentStepIndex = SurveyorStepSwitcher.this.indexOfChild(currentStep);
                }

                FrameLayout.LayoutParams params = getLayoutParams(stepLayout);
                // Inserted at the old view's index, which pushes the old view one position up.
                // With no current step, index 0 is used.
                SurveyorStepSwitcher.this.addView(stepLayout.getLayout(), currentStepIndex, params);
                stepLayout.getLayout().setId(R.id.rsb_current_step);

                // The first step shown is placed without any animation.
                if (currentStep != null) {
                    int newStepXPosition = direction * SurveyorStepSwitcher.this.getWidth();
                    stepLayout.getLayout().setTranslationX(newStepXPosition);
                    stepLayout.getLayout()
                            .animate()
                            .setDuration(animationTime)
                            .setInterpolator(interpolator)
                            .translationX(0);
                    currentStep.animate()
                            .setInterpolator(interpolator)
                            .setDuration(animationTime)
                            .translationX(-1 * newStepXPosition)
                            .withEndAction(new Runnable() {
                                // Runs only after the outgoing slide finishes, so the old view
                                // stays visible during the transition.
                                @Override
                                public void run() {
                                    InputMethodManager imm = (InputMethodManager)
                                            getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

                                    // If the keyboard is showing, close it
                                    if (imm.isActive() && imm.isAcceptingText()) {
                                        // Hides the soft keyboard when it is active and accepting
                                        // text, so it does not carry over to the next step.
                                        imm.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, 0);
                                        stepLayout.getLayout().invalidate();
                                    }
                                    SurveyorStepSwitcher.this.removeView(currentStep);
                                    stepLayout.getLayout().invalidate();
                                }
                            });
                }
            }
        });
    }
}
