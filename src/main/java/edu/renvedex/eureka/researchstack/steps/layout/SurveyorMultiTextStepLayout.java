/*
 * Builds a survey question screen with a title, HTML body text, help text and one single-line text
 * field for each answer of the step's question, then validates and saves what was typed. A caller
 * must call initialize, which runs initStepLayout before initStepBody. initStepLayout loads the
 * answers and finds the help and label views, and initStepBody needs those to build and anchor the
 * fields. On Next, each field's text is checked against its answer type and validations, collected
 * in field order, stored under the "answer" key of the StepResult, and passed to the
 * StepCallbacks. Skip and Back report to the callbacks with a null result instead.
 */
package edu.renvedex.eureka.researchstack.steps.layout;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputLayout;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.pojos.survey.Answer;
import edu.renvedex.eureka.pojos.survey.Validation;
import edu.renvedex.eureka.pojos.survey.ValidationCondition;
import edu.renvedex.eureka.researchstack.steps.SurveyorQuestionStep;
import edu.renvedex.eureka.researchstack.ui.parent_layouts.SurveyorFixedSubmitBarLayout;
import edu.renvedex.eureka.researchstack.ui.parent_layouts.SurveyorSubmitBar;
import edu.renvedex.eureka.researchstack.utils.SurveyorUtils;
import edu.renvedex.eureka.utils.SharedPrefs;
import edu.renvedex.eureka.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.researchstack.backbone.ResourcePathManager;
import org.researchstack.backbone.result.StepResult;
import org.researchstack.backbone.step.QuestionStep;
import org.researchstack.backbone.step.Step;
import org.researchstack.backbone.ui.ViewWebDocumentActivity;
import org.researchstack.backbone.ui.callbacks.StepCallbacks;
import org.researchstack.backbone.ui.step.layout.TextViewLinkHandler;
import org.researchstack.backbone.utils.TextUtils;

/**
 * Layout class for a question step, layout has a title, text, help text
 * and one input field per answer
 */
public class SurveyorMultiTextStepLayout extends SurveyorFixedSubmitBarLayout
{

    public static final String TAG = "SurveyorStepLayout";

    /**
     * Assigned in initialize by a cast to SurveyorQuestionStep, so the step must be that subclass,
     * not just any QuestionStep.
     */
    private SurveyorQuestionStep mStep;

    /**
     * Never null after initialize, because a missing result is replaced by a new one. Its "answer"
     * entry is both written by saveStep and read back by initStepBody.
     */
    private StepResult<List<String>> mResult;

    /**
     * Rebuilt on every Next click. Entries are added in field order and only up to the first
     * failing field, so after a successful click entry i is the text of field i.
     */
    private List<String> mTextAnswers;

    private StepCallbacks mStepCallbacks;

    private TextView mQuestionLabel;

    private TextView mHelpText;

    private ConstraintLayout mParentLayout;

    /**
     * Parallel to mAnswers: index i holds the field created for answer i. Both onNextClicked and
     * the restore loop rely on this shared indexing.
     */
    private List<EditText> mEditTextList;

    /**
     * Set in initStepLayout and read by initStepBody and onNextClicked, so it must be loaded
     * before either of them runs.
     */
    private List<Answer> mAnswers;

    public SurveyorMultiTextStepLayout(Context context) {
        super(context);
    }

    public SurveyorMultiTextStepLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SurveyorMultiTextStepLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public View getLayout() {
        return this;
    }

    @Override
    public int getContentResourceId() {
        return R.layout.surveyor_step_layout;
    }

