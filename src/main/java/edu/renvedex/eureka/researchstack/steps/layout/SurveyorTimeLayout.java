/*
 * Shows a survey question that asks for a time of day and turns the pick into a step result.
 * initialize stores the step and result, then initializeStep fills in titles, hint, colors and
 * button labels and restores an earlier answer. Tapping the field opens a 24-hour TimePickerDialog
 * whose onTimeSet writes an HH:MM string. Submit saves that string under the question's uuid
 * through the StepCallbacks from setCallbacks, while skip and back report the step with no result.
 */
package edu.renvedex.eureka.researchstack.steps.layout;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import org.joda.time.DateTimeUtils;
import org.joda.time.DateTimeZone;
import org.joda.time.chrono.ISOChronology;

import app.listeners.MultiCallbackHandler;

import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import edu.renvedex.eureka.EurekaApplication;
import edu.renvedex.eureka.R;
import edu.renvedex.eureka.pojos.survey.Answer;
import edu.renvedex.eureka.researchstack.steps.SurveyorTimeStep;
import edu.renvedex.eureka.researchstack.ui.parent_layouts.SurveyorFixedSubmitBarLayout;
import edu.renvedex.eureka.researchstack.ui.parent_layouts.SurveyorSubmitBar;
import edu.renvedex.eureka.utils.SharedPrefs;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.researchstack.backbone.ResourcePathManager;
import org.researchstack.backbone.result.StepResult;
import org.researchstack.backbone.step.Step;
import org.researchstack.backbone.ui.ViewWebDocumentActivity;
import org.researchstack.backbone.ui.callbacks.StepCallbacks;
import org.researchstack.backbone.ui.step.layout.TextViewLinkHandler;
import org.researchstack.backbone.utils.TextUtils;

@SuppressWarnings("WeakerAccess")
public class SurveyorTimeLayout extends SurveyorFixedSubmitBarLayout implements TimePickerDialog.OnTimeSetListener {

    private SurveyorTimeStep mStep;
    /**
     * Holds answers keyed by question uuid; it is never null after initialize, which creates an
     * empty one when none is passed.
     */
    private StepResult<String> mResult;
    /**
     * Set by setCallbacks; onNextClicked and isBackEventConsumed use it without a null check, so
     * it must be set before either runs.
     */
    private StepCallbacks     mStepCallbacks;

    private TimePickerDialog mTimePickerDialog;

    private EditText mTimeEditText;
    /**
     * Last chosen time as an HH:MM string, or null until a time is picked or restored; while null,
     * onNextClicked only shows an error.
     */
    private String   mTimePicked;
    /**
     * Read from SharedPrefs; when non-empty it must be a string Color.parseColor accepts, since it
     * is parsed for the skip button and the picker accent.
     */
    private String mStudyColor = null;

    public SurveyorTimeLayout(Context context) {
        super(context);
    }

    public SurveyorTimeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SurveyorTimeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SurveyorTimeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public int getContentResourceId() {
        return R.layout.surveyor_time_step_layout;
    }

    @Override
    public View getLayout() {
        return this;
    }

