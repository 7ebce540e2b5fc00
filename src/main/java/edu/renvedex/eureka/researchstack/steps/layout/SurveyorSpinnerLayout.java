/*
 * Shows a single-choice question as a dropdown whose first entry is a "select one" prompt,
 * followed by the text of each choice. The chosen choice's value is kept in mSelectedValue.
 * initialize must run first: it stores the step, creates an empty result if none was passed, and
 * then builds the view. The submit bar's positive action leads to onNextClicked, which stores the
 * value under the question group's uuid and reports ACTION_NEXT through the callbacks given to
 * setCallbacks. Skip reports a null result, and back reports the current result with ACTION_PREV.
 */
package edu.renvedex.eureka.researchstack.steps.layout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import edu.renvedex.eureka.EurekaApplication;
import edu.renvedex.eureka.R;
import edu.renvedex.eureka.researchstack.steps.SurveyorSpinnerStep;
import edu.renvedex.eureka.researchstack.ui.parent_layouts.SurveyorFixedSubmitBarLayout;
import edu.renvedex.eureka.researchstack.ui.parent_layouts.SurveyorSubmitBar;
import edu.renvedex.eureka.utils.SharedPrefs;
import edu.renvedex.eureka.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.researchstack.backbone.model.Choice;
import org.researchstack.backbone.result.StepResult;
import org.researchstack.backbone.step.Step;
import org.researchstack.backbone.ui.callbacks.StepCallbacks;

public class SurveyorSpinnerLayout extends SurveyorFixedSubmitBarLayout {
    private SurveyorSpinnerStep mStep;

    /**
     * Result handed to the callbacks; initialize creates it when none is supplied, and
     * onNextClicked writes the selected value into it.
     */
    private StepResult<String> mResult;
    private StepCallbacks mStepCallbacks;
    /**
     * Read from shared preferences, but only used as a flag: when it is non-empty, the title and
     * summary get the fixed theme colours rather than this colour.
     */
    private String mStudyColor = null;
    /**
     * Null while the prompt entry is selected; onNextClicked treats null as "no answer".
     */
    private String mSelectedValue;

    public SurveyorSpinnerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SurveyorSpinnerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SurveyorSpinnerLayout(Context context) {
        super(context);
    }

    @Override public int getContentResourceId() {
        return R.layout.step_body_spinner;
    }

    @Override public View getLayout() {
        return this;
    }