    /**
     * Nests the views as container, then ScrollView, then an inner vertical list, then one
     * TextInputLayout per answer wrapping its EditText. Call it after initStepLayout, because it
     * reads mAnswers, mHelpText and mQuestionLabel.
     */
    public void initStepBody() {
        mParentLayout = (ConstraintLayout) findViewById(R.id.rsb_survey_content_container);
        LinearLayout editTextContainer = new LinearLayout(getContext());
        // These params win over the LinearLayout params set just below, because addView with
        // explicit params replaces them when the container joins the ConstraintLayout.
        ConstraintLayout.LayoutParams containerParams = new ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        editTextContainer.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        editTextContainer.setOrientation(LinearLayout.VERTICAL);
        // A generated id is needed because ConstraintSet.connect refers to views by id.
        editTextContainer.setId(View.generateViewId());

        LinearLayout editTextsContainer = new LinearLayout(getContext());

        ScrollView scrollView = new ScrollView(getContext());
        editTextsContainer.setOrientation(LinearLayout.VERTICAL);

        LinearLayout.LayoutParams parms = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The same params object, with an 8dp top margin, is reused for every field, so each field
        // sits 8dp below the one above it.
        parms.setMargins(0, (int) Utils.convertDpToPixel(8, getContext()), 0, 0);

        mEditTextList = new ArrayList<>();
        for (int i = 0; i < mAnswers.size(); i++) {

            TextInputLayout textField = new TextInputLayout(getContext(), null);
            EditText editText = new EditText(getContext());
            
            String answerPostText = mAnswers.get(i).getPostText();
            // The hint and input type are applied only when the answer has post text. Otherwise
            // the field keeps the EditText default input type, whatever the answer type is.
            if (answerPostText != null && !answerPostText.isEmpty()) {
                editText.setHint(answerPostText);
                int inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES;
                switch (mAnswers.get(i).getType()) {
                    case "string" :
                        inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES;
                        break;
                    case "integer" :
                        inputType = InputType.TYPE_CLASS_NUMBER;
                        // Numeric fields get a character limit taken from their validation
                        // condition values, as worked out in setFieldMaxLength.
                        setFieldMaxLength(editText, mAnswers.get(i).getValidations());
                        break;
                    case "float" :
                        inputType = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;
                        break;
                }

                editText.setInputType(inputType);
            }
            
            editText.setSingleLine();
            editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            int imeOption = EditorInfo.IME_ACTION_DONE;
            // Every field except the last gets a Next keyboard action, so the keyboard moves
            // through the fields in order. The last field gets Done.
            if (i < mAnswers.size() - 1) {
                imeOption = EditorInfo.IME_ACTION_NEXT;
            }
            editText.setImeOptions(imeOption);
            Typeface tf = Typeface.createFromAsset(getContext().getAssets(),"fonts/FreigSanProMed.otf");
            editText.setTypeface(tf);
            textField.addView(editText);
            editTextsContainer.addView(textField, parms);
            mEditTextList.add(editText);
        }
        
        scrollView.addView(editTextsContainer);
        editTextContainer.addView(scrollView);

        // The set is cloned after addView so that the new container is part of the copied
        // constraints. It is then placed below the help text, stretched to the parent's start and
        // bottom, and ended at the question label.
        ConstraintSet set = new ConstraintSet();
        mParentLayout.addView(editTextContainer, containerParams);
        set.clone(mParentLayout);
        set.connect(editTextContainer.getId(), ConstraintSet.TOP, mHelpText.getId(), ConstraintSet.BOTTOM);
        set.connect(editTextContainer.getId(), ConstraintSet.BOTTOM, mParentLayout.getId(), ConstraintSet.BOTTOM);
        set.connect(editTextContainer.getId(), ConstraintSet.START, mParentLayout.getId(), ConstraintSet.START);
        set.connect(editTextContainer.getId(), ConstraintSet.END, mQuestionLabel.getId(), ConstraintSet.START);
        set.applyTo(mParentLayout);

        // if there is a previous result, display it
        if (mResult != null && mResult.getResults() != null && mResult.getResults().size() > 0) {
            // Saved strings are put back by index, so the saved list must not be longer than the
            // number of fields built here.
            mTextAnswers = mResult.getResults().get("answer");

            if (mTextAnswers != null) {
                for (int i = 0; i < mTextAnswers.size(); i++) {
                    mEditTextList.get(i).setText(mTextAnswers.get(i));
                }
            }

        } else {
            mTextAnswers = new ArrayList<>();
        }
    }

