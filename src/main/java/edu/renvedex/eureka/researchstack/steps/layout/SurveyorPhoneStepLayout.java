/*
 * Shows a question step that takes a phone or fax number in a text field and saves the typed
 * string through the step callbacks. initialize stores the step and result, creating an empty
 * result when none is given, then initializeStep wires the views. It picks the hint from the
 * step's number type, shows an optional post-text label from the first answer, and refills the
 * field from an earlier result. onNextClicked stores the text under the question's uuid, the same
 * key initializeStep reads back, so a revisited step shows its saved value. Skip saves a null
 * result and back saves mResult.
 */
package edu.renvedex.eureka.researchstack.steps.layout;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.listeners.MultiCallbackHandler;

import app.listeners2.MultiClickListener;

import edu.renvedex.eureka.EurekaApplication;
import edu.renvedex.eureka.R;
import edu.renvedex.eureka.pojos.survey.Answer;
import edu.renvedex.eureka.researchstack.steps.SurveyorPhoneStep;
import edu.renvedex.eureka.researchstack.ui.parent_layouts.SurveyorFixedSubmitBarLayout;
import edu.renvedex.eureka.researchstack.ui.parent_layouts.SurveyorSubmitBar;
import edu.renvedex.eureka.utils.SharedPrefs;

import java.util.List;

import org.researchstack.backbone.ResourcePathManager;
import org.researchstack.backbone.result.StepResult;
import org.researchstack.backbone.step.Step;
import org.researchstack.backbone.ui.ViewWebDocumentActivity;
import org.researchstack.backbone.ui.callbacks.StepCallbacks;
import org.researchstack.backbone.ui.step.layout.TextViewLinkHandler;
import org.researchstack.backbone.utils.TextUtils;

public class SurveyorPhoneStepLayout extends SurveyorFixedSubmitBarLayout {

    private SurveyorPhoneStep mStep;
    /**
     * Maps the question uuid to the entered text, and is also the source used to refill the field
     * on a revisit.
     */
    private StepResult<String> mResult;
    private StepCallbacks mStepCallbacks;
    private EditText mPhoneInput;
    private List<Answer> mAnswers;
    /**
     * Text taken from the first answer and shown in the label under the field when it is
     * non-empty.
     */
    private String mPostText;

    public SurveyorPhoneStepLayout(Context context) {
        super(context);
    }

    public SurveyorPhoneStepLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SurveyorPhoneStepLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getContentResourceId() {
        return R.layout.surveyor_phone_step_layout;
    }

    @Override
    public View getLayout() {
        return this;
    }


    // Callback from the skip button,
    // just calls the callback passing in a null StepResult
    public void onSkipClicked()
    {
        if (mStepCallbacks != null)
        {
            mStepCallbacks.onSaveStep(StepCallbacks.ACTION_NEXT, mStep, null);
        }
    }

    // Callback from the SurveyorSubmitBar when next clicked,
    // collects the entered text, package data and send to callback
    // for result satisfying validation
    public void onNextClicked() {
        // When the question is optional, an empty string is still stored and saved as the answer
        // rather than a null result.
        boolean isOptional = !mStep.getQuestionAndGroup().isMandatory();


        String value = mPhoneInput.getText().toString();


        if (!isOptional && value.isEmpty()) {
            // Number type "phone" gets the phone message, and any other non-null type gets the
            // phone/fax message.
            if(mStep.getNumberType() != null){
                if (mStep.getNumberType().equals("phone")) {
                    showError(EurekaApplication.appContext.getString(R.string.phone_empty_error));
                }
                else{
                    showError(EurekaApplication.appContext.getString(R.string.phone_fax_empty_error));
                }
            }
            // The field is mandatory and empty, so the method returns without saving, and the step
            // stays on screen.
            return;
        }
        else{
            // Keyed by the question uuid, which is the key initializeStep uses to refill the
            // field.
            mResult.setResultForIdentifier(mStep.getQuestionAndGroup().getUuid(), value);
        }

        mStepCallbacks.onSaveStep(StepCallbacks.ACTION_NEXT, mStep, mResult);
    }


    private void handleSkipClick(View view) {
        onSkipClicked();
    }

    /**
     * Static entry points that pass to the private handlers, and neither handler reads its
     * argument.
     */
    public static void dispatchSkipClick(SurveyorPhoneStepLayout layout, View view){
        layout.handleSkipClick(view);
    }

    private void handleNextClick(Object view) {
        onNextClicked();
    }

    public static void dispatchNextClick(SurveyorPhoneStepLayout layout, Object obj) {
        layout.handleNextClick(obj);
    }



    @Override
    public void initialize(Step step, StepResult result) {
        mStep = (SurveyorPhoneStep) step;
        // A null result is replaced by a fresh StepResult, so onNextClicked and the back handler
        // always have one to save.
        mResult = result != null ? result : new StepResult<>(step);
        initializeStep();
    }

