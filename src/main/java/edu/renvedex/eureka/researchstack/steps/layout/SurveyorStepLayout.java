/*
 * Hosts one survey question step. initialize checks the step type, restores any earlier answer,
 * and then builds the screen. initStepLayout fills in the title, question text, help text,
 * post-text label and buttons. initStepBody then creates the step body by reflection and fixes its
 * view under the help text with ConstraintSet. On next, the answer is checked by type before
 * saving: a date against an age range for one study id, an email against a format check, and
 * integers and floats against their validation conditions. Numeric answers are saved as a
 * uuid-to-value map under "answer" in mStepResult; the other types are saved from the step body's
 * own result. Skip saves null, while back and saving instance state push the body's current
 * result.
 */
package edu.renvedex.eureka.researchstack.steps.layout;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Parcelable;
import android.text.Html;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;

import edu.renvedex.eureka.EurekaApplication;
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

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.List;

import org.joda.time.chrono.ISOChronology;
import org.researchstack.backbone.ResourcePathManager;
import org.researchstack.backbone.answerformat.AnswerFormat;
import org.researchstack.backbone.result.StepResult;
import org.researchstack.backbone.step.QuestionStep;
import org.researchstack.backbone.step.Step;
import org.researchstack.backbone.ui.ViewWebDocumentActivity;
import org.researchstack.backbone.ui.callbacks.StepCallbacks;
import org.researchstack.backbone.ui.step.body.BodyAnswer;
import org.researchstack.backbone.ui.step.body.StepBody;
import org.researchstack.backbone.ui.step.layout.TextViewLinkHandler;
import org.researchstack.backbone.utils.TextUtils;

public class SurveyorStepLayout extends SurveyorFixedSubmitBarLayout {

    public static final String TAG = SurveyorStepLayout.class.getSimpleName();
    private SurveyorQuestionStep mStep;

    /**
     * Passed to the step body's constructor and used by saveNumericStepResult; initialize may
     * rebuild it from an earlier "answer" map.
     */
    private StepResult mStepResult;
    private StepBody mStepBody;
    private StepCallbacks mStepCallbacks;
    private ConstraintLayout mParentLayout;
    private TextView mHelpText;
    private TextView mQuestionLabel;
    /**
     * Answers of the question group; only element 0 is used, for its post text, uuid and
     * validations.
     */
    private List<Answer> mAnswers;
    /**
     * Text shown beside or inside the answer field; set by initStepLayout and read by
     * initStepBody, so that order matters.
     */
    private String mPostText;
    /**
     * Inclusive bounds for the age check in onNextClicked: ages 7 and 17 pass, 6 and 18 fail.
     */
    private final int maxAge = 17;
    private final int minAge = 7;
    /**
     * Compared with the "study_id" preference; the age check on date answers only applies when the
     * two are equal.
     */
    private final String produceStudyId = "13";

    public SurveyorStepLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SurveyorStepLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SurveyorStepLayout(Context context) {
        super(context);
    }

    @Override public int getContentResourceId() {
        return R.layout.surveyor_step_layout;
    }

    @Override public View getLayout() {
        return this;
    }

    public void initialize(Step step) {
        // Same as initialize with no earlier result, so a new empty StepResult is used.
        initialize(step, null);
    }