    /**
     * Picks the submit button title in this order: the question's own button text; then, on the
     * last step, the finish text, else "submit" for an email answer type, else "submit survey"; on
     * any other step, "next".
     */
    public void initStepLayout() {
        TextView title = (TextView) findViewById(R.id.rsb_survey_title);
        TextView text = (TextView) findViewById(R.id.rsb_survey_text);
        mHelpText = (TextView) findViewById(R.id.rsb_survey_help_text);
        mQuestionLabel = (TextView) findViewById(R.id.rsb_survey_label);
        SurveyorSubmitBar submitBar = (SurveyorSubmitBar) findViewById(R.id.surveyor_submit_bar);

        if(mStep.getQuestionAndGroup().getQuestionButtonText() != null && !mStep.getQuestionAndGroup().getQuestionButtonText().isEmpty()) {
            submitBar.setPositiveTitle(mStep.getQuestionAndGroup().getQuestionButtonText());
        }
        else if (mStep.isLastStep()) {
            if(mStep.getFinishButtonText() != null && !mStep.getFinishButtonText().isEmpty()) {
                submitBar.setPositiveTitle(mStep.getFinishButtonText());
            }
            else if (mStep.getQuestionAndGroup() != null &&
                    mStep.getQuestionAndGroup().getAnswerType() != null && mStep.getQuestionAndGroup().getAnswerType().equals("email")) {
                submitBar.setPositiveTitle(R.string.all_submit);
            } else {
                submitBar.setPositiveTitle(R.string.all_submit_survey);
            }
        } else {
            submitBar.setPositiveTitle(R.string.all_next);
        }

        // Both the submit bar's action and the skip button lead to onNextClicked or onSkipClicked.
        submitBar.setPositiveAction(v -> onNextClicked());

        //For skip button
        String mainColor = SharedPrefs.getInstance().getString("ACTIVITY_MAIN_COLOR");
        Button skipButton = (Button) findViewById(R.id.surveyor_skip_button);
        // The skip button is shown only for questions that are not mandatory. Mandatory questions
        // keep whatever visibility the layout resource gives it.
        if (!mStep.getQuestionAndGroup().isMandatory()) {
            // The shared color string is passed to Color.parseColor, which throws
            // IllegalArgumentException for text it cannot parse.
            if (!mainColor.isEmpty())
                skipButton.setTextColor(Color.parseColor(mainColor));
            skipButton.setVisibility(VISIBLE);
            skipButton.setOnClickListener(v -> onSkipClicked());
        }

        title.setTextColor(ContextCompat.getColor(getContext(), R.color.eureka_title));
        text.setTextColor(ContextCompat.getColor(getContext(), R.color.eureka_desc));
        mAnswers = mStep.getQuestionAndGroup().getAnswers();
        // The label is hidden, but initStepBody still uses its start edge as the end anchor of the
        // field container.
        mQuestionLabel.setVisibility(GONE);

        if (mStep != null) {
            if (!TextUtils.isEmpty(mStep.getTitle())) {
                title.setVisibility(VISIBLE);
                title.setText(mStep.getTitle());
            }

            if (!TextUtils.isEmpty(mStep.getText())) {
                text.setVisibility(VISIBLE);
                //noinspection deprecation
                text.setText(Html.fromHtml(mStep.getText()));
                // Tapped links are resolved through ResourcePathManager as HTML resources and
                // opened in ViewWebDocumentActivity, titled with the step title.
                text.setMovementMethod(
                        new TextViewLinkHandler() {
                            @Override
                            public void onLinkClick(String url) {
                                String path = ResourcePathManager.getInstance()
                                        .generateAbsolutePath(
                                                ResourcePathManager.Resource.TYPE_HTML, url);
                                Intent intent =
                                        ViewWebDocumentActivity.newIntentForPath(
                                                getContext(), mStep.getTitle(), path);
                                getContext().startActivity(intent);
                            }
                        });
            }

            String helpText = mStep.getQuestionAndGroup().getHelpText();
            if (helpText != null && !helpText.isEmpty()) {
                mHelpText.setText(helpText);
                mHelpText.setVisibility(VISIBLE);
            }
        }
    }

