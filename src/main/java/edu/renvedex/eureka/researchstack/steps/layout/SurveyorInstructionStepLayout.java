/*
 * Shows an instruction step: a title, an HTML body with clickable links, optional help text and a
 * submit bar. initialize keeps the given result or creates a new one, then fills the views once.
 * Pressing next records the question's type under its uuid in that result and saves it, while back
 * saves with no result. A stored study color, when present, only switches the title and body to
 * fixed app colors.
 */
package edu.renvedex.eureka.researchstack.steps.layout;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.researchstack.steps.SurveyorInstructionStep;
import edu.renvedex.eureka.researchstack.ui.parent_layouts.SurveyorFixedSubmitBarLayout;
import edu.renvedex.eureka.researchstack.ui.parent_layouts.SurveyorSubmitBar;
import edu.renvedex.eureka.utils.SharedPrefs;

import org.researchstack.backbone.ResourcePathManager;
import org.researchstack.backbone.result.StepResult;
import org.researchstack.backbone.step.Step;
import org.researchstack.backbone.ui.ViewWebDocumentActivity;
import org.researchstack.backbone.ui.callbacks.StepCallbacks;
import org.researchstack.backbone.ui.step.layout.TextViewLinkHandler;
import org.researchstack.backbone.utils.TextUtils;

public class SurveyorInstructionStepLayout extends SurveyorFixedSubmitBarLayout  {

    private SurveyorInstructionStep mStep;
    /**
     * Holds the result passed to initialize, so values written on an earlier visit to this step
     * are kept and overwritten.
     */
    private StepResult<String> mResult;
    private StepCallbacks mStepCallbacks;
    private String mStudyColor = null;


    public SurveyorInstructionStepLayout(Context context) {
        super(context);
    }

    public SurveyorInstructionStepLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SurveyorInstructionStepLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getContentResourceId() {
        return R.layout.surveyor_instruction_step_layout;
    }

    @Override
    public View getLayout() {
        return this;
    }

    @Override
    public void initialize(Step step, StepResult result) {
        mStep = (SurveyorInstructionStep) step;
        // With no prior result a fresh one keyed to this step is created, so onNextClicked can
        // always write into it.
        mResult = (result != null) ? result : new StepResult<>(step);

        initializeStep();
    }

    @Override
    public boolean isBackEventConsumed() {
        mStepCallbacks.onSaveStep(StepCallbacks.ACTION_PREV, mStep, null);
        return false;
    }


    @Override
    public void setCallbacks(StepCallbacks callbacks) {
        mStepCallbacks = callbacks;
    }

    /**
     * initialize layout screen with instruction step contents
     */

    private void initializeStep() {
        if (mStep != null) {

            // Read on each initialize; only whether it is non-empty matters, its value is never
            // applied.
            mStudyColor = SharedPrefs.getInstance().getString("ACTIVITY_MAIN_COLOR");

            if (!TextUtils.isEmpty(mStep.getTitle())) {
                TextView titleView = (TextView) findViewById(R.id.textView_instruction_step_title);
                titleView.setVisibility(VISIBLE);
                titleView.setText(mStep.getTitle());
                // Lets a title longer than its view scroll inside it.
                titleView.setMovementMethod(new ScrollingMovementMethod());
                if (mStudyColor != null && !mStudyColor.isEmpty()) {
                    titleView.setTextColor(ContextCompat.getColor(getContext(), R.color.eureka_title));
                }
            }
            if(!TextUtils.isEmpty(mStep.getText())){
                TextView textView = (TextView) findViewById(R.id.textView_instruction_step_text);
                textView.setVisibility(VISIBLE);
                // The HTML becomes styled spans; the link handler set next intercepts taps on
                // their links.
                textView.setText(Html.fromHtml(mStep.getText()));
                textView.setMovementMethod(new TextViewLinkHandler() {
                    @Override
                    public void onLinkClick(String url) {
                        // The tapped URL is resolved to an absolute path and opened in a web
                        // document screen headed with the step title.
                        String absolutePath = ResourcePathManager.getInstance().generateAbsolutePath(0, url);
                        Intent webDocument = ViewWebDocumentActivity.newIntentForPath(getContext(), mStep.getTitle(), absolutePath);
                        getContext().startActivity(webDocument);
                    }
                });
                if (mStudyColor != null && !mStudyColor.isEmpty()) {
                    textView.setTextColor(ContextCompat.getColor(getContext(), R.color.eureka_desc));
                }
            }

            String helpText = mStep.getQuestionAndGroup().getHelpText();
            if (helpText != null && !helpText.isEmpty()) {
                TextView helpTextView = (TextView) findViewById(R.id.rsb_survey_help_text);
                helpTextView.setText(helpText);
                helpTextView.setVisibility(VISIBLE);
            }
            SurveyorSubmitBar submitBar = (SurveyorSubmitBar) findViewById(R.id.surveyor_submit_bar);
            // Same precedence as the image step, except that the last step falls back to the
            // submit-survey string.
            if (mStep.getQuestionAndGroup().getQuestionButtonText() != null && !mStep.getQuestionAndGroup().getQuestionButtonText().isEmpty()) {
                submitBar.setPositiveTitle(mStep.getQuestionAndGroup().getQuestionButtonText());
            } else {
                if (mStep.isLastStep()) {
                    if (mStep.getFinishButtonText() != null && !mStep.getFinishButtonText().isEmpty()) {
                        submitBar.setPositiveTitle(mStep.getFinishButtonText());
                    } else {
                        submitBar.setPositiveTitle(R.string.all_submit_survey);
                    }

                } else {
                    submitBar.setPositiveTitle(R.string.all_next);
                }
            }

            submitBar.setPositiveAction(o -> onNextClicked());
        }
    }

    /**
     * Static entry point that lets the separate listener class reach the private handler.
     */
    public static void invokeNextClick(SurveyorInstructionStepLayout layout, Object sender) {
        layout.onNextClicked();
    }

    private void onNextClicked() {
        // Stores the question's type string as the answer under the question's uuid; for uuid U
        // and type T the result maps U to T.
        mResult.setResultForIdentifier(mStep.getQuestionAndGroup().getUuid(),mStep.getQuestionAndGroup().getType());

        // Unlike back, which passes null, forward navigation hands over the filled result.
        mStepCallbacks.onSaveStep(StepCallbacks.ACTION_NEXT, mStep,
                mResult);
    }
}