    /**
     * Reflection needs the step body class to have a public (Step, StepResult) constructor. Any
     * failure, including an exception thrown inside that constructor, is wrapped in a
     * RuntimeException, so the failure surfaces during initialization.
     */
    private StepBody createStepBody(QuestionStep questionStep, StepResult result) {
        try {
            // step body must implement a constructor that accepts (Step, StepResult)
            Class cls = questionStep.getStepBodyClass();
            Constructor constructor = cls.getConstructor(Step.class,
                    StepResult.class);
            return (StepBody) constructor.newInstance(questionStep, result);
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    private void handleSkip(View view) {
        onSkipClicked();
    }

    private void handleNext(Object sender) {
		onNextClicked();
    }

    /**
     * Static entry points let the separate listener classes reach the private handlers.
     */
    public static void dispatchSkipClick(SurveyorStepLayout layout, View view) {
        layout.handleSkip(view);
    }

    public static void dispatchNextClick(SurveyorStepLayout layout, Object sender) {
        layout.handleNext(sender);
    }

    public void initializeStep() {
        // Layout must come first: initStepBody uses mParentLayout, mHelpText, mQuestionLabel and
        // mPostText, which initStepLayout sets.
        initStepLayout();
        initStepBody();
    }

    public void initStepBody() {
        LayoutInflater inflate = LayoutInflater.from(this.getContext());
        mStepBody = createStepBody(mStep, mStepResult);
        View answerView = mStepBody.getBodyView(StepBody.VIEW_TYPE_DEFAULT, inflate, this);
        // ConstraintSet connects views by id, so the body view gets a freshly generated id, which
        // will not clash with others in the layout.
        answerView.setId(View.generateViewId());
        // Width 0 in ConstraintLayout means the width is set by the start and end constraints
        // added below.
        ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(0,ConstraintLayout.LayoutParams.WRAP_CONTENT);

        // Three placements: a single edit field, a view group whose edit-field children take the
        // post text as a hint, and any other view.
        if(answerView instanceof AppCompatEditText){
            if(mStep.getAnswerFormat().getQuestionType().equals(AnswerFormat.Type.Decimal)||
                    mStep.getAnswerFormat().getQuestionType().equals(AnswerFormat.Type.Integer)) {
                ((AppCompatEditText) answerView).setHint("Tap to answer");
            }
            ((AppCompatEditText) answerView).setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
            mParentLayout.addView(answerView, lp);
            ConstraintSet set = new ConstraintSet();
            set.clone(mParentLayout);
            set.connect(answerView.getId(), ConstraintSet.TOP, mHelpText.getId(), ConstraintSet.BOTTOM);
            set.connect(answerView.getId(), ConstraintSet.BOTTOM, mParentLayout.getId(), ConstraintSet.BOTTOM);
            set.connect(answerView.getId(), ConstraintSet.START, mParentLayout.getId(), ConstraintSet.START);
            set.connect(answerView.getId(), ConstraintSet.END, mParentLayout.getId(), ConstraintSet.END);
            // With post text, the field's END is reconnected to the label's START, which replaces
            // the parent END link made above. The label is aligned to the field's baseline, so the
            // label sits to the right of the field on the same text line.
            if(mPostText!=null && !mPostText.isEmpty()) {
                set.connect(answerView.getId(), ConstraintSet.END, mQuestionLabel.getId(), ConstraintSet.START);
                set.connect(mQuestionLabel.getId(), ConstraintSet.BASELINE, answerView.getId(), ConstraintSet.BASELINE);
                set.connect(mQuestionLabel.getId(), ConstraintSet.START, answerView.getId(), ConstraintSet.END);
                // layout settings of the answer field placed beside the post-text label
                set.getConstraint(answerView.getId()).layout.widthDefault = 1;
                set.getConstraint(answerView.getId()).layout.mWrapBehavior = 3;
                // On the last step the keyboard offers a "done" action.
                if (mStep.isLastStep()) {
                    ((AppCompatEditText) answerView).setImeOptions(EditorInfo.IME_ACTION_DONE);
                }
            } else{
                // Without post text the label is hidden and the field stays joined to both parent
                // edges.
                mQuestionLabel.setVisibility(View.GONE);
            }
            set.applyTo(mParentLayout);
        } else if(answerView instanceof ViewGroup){
            ViewGroup viewGroup = (ViewGroup)answerView;

            // For a view group the side label is always hidden. Any post text is shown instead as
            // the hint of each direct child edit field; nested children are not searched.
            mQuestionLabel.setVisibility(View.GONE);
            for(int i=0; i<viewGroup.getChildCount(); i++){
                View view = viewGroup.getChildAt(i);
                if(view instanceof AppCompatEditText) {
                    if (mAnswers != null && mAnswers.size()>0) {
                        mPostText = mAnswers.get(0).getPostText();
                        if(mPostText!=null && !mPostText.isEmpty())
                            ((AppCompatEditText) view).setHint(mPostText);
                        else
                            mQuestionLabel.setVisibility(View.GONE);
                    }
                }
            }
            mParentLayout.addView(answerView, lp);
            ConstraintSet set = new ConstraintSet();
            set.clone(mParentLayout);
            set.connect(answerView.getId(), ConstraintSet.TOP, mHelpText.getId(), ConstraintSet.BOTTOM);
            set.connect(answerView.getId(), ConstraintSet.START, mParentLayout.getId(), ConstraintSet.START);
            set.connect(answerView.getId(), ConstraintSet.END, mParentLayout.getId(), ConstraintSet.END);
            set.applyTo(mParentLayout);
        } else {
            // Any other body view is only fixed to the top (under the help text), start and end,
            // and its height follows its content.
            mParentLayout.addView(answerView, lp);
            ConstraintSet set = new ConstraintSet();
            set.clone(mParentLayout);
            set.connect(answerView.getId(), ConstraintSet.TOP, mHelpText.getId(), ConstraintSet.BOTTOM);
            set.connect(answerView.getId(), ConstraintSet.START, mParentLayout.getId(), ConstraintSet.START);
            set.connect(answerView.getId(), ConstraintSet.END, mParentLayout.getId(), ConstraintSet.END);
            set.applyTo(mParentLayout);
        }
    }

    /**
     * Needs mStep to be set. It finds the shared views, sets the button titles and handlers, and
     * fills in the texts that are present.
     */
    public void initStepLayout() {
        mParentLayout = findViewById(R.id.rsb_survey_content_container);
        TextView titleText = (TextView) findViewById(R.id.rsb_survey_title);
        TextView questionText = (TextView) findViewById(R.id.rsb_survey_text);

        mHelpText = (TextView) findViewById(R.id.rsb_survey_help_text);
        mQuestionLabel = (TextView) findViewById(R.id.rsb_survey_label);

        SurveyorSubmitBar submitBar = (SurveyorSubmitBar)findViewById(R.id.surveyor_submit_bar);
        Button skipButton = (Button) findViewById(R.id.surveyor_skip_button);
        // Same priority as for other steps, with one addition: a last step whose answer type is
        // "email" gets the plain submit label rather than the survey-submit label.
        if (mStep.getQuestionAndGroup().getQuestionButtonText()!= null && !mStep.getQuestionAndGroup().getQuestionButtonText().isEmpty()) {
            submitBar.setPositiveTitle(mStep.getQuestionAndGroup().getQuestionButtonText());
        } else if(mStep.isLastStep()){
            if (mStep.getFinishButtonText() != null && !mStep.getFinishButtonText().isEmpty()) {
                submitBar.setPositiveTitle(mStep.getFinishButtonText());
            } else if(mStep.getQuestionAndGroup() != null && mStep.getQuestionAndGroup().getAnswerType() != null &&mStep.getQuestionAndGroup().getAnswerType().equals("email")) {
                submitBar.setPositiveTitle(R.string.all_submit);
            } else {
                submitBar.setPositiveTitle(R.string.all_submit_survey);
            }
        } else{
            submitBar.setPositiveTitle(R.string.all_next);
        }

        String color = SharedPrefs.getInstance().getString("ACTIVITY_MAIN_COLOR");
        // Skip is only offered for non-mandatory questions; the colour is parsed only when the
        // preference string is non-empty.
        if (!mStep.getQuestionAndGroup().isMandatory()) {
            if (!color.isEmpty()) {
                skipButton.setTextColor(Color.parseColor(color));
            }
            skipButton.setVisibility(View.VISIBLE);
            skipButton.setOnClickListener(this::handleSkip);
        }

        submitBar.setPositiveAction(this::handleNext);

        // Theme colours are applied here regardless of the study colour preference.
        titleText.setTextColor(ContextCompat.getColor(getContext(), R.color.eureka_title));
        questionText.setTextColor(ContextCompat.getColor(getContext(), R.color.eureka_desc));

        mAnswers = mStep.getQuestionAndGroup().getAnswers();
        // Post text comes from the first answer only; with none, the label keeps its
        // layout-defined visibility.
        if (mAnswers != null && mAnswers.size()>0) {
            mPostText = mAnswers.get(0).getPostText();
            if(mPostText!=null && !mPostText.isEmpty()) {
                mQuestionLabel.setText(mPostText);
                mQuestionLabel.setVisibility(View.VISIBLE);
            }
        }

        if (!TextUtils.isEmpty(mStep.getTitle())) {
            titleText.setVisibility(View.VISIBLE);
            titleText.setText(mStep.getTitle());
        }

        if (!TextUtils.isEmpty(mStep.getText())) {
            questionText.setVisibility(VISIBLE);
            // The question text is rendered as HTML, and link taps are intercepted rather than
            // opened by the default handler.
            questionText.setText(Html.fromHtml(mStep.getText()));
            TextViewLinkHandler linkHandler = new TextViewLinkHandler() {
                @Override
                public void onLinkClick(String url) {
                    // The link's url is turned into an absolute file path and shown in
                    // ViewWebDocumentActivity, titled with the step title.
                    String filePath = ResourcePathManager.getInstance().generateAbsolutePath(
                            0, url);

                    Intent webIntent = ViewWebDocumentActivity.newIntentForPath(getContext(),
                            mStep.getTitle(), filePath);
                    getContext().startActivity(webIntent);
                }
            };
            questionText.setMovementMethod(linkHandler);
        }

        String helpText = mStep.getQuestionAndGroup().getHelpText();
        if (helpText != null && !helpText.isEmpty()) {
            mHelpText.setText(helpText);
            mHelpText.setVisibility(VISIBLE);
        }
    }

    public String getString(int resourceId) {
        return getResources().getString(resourceId);
    }

    public Step getStep() {
        return mStep;
    }

    @Override public void setCallbacks(StepCallbacks callbacks) {
        this.mStepCallbacks = callbacks;
    }

    @Override public boolean isBackEventConsumed() {
        // Pushes the body's current, not yet validated, answer with ACTION_PREV; returning false
        // leaves the back event to the caller.
        mStepCallbacks.onSaveStep(StepCallbacks.ACTION_PREV, getStep(), mStepBody.getStepResult(false));
        return false;
    }

    @Override public Parcelable onSaveInstanceState() {
        // Reports the current answer with ACTION_NONE, so the answer is kept across a state save
        // without moving to another step. Both callbacks and the step body must already exist.
        mStepCallbacks.onSaveStep(StepCallbacks.ACTION_NONE, getStep(),
                mStepBody.getStepResult(false));
        return super.onSaveInstanceState();
    }

    public void onSkipClicked() {
        if (mStepCallbacks != null) {
            // A null result means the skipped question reports no answer.
            mStepCallbacks.onSaveStep(StepCallbacks.ACTION_NEXT, getStep(), null);
        }
    }


    private void saveStep(){
        // Saves the step body's own result, not mStepResult; numeric answers use
        // saveNumericStepResult instead.
        mStepCallbacks.onSaveStep(StepCallbacks.ACTION_NEXT, getStep(), mStepBody.getStepResult(false));
    }

    /**
     * Counts whole years from the given date to today. For example, one day before the 8th
     * birthday gives 7.
     */
    private int getAge(org.joda.time.LocalDate date ){
        org.joda.time.LocalDate dateToCompare = new org.joda.time.LocalDate(System.currentTimeMillis(), ISOChronology.getInstance());
        org.joda.time.Years diff = org.joda.time.Years.yearsBetween(date, dateToCompare);
        return diff.getYears();
    }

    /**
     * The gate lets a valid answer through, and also any non-mandatory question. Integer and float
     * answers always pass the gate because they are checked further down instead of through
     * isValid.
     */
    public void onNextClicked() {
        BodyAnswer answer = mStepBody.getBodyAnswerState();
        String answerType = mStep.getQuestionAndGroup().getAnswerType();
        boolean isMandatory = mStep.getQuestionAndGroup().isMandatory();
        if ((answer != null && answer.isValid()) || !isMandatory || "integer".equals(answerType) || "float".equals(answerType)){
            // check for date question for age range
                if (mStep.getAnswerFormat().getQuestionType().toString().equals("Date")) {
                    if (SharedPrefs.getInstance().getString("study_id").equals(produceStudyId)) {
                        try {
                            // The date answer is read as epoch milliseconds in string form. If it
                            // cannot be parsed, the exception is caught and neither a save nor an
                            // error message follows.
                            long dateOfBirth = Long.parseLong(mStepBody.getStepResult(false).getResult().toString());
                            org.joda.time.LocalDate date = new org.joda.time.LocalDate(dateOfBirth, ISOChronology.getInstance());
                            int age = getAge(date);
                            if (age>= minAge && age <= maxAge) {
                                saveStep();
                            } else {
                                // The error text is formatted with the two bounds, so it always
                                // names the range 7 to 17.
                                showError(getContext().getString(R.string.error_age_must_be_between_,minAge,maxAge));
                            }
                        } catch (NumberFormatException e) {
                            e.getLocalizedMessage();
                        }
                    } else {
                        saveStep();
                    }

                } else if(answerType!=null && answerType.equals("email")){
                    // The answer is checked with Utils.isValidEmail; only a passing value is
                    // saved, otherwise an error is shown.
                    String email = mStepBody.getStepResult(false).getResult().toString();
                    if(Utils.isValidEmail(email))
                        saveStep();
                    else
                        showError(EurekaApplication.appContext.getString(R.string.error_invalid_email));
            } else if(answerType!= null && answerType.equals("integer")){
                // An empty numeric field gives a null result, which shows the generic error before
                // any parsing.
                if(mStepBody.getStepResult(false).getResult()==null){
                    showError(EurekaApplication.appContext.getString(R.string.surveyor_step_error));
                    return;
                }
                // The text is parsed as an int and checked against the first answer's validations;
                // saving happens only if every check passes.
                int filledValue = Integer.parseInt(mStepBody.getStepResult(false).getResult().toString());
                if(!validateIntegerQuestion(filledValue, mAnswers.get(0)))
                    return;
                else
                    saveNumericStepResult();
            } else if(answerType!= null && answerType.equals("float")){
                if(mStepBody.getStepResult(false).getResult()==null){
                    showError(EurekaApplication.appContext.getString(R.string.surveyor_step_error));
                    return;
                }
                // Same flow as for integers, but parsed with Float.parseFloat and checked with the
                // float validators.
                float filledValue = Float.parseFloat(mStepBody.getStepResult(false).getResult().toString());
                if(!validateFloatQuestion(filledValue, mAnswers.get(0)))
                    return;
                else
                    saveNumericStepResult();
            } else {
                saveStep();
            }
        } else{
            showError(EurekaApplication.appContext.getString(R.string.surveyor_step_error));
        }
    }

    /**
     * With no validations the value is accepted. A validation with exactly one condition fails
     * only when SurveyorUtils returns an error text, which is then shown; otherwise the loop goes
     * on. A validation with several conditions returns SurveyorUtils' verdict at once, with
     * showError passed in for messages, so any validations after it are not checked.
     */
    private boolean validateIntegerQuestion(int value, Answer answer) {
        if(answer.getValidations() != null && answer.getValidations().size()>0){
            for(Validation validation: answer.getValidations()){
                List<ValidationCondition> conditions = validation.getValidationConditions();
                if(conditions.size()==1){
                    // show error message
                    String error = SurveyorUtils.validateSingleIntegerCondition(getResources(), value,
                            conditions.get(0), answer.getPostText());
                    if(error!=null){
                        showError(error);
                        return false;
                    }
                } else {
                    return SurveyorUtils.validateIntegerConditions(getResources(), value, conditions, answer.getPostText(),
                            validation.getRule(), this::showError);
                }
            }
        }
        return true;
    }

    /**
     * Float version of validateIntegerQuestion, with the same loop: single conditions can only
     * stop on an error, and the first multi-condition validation decides the outcome.
     */
    private boolean validateFloatQuestion(float value, Answer answer){
        if(answer.getValidations() != null && answer.getValidations().size()>0){
            for(Validation validation: answer.getValidations()){
                String rule = validation.getRule();
                List<ValidationCondition> conditions = validation.getValidationConditions();
                if(conditions.size()==1){
                    // show error message
                    String error = SurveyorUtils.validateSingleFloatCondition(getResources(), value,
                            conditions.get(0), answer.getPostText());
                    if(error!=null){
                        showError(error);
                        return false;
                    }
                } else {
                    return SurveyorUtils.validateFloatConditions(getResources(), value, conditions, answer.getPostText(),
                            validation.getRule(), this::showError);

                }
            }
        }
        return true;
    }

    /**
     * Wraps the answer as {first answer uuid: value text} under the "answer" key, for example
     * {"a1": "42"} for an input of 42. It is stored in mStepResult and reported with ACTION_NEXT.
     */
    private void saveNumericStepResult(){
        HashMap<String, String> map = new HashMap<>();
        map.put(mAnswers.get(0).getUuid(), mStepBody.getStepResult(false).getResult().toString());
        mStepResult.setResultForIdentifier("answer", map);
        mStepCallbacks.onSaveStep(StepCallbacks.ACTION_NEXT, mStep, mStepResult);
    }

    @Override
    public void initialize(Step step, StepResult result) {
        // Any step that is not a QuestionStep is rejected; the cast below also requires a
        // SurveyorQuestionStep.
        if (!(step instanceof QuestionStep)) {
            throw new RuntimeException("Step being used in SurveyStep is not a QuestionStep");
        }
        mStep = (SurveyorQuestionStep) step;
        // An earlier numeric save holds a map under "answer"; its values are copied back as a
        // plain string under "answer" so the step body can show the value. Each value overwrites
        // the last one, so with several entries only the last one iterated stays.
        if(result!=null && result.getResult() instanceof HashMap){
            mStepResult = new StepResult(step);
            HashMap<String, String> answerMap = (HashMap<String, String>)result.getResults().get("answer");
            if(answerMap!=null) {
                for (String value : answerMap.values()) {
                    mStepResult.setResultForIdentifier("answer", value);
                }
            }
        } else {
            // Other earlier results are reused as they are; with none, an empty result is created.
            mStepResult = result != null ? result : new StepResult(step);
        }
        initializeStep();
    }
}