    public void initialize(Step step) {
        // Passing a null result makes the two-argument overload create an empty StepResult.
        initialize(step, null);
    }

    @Override
    public void initialize(Step step, StepResult result) {
        // Only rejects steps that are not QuestionSteps. The cast below still requires a
        // SurveyorQuestionStep.
        if (!(step instanceof QuestionStep)) {
            throw new RuntimeException(
                    "Step being used in SurveyStep is not a QuestionStep");
        }

        mStep = (SurveyorQuestionStep) step;

        if (result == null) {
            result = new StepResult<>(step);
        }

        mResult = result;

        initializeStep();
    }

    public void initializeStep() {
        initStepLayout();
        initStepBody();
    }

    private void saveStep() {
        // The answers are stored under "answer", the same key initStepBody reads when the step is
        // shown again.
        mResult.setResultForIdentifier("answer", mTextAnswers);
        // mStepCallbacks is used without a null check, so setCallbacks must be called before the
        // user can press Next.
        mStepCallbacks.onSaveStep(StepCallbacks.ACTION_NEXT, mStep, mResult);
    }

    @Override
    public void setCallbacks(StepCallbacks callbacks) {
        mStepCallbacks = callbacks;
    }

    @Override public boolean isBackEventConsumed() {
        // Reports the step with a null result, so edits not yet submitted with Next are not passed
        // on. It returns false, reporting the back event as not consumed.
        mStepCallbacks.onSaveStep(StepCallbacks.ACTION_PREV, mStep, null);
        return false;
    }

    public Step getStep() {
        return mStep;
    }

    /**
     * Static entry points for the separate listener classes: the submit bar's action and the skip
     * button.
     */
    public static void invokeSaveStep(SurveyorMultiTextStepLayout layout, Object sender) {
        layout.onNextClicked();
    }

    public static void handleClick(SurveyorMultiTextStepLayout layout, View view) {
        layout.onSkipClicked();
    }

    public String getString(int resId) {
        // Resolves the string from this view's resources.
        return getResources().getString(resId);
    }

    /**
     * Checks the fields in order and stops at the first failure: it shows the error, returns, and
     * saves nothing. For example, on a mandatory step with fields "12" and "", the second field
     * triggers the empty-field error and saveStep is not called.
     */
    public void onNextClicked() {
        mTextAnswers = new ArrayList<>();
        boolean stepMandatory = mStep.getQuestionAndGroup().isMandatory();
        for (int i = 0; i < mAnswers.size(); i++) {
            String answerText = mEditTextList.get(i).getText().toString();
            // On a non-mandatory step an empty field skips every type check below and is still
            // added as an empty string, so the saved list always has one entry per field.
            if (stepMandatory && answerText.isEmpty()) {
                String errorMessage = mAnswers.get(i).getPostText();
                // The answer's post text is put into the error message to name the empty field.
                showError(getContext().getString(R.string.surveyor_multi_text_empty_error, errorMessage));
                return;
            } else {
                //CHECKS EMAIL ANSWERS FOR VALIDITY
                Answer answer = mAnswers.get(i);
                if (answer.getType() != null && answer.getType().equals("email")) {
                    // Email text is checked only when it is not empty.
                    if (!answerText.isEmpty() && !Utils.isValidEmail(answerText)) {
                        showError(getContext().getString(R.string.error_invalid_email));
                        return;
                    }
                } else if (answer.getType() != null && answer.getType().equals("integer")) {
                    try {
                        // validateIntegerQuestion shows its own error message, so a false result
                        // just returns here.
                        if (!answerText.isEmpty() && !validateIntegerQuestion(Integer.parseInt(answerText), answer)) return;
                    } catch (NumberFormatException e) {
                        showError(getContext().getString(R.string.surveyor_step_error));
                        return;
                    }
                } else if (answer.getType() != null && answer.getType().equals("float")) {
                    try {
                        if (!answerText.isEmpty() && !validateFloatQuestion(Float.parseFloat(answerText), answer)) return;
                    } catch (NumberFormatException e) {
                        showError(getContext().getString(R.string.surveyor_step_error));
                        return;
                    }
                }

                mTextAnswers.add(answerText);
            }
        }

        saveStep();
    }