    public void initializeStep() {
        TextView titleTextView = (TextView) this.findViewById(R.id.rsb_survey_title);
        TextView tvQuestion = (TextView) this.findViewById(R.id.rsb_survey_text);
        TextView msgView = (TextView) this.findViewById(R.id.rsb_survey_help_text);
        TextView tvPostText = (TextView) this.findViewById(R.id.rsb_survey_label);
        SurveyorSubmitBar surveyorSubmitBar = (SurveyorSubmitBar) this.findViewById(R.id.surveyor_submit_bar);
        Button btnSkip = (Button) this.findViewById(R.id.surveyor_skip_button);

        mPhoneInput = (EditText) this.findViewById(R.id.phone_input);

        // Type "phone" gets the phone hint and any other non-null type gets the fax hint. A null
        // type leaves the layout's default hint.
        if(mStep.getNumberType() != null) {
            if (mStep.getNumberType().equals("phone")) {
                mPhoneInput.setHint(R.string.phone_enter_phone);
            }
            else {
                mPhoneInput.setHint(R.string.phone_enter_fax);
            }
        }

        // custom submit button text from the question, if any
        if (mStep.getQuestionAndGroup().getQuestionButtonText() != null && !mStep.getQuestionAndGroup().getQuestionButtonText().isEmpty()) {
            surveyorSubmitBar.setPositiveTitle(mStep.getQuestionAndGroup().getQuestionButtonText());
        } else {
            if (mStep.isLastStep()) {
                if (mStep.getFinishButtonText() != null && !mStep.getFinishButtonText().isEmpty()) {
                    surveyorSubmitBar.setPositiveTitle(mStep.getFinishButtonText());
                } else {
                    surveyorSubmitBar.setPositiveTitle(R.string.all_submit_survey);
                }
            } else {
                surveyorSubmitBar.setPositiveTitle(R.string.all_next);
            }
        }

        // When the stored theme color is non-empty, it tints the skip button, which is shown only
        // for questions that are not mandatory.
        String tempColor = SharedPrefs.getInstance().getString("ACTIVITY_MAIN_COLOR");
        // check if skip button is required
        if (!mStep.getQuestionAndGroup().isMandatory()) {
            if (!tempColor.isEmpty()) {
                btnSkip.setTextColor(Color.parseColor(tempColor));
            }
            btnSkip.setVisibility(View.VISIBLE);
            btnSkip.setOnClickListener(new MultiClickListener(this));
        }

        surveyorSubmitBar.setPositiveAction(new MultiCallbackHandler(this));


        titleTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.eureka_title));
        tvQuestion.setTextColor(ContextCompat.getColor(getContext(), R.color.eureka_desc));

        mAnswers = mStep.getQuestionAndGroup().getAnswers();

        if(mAnswers != null && mAnswers.size() > 0){
            // Only the first answer is read, and the label stays hidden unless its post text is
            // non-empty.
            mPostText = mAnswers.get(0).getPostText();


            if(mPostText != null && !mPostText.isEmpty()){
                tvPostText.setText(mPostText);
                tvPostText.setVisibility(View.VISIBLE);
            }
        }


        if (mStep != null) {

            /* title of the step */
            if (!TextUtils.isEmpty(mStep.getTitle())) {
                titleTextView.setVisibility(View.VISIBLE);
                titleTextView.setText(mStep.getTitle());
            }
            /* html text of the step */
            if (!TextUtils.isEmpty(mStep.getText())) {
                tvQuestion.setVisibility(View.VISIBLE);
                Spanned htmlText = Html.fromHtml(mStep.getText());
                tvQuestion.setText(htmlText);
                tvQuestion.setMovementMethod(new TextViewLinkHandler() {
                    @Override
                    public void onLinkClick(String url) {
                        // Links in the question text open in ViewWebDocumentActivity, with the
                        // path resolved by ResourcePathManager and the step title as the screen
                        // title.
                        String relativePath = ResourcePathManager.getInstance().generateAbsolutePath(0, url);
                        Intent intent = ViewWebDocumentActivity.newIntentForPath(getContext(),
                                mStep.getTitle(),
                                relativePath);
                        getContext().startActivity(intent);
                    }
                });
            }
            // check if we have a help message,
            // if yes, display it on the help box
            String helpMessage = mStep.getQuestionAndGroup().getHelpText();
            if (helpMessage != null && !helpMessage.isEmpty()) {
                msgView.setText(helpMessage);
                msgView.setVisibility(View.VISIBLE);
            }

        }

        // if there is a previous result, populate the phone box with value
        if(mResult != null && mResult.getResults() != null && mResult.getResults().size() > 0){
            // Reads the value saved under the question uuid. If the result holds other keys but
            // not this one, the value is null, and setText shows an empty field.
            String value  = mResult.getResults().get(mStep.getQuestionAndGroup().getUuid());
            mPhoneInput.setText(value);
        }
    }

    // stores the callbacks used to save the step
    @Override
    public void setCallbacks(StepCallbacks callbacks) {
        mStepCallbacks = callbacks;
    }

    // saves the current result and goes back to the previous step
    @Override
    public boolean isBackEventConsumed() {
        // Saves the current result with ACTION_PREV, so the typed text is kept when going back,
        // and returns false so the event is not marked consumed.
        mStepCallbacks.onSaveStep(StepCallbacks.ACTION_PREV, mStep, mResult);
        return false;
    }
}