    /**
     * Needs mStep to be set, so it is only called at the end of initialize.
     */
    private void initializeStep() {
        this.mStudyColor = SharedPrefs.getInstance().getString("ACTIVITY_MAIN_COLOR");
        TextView titleLabel = (TextView) findViewById(R.id.title);
        TextView textLabel = (TextView) findViewById(R.id.summary);
        if (mStep.getTitle() != null) {
            titleLabel.setText(Utils.stripHtml(mStep.getTitle()));
            if (this.mStudyColor != null && !this.mStudyColor.isEmpty()) {
                titleLabel.setTextColor(ContextCompat.getColor(this.getContext(), R.color.eureka_title));
            }
            titleLabel.setVisibility(View.VISIBLE);
        }
        if (mStep.getText() != null) {
            textLabel.setText(Utils.stripHtml(mStep.getText()));
            if (this.mStudyColor != null && !this.mStudyColor.isEmpty()) {
                textLabel.setTextColor(ContextCompat.getColor(this.getContext(), R.color.eureka_desc));
            }
            textLabel.setVisibility(View.VISIBLE);
        }
        Spinner spinner = findViewById(R.id.spinner);
        final List<String> optionValues = new ArrayList<>();
        // The prompt at index 0 shifts every choice down by one, so choice k of getChoiceList
        // appears at spinner position k+1.
        optionValues.add(EurekaApplication.appContext.getResources().getString(R.string.select_one_option));
        for (Choice choice : mStep.getChoiceList()) {
            optionValues.add(choice.getText());
        }
        String[] dataset = optionValues.toArray(new String[optionValues.size()]);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, dataset);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos,
                                       long id) {
                // Example: with choices [A, B], spinner position 2 maps to getChoiceList().get(1),
                // which is B. Position 0 is the prompt and clears the selection, so going back to
                // the prompt removes an earlier answer.
                if (pos > 0) {
                    Choice selectedItem = mStep.getChoiceList().get(pos -1);
                    mSelectedValue = (String) selectedItem.getValue();
                }
                else {
                    mSelectedValue = null;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        SurveyorSubmitBar submitBar = (SurveyorSubmitBar) findViewById(R.id.surveyor_submit_bar);

        // Button title priority: the question's own button text if set; otherwise, on the last
        // step, the finish text or the default submit label; otherwise "next".
        if (mStep.getQuestionAndGroup().getQuestionButtonText()!= null && !mStep.getQuestionAndGroup().getQuestionButtonText().isEmpty()) {
            submitBar.setPositiveTitle(mStep.getQuestionAndGroup().getQuestionButtonText());
        } else if(mStep.isLastStep()){
            if (mStep.getFinishButtonText() != null && !mStep.getFinishButtonText().isEmpty()) {
                submitBar.setPositiveTitle(mStep.getFinishButtonText());
            } else {
                submitBar.setPositiveTitle(R.string.all_submit_survey);
            }
        } else{
            submitBar.setPositiveTitle(R.string.all_next);
        }

        submitBar.setPositiveAction(this::handleNext);

        String color = SharedPrefs.getInstance().getString("ACTIVITY_MAIN_COLOR");
        Button skipButton = (Button) findViewById(R.id.surveyor_skip_button);
        // The skip button stays hidden for mandatory questions. Its text colour is parsed from the
        // preference only when that string is non-empty.
        if (!mStep.getQuestionAndGroup().isMandatory()) {
            if (!color.isEmpty()) {
                skipButton.setTextColor(Color.parseColor(color));
            }
            skipButton.setVisibility(VISIBLE);
            skipButton.setOnClickListener(this::handleSkip);
        }

        String helpText = mStep.getQuestionAndGroup().getHelpText();
        if (helpText != null && !helpText.isEmpty()) {
            TextView helpTextView = (TextView) findViewById(R.id.rsb_survey_help_text);
            helpTextView.setText(helpText);
            helpTextView.setVisibility(VISIBLE);
        }
    }

    @Override public void setCallbacks(StepCallbacks callbacks) {
        this.mStepCallbacks = callbacks;
    }

    @Override public boolean isBackEventConsumed() {
        // Pushes the current result with ACTION_PREV before leaving. Returning false tells the
        // caller the back event was not consumed here.
        mStepCallbacks.onSaveStep(StepCallbacks.ACTION_PREV, mStep, mResult);
        return false;
    }

    @Override public void initialize(Step step, StepResult result) {
        mStep = (SurveyorSpinnerStep) step;
        // With no earlier result, a fresh StepResult for this step is created so that
        // onNextClicked always has an object to write into.
        if (result == null) {
            result = new StepResult(step);
        }
        mResult = result;
        initializeStep();
    }

    private void handleSkip(View view) {
        onSkipClicked();
    }


    public void onSkipClicked() {
        if (mStepCallbacks != null) {
            // Passes null instead of mResult, so a skipped question reports no answer.
            mStepCallbacks.onSaveStep(StepCallbacks.ACTION_NEXT, mStep, null);
        }
    }

    private void handleNext(Object sender) {
        onNextClicked();
    }

    /**
     * Static entry points let the separate listener classes reach the private handlers.
     */
    public static void dispatchSkipClick(SurveyorSpinnerLayout layout, View view) {
        layout.handleSkip(view);
    }

    public static void dispatchNextClick(SurveyorSpinnerLayout layout, Object sender) {
        layout.handleNext(sender);
    }

    /**
     * Keys the data by the step identifier, whereas onNextClicked keys by the question group's
     * uuid.
     */
    private void setDataToResult(String data){
        mResult.setResultForIdentifier(mStep.getIdentifier(), data);
    }

    public void onNextClicked() {
        // A null value means only the prompt is selected, so an error is shown and the callbacks
        // are not called.
        if (mSelectedValue == null) {
            showError(EurekaApplication.appContext.getString(R.string.select_at_least_one_option));
        } else {
            mResult.setResultForIdentifier(mStep.getQuestionAndGroup().getUuid(), mSelectedValue);
            mStepCallbacks.onSaveStep(StepCallbacks.ACTION_NEXT, mStep, mResult);
        }
    }
}