    /**
     * Uses the length of the longest condition value string, not its numeric size. For example,
     * values "18" and "100" give a limit of 3 characters, and "-5" counts as 2. If the validations
     * hold no conditions at all, maxLength stays 0 and the filter accepts no input.
     */
    private void setFieldMaxLength(EditText editText, List<Validation> validations) {
        if (validations != null && validations.size() > 0) {
            //GET THE LONGEST CONDITION VALUE
            int maxLength = 0;
            for (Validation validation : validations) {
                List<ValidationCondition> conditions = validation.getValidationConditions();
                for (ValidationCondition condition : conditions) {
                    maxLength = Math.max(maxLength, condition.getValue().length());
                }
            }

            editText.setFilters(new InputFilter[] {new InputFilter.LengthFilter(maxLength)});
        }
    }

    /**
     * Checks each validation in turn. A validation with exactly one condition goes to
     * validateSingleIntegerCondition, where a non-null message means failure. Any other count,
     * including zero, goes to validateIntegerConditions with the validation's rule, and its result
     * is returned at once, so validations after it are not checked.
     */
    private boolean validateIntegerQuestion(int value, Answer answer) {
        if (answer.getValidations() != null && answer.getValidations().size() > 0) {
            for (Validation validation : answer.getValidations()) {
                List<ValidationCondition> conditions = validation.getValidationConditions();
                if (conditions.size() == 1) {
                    ValidationCondition condition = conditions.get(0);
                    String errorMessage = SurveyorUtils.validateSingleIntegerCondition(getResources(),
                            value,
                            condition,
                            answer.getPostText());
                    if (errorMessage != null) {
                        showError(errorMessage);
                        return false;
                    }
                } else {
                    return SurveyorUtils.validateIntegerConditions(getResources(),
                            value,
                            conditions,
                            answer.getPostText(),
                            validation.getRule(),
                            this::showError);
                }
            }
        }

        return true;
    }

    /**
     * Works the same way as validateIntegerQuestion, but for float values, using the float
     * variants of the SurveyorUtils checks.
     */
    private boolean validateFloatQuestion(float value, Answer answer) {
        if (answer.getValidations() != null && answer.getValidations().size() > 0) {
            for (Validation validation : answer.getValidations()) {
                String rule = validation.getRule();
                List<ValidationCondition> conditions = validation.getValidationConditions();
                if (conditions.size() == 1) {
                    ValidationCondition condition = conditions.get(0);
                    String errorMessage = SurveyorUtils.validateSingleFloatCondition(getResources(),
                            value,
                            condition,
                            answer.getPostText());
                    if (errorMessage != null) {
                        showError(errorMessage);
                        return false;
                    }
                } else {
                    return SurveyorUtils.validateFloatConditions(getResources(),
                            value,
                            conditions,
                            answer.getPostText(),
                            rule,
                            this::showError);
                }
            }
        }

        return true;
    }

    /**
     * Moves forward with a null result, so nothing typed on this step is saved. Unlike saveStep,
     * it does nothing when no callbacks are set.
     */
    public void onSkipClicked() {
        if (mStepCallbacks != null) {
            mStepCallbacks.onSaveStep(StepCallbacks.ACTION_NEXT, mStep, null);
        }
    }

}