    private void initializeStep() {
        if (mStep == null) {
            return;
        }

        mStudyColor = SharedPrefs.getInstance().getString("ACTIVITY_MAIN_COLOR");
        if (!TextUtils.isEmpty(mStep.getTitle())) {
            TextView instructionTextView = (TextView) findViewById(R.id.textView_instruction_step_title);
            instructionTextView.setVisibility(VISIBLE);
            instructionTextView.setText(mStep.getTitle());
            // A study color only switches the title to the fixed eureka_title color; the study
            // color itself is not applied here.
            if (mStudyColor != null && !mStudyColor.isEmpty())
                instructionTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.eureka_title));
        }

        mTimeEditText = (EditText) findViewById(R.id.time_edittext);
        List<Answer> answers = mStep.getQuestionAndGroup().getAnswers();
        // Only the first answer is consulted for the hint; an empty or null answer list leaves the
        // layout's default hint.
        if (answers != null && answers.size() > 0 && answers.get(0).getPostText() != null)
            mTimeEditText.setHint(answers.get(0).getPostText());

        if (!TextUtils.isEmpty(mStep.getText())) {
            TextView textTextView = (TextView) findViewById(R.id.textView_instruction_step_text);
            textTextView.setVisibility(VISIBLE);
            textTextView.setText(Html.fromHtml(mStep.getText()));
            textTextView.setMovementMethod(new TextViewLinkHandler() {
                @Override
                public void onLinkClick(String url) {
                    // If the text contains a link, open it in a new ViewWebDocumentActivity
                    String path = ResourcePathManager.getInstance().generateAbsolutePath(0, url);
                    // The link target is resolved to an absolute path first, and the step title is
                    // reused as the viewer's title.
                    Intent intent = ViewWebDocumentActivity.newIntentForPath(getContext(), mStep.getTitle(), path);
                    getContext().startActivity(intent);
                }
            });
            if (mStudyColor != null && !mStudyColor.isEmpty())
                textTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.eureka_desc));
        }

        // Action 0 tells TimeLayoutClickListener to open the time picker for this field.
        mTimeEditText.setOnClickListener(new TimeLayoutClickListener(this, 0));

        if (mResult != null && mResult.getResults() != null && mResult.getResults().size() > 0) {
            // Restores a prior answer stored under the question's uuid; if the map has entries but
            // none for this uuid, mTimePicked becomes null and the field is emptied.
            mTimePicked = mResult.getResults().get(mStep.getQuestionAndGroup().getUuid());
            mTimeEditText.setText(mTimePicked);
        }

        SurveyorSubmitBar submitBar = (SurveyorSubmitBar) findViewById(R.id.surveyor_submit_bar);

        // Label priority: the question's own button text, then for the last step the finish text
        // or the submit string, otherwise the next string.
        if (mStep.getQuestionAndGroup().getQuestionButtonText() != null && !mStep.getQuestionAndGroup().getQuestionButtonText().isEmpty())
            submitBar.setPositiveTitle(mStep.getQuestionAndGroup().getQuestionButtonText());
        else if (mStep.isLastStep()) {
            if (mStep.getFinishButtonText() != null && !mStep.getFinishButtonText().isEmpty())
                submitBar.setPositiveTitle(mStep.getFinishButtonText());
            else
                submitBar.setPositiveTitle(R.string.all_submit_survey);
        } else {
            submitBar.setPositiveTitle(R.string.all_next);
        }

        submitBar.setPositiveAction(new MultiCallbackHandler(this));

        Button skipButton = ((Button) findViewById(R.id.surveyor_skip_button));
        // The skip button is only made visible and wired (action 1) for non-mandatory questions;
        // mandatory ones leave it as the layout defines it.
        if (!mStep.getQuestionAndGroup().isMandatory()) {
            if (mStudyColor != null && !mStudyColor.isEmpty()) skipButton.setTextColor(Color.parseColor(mStudyColor));
            skipButton.setVisibility(VISIBLE);
            skipButton.setOnClickListener(new TimeLayoutClickListener(this, 1));
        }
    }

    private void onTimeEditClick(View view) {
        int hour;
        int minute;
        // An existing value is expected in the HH:MM form onTimeSet writes; e.g. "07:05" splits
        // into hour 7 and minute 5.
        if (!android.text.TextUtils.isEmpty(mTimeEditText.getText())) {
            String time = mTimeEditText.getText().toString();
            String[] hours = time.split(":");
            hour = Integer.valueOf(hours[0]);
            minute = Integer.valueOf(hours[1]);
        } else {
            // No time entered yet: start the picker at the current local hour
            AtomicReference<Map<String, DateTimeZone>> zones = new AtomicReference<>(DateTimeUtils.getDefaultTimeZoneNames());
            long currentTimeMillis = System.currentTimeMillis();
            // getMillisKeepLocal shifts the instant so its UTC fields match the default zone's
            // local time; e.g. 10:15 UTC in a UTC+2 zone becomes a value reading 12:15 in UTC, so
            // hourOfDay yields 12.
            long localMillis = ISOChronology.getInstance().getZone().getMillisKeepLocal(DateTimeZone.UTC, currentTimeMillis);
            hour = ISOChronology.getInstanceUTC().hourOfDay().get(localMillis);
            minute = 00;
        }

        // The final true argument selects 24-hour mode, matching the HH:MM values stored and
        // parsed here.
        mTimePickerDialog = TimePickerDialog
                .newInstance(this, hour, minute, true);
        if (mStudyColor != null && !mStudyColor.isEmpty()) {
            mTimePickerDialog.setAccentColor(Color.parseColor(mStudyColor));
        }
        // The cast requires the view's context to be a FragmentActivity, whose support fragment
        // manager shows the dialog.
        mTimePickerDialog.show(((FragmentActivity) getContext()).getSupportFragmentManager(), "TimePickerDialog");
    }

    private void onNextClick(Object sender) {
        onNextClicked();
    }

    private void onSkipClick(View view) {
        onSkipClicked();
    }

    /**
     * These static dispatchers let the separate listener classes reach the private click handlers.
     */
    public static void dispatchSkipClick(SurveyorTimeLayout layout, View view) {
        layout.onSkipClick(view);
    }

    public static void dispatchTimeEditClick(SurveyorTimeLayout layout, View view) {
        layout.onTimeEditClick(view);
    }

    public static void dispatchNextClick(SurveyorTimeLayout layout, Object sender) {
        layout.onNextClick(sender);
    }

    @Override
    public void initialize(Step step, StepResult result) {
        mStep = (SurveyorTimeStep) step;
        // A null result is replaced with an empty StepResult for this step, so later code can
        // write into mResult directly.
        mResult = result == null ? new StepResult<>(step) : result;
        initializeStep();
    }

    @Override
    public boolean isBackEventConsumed() {
        // Back reports ACTION_PREV with no result, and returning false leaves the back event
        // unconsumed.
        mStepCallbacks.onSaveStep(StepCallbacks.ACTION_PREV, mStep, null);
        return false;
    }

    public void onNextClicked() {
        // Saving needs a picked or restored time, and the value is stored under the question's
        // uuid before ACTION_NEXT is sent.
        if (mTimePicked != null) {
            mResult.setResultForIdentifier(mStep.getQuestionAndGroup().getUuid(), mTimePicked);
            mStepCallbacks.onSaveStep(StepCallbacks.ACTION_NEXT, mStep, mResult);
        } else
            showError(EurekaApplication.appContext.getString(R.string.select_time_error));
    }

    public void onSkipClicked() {
        // Skip sends ACTION_NEXT with a null result, so no time is saved; nothing happens if
        // callbacks were never set.
        if (mStepCallbacks != null) {
            mStepCallbacks.onSaveStep(StepCallbacks.ACTION_NEXT, mStep, null);
        }
    }

    @Override
    public void onTimeSet(TimePickerDialog dialog, int hourOfDay, int minute, int second) {
        // Each part is zero-padded to two digits: hour 7 and minute 5 give "07:05", and hour 13
        // and minute 30 give "13:30"; the seconds argument is not used.
        StringBuilder time = new StringBuilder();
        if (String.valueOf(hourOfDay).length() < 2)
            time.append("0");
        time.append(hourOfDay);
        time.append(":");
        if (String.valueOf(minute).length() < 2)
            time.append("0");
        time.append(minute);

        mTimePicked = time.toString();
        mTimeEditText.setText(mTimePicked);
    }

    @Override
    public void setCallbacks(StepCallbacks callbacks) {
        mStepCallbacks = callbacks;
    }

}
