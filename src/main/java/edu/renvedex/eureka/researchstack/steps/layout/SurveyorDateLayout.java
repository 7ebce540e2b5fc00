/*
 * Shows a date question step with its title, its HTML text with clickable links, optional help
 * text, and a field that opens a date picker dialog. initialize has to run before any tap, because
 * it stores the step and result, restores a saved answer and wires up the field, the submit bar
 * and the skip button. The picked date is kept in mYear, mMonth (zero-based, as Calendar and the
 * dialog use it) and mDay, and also in mDatePicked, a year-month-day string with a one-based
 * month. onDateSet updates these values. onNextClicked writes them as yyyy-MM-dd into the result
 * under the question's uuid and saves with ACTION_NEXT; skip and back save a null result instead.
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

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import edu.renvedex.eureka.EurekaApplication;
import edu.renvedex.eureka.R;
import edu.renvedex.eureka.researchstack.steps.SurveyorDateStep;
import edu.renvedex.eureka.researchstack.ui.parent_layouts.SurveyorFixedSubmitBarLayout;
import edu.renvedex.eureka.researchstack.ui.parent_layouts.SurveyorSubmitBar;
import edu.renvedex.eureka.utils.SharedPrefs;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.joda.time.DateTime;
import org.joda.time.Years;
import org.researchstack.backbone.ResourcePathManager;
import org.researchstack.backbone.result.StepResult;
import org.researchstack.backbone.step.Step;
import org.researchstack.backbone.ui.ViewWebDocumentActivity;
import org.researchstack.backbone.ui.callbacks.StepCallbacks;
import org.researchstack.backbone.ui.step.layout.TextViewLinkHandler;
import org.researchstack.backbone.utils.TextUtils;

/**
 * Layout for a date question step. Shows the step's title, text and help text
 * and lets the user pick a date with a date picker dialog.
 */

public class SurveyorDateLayout extends SurveyorFixedSubmitBarLayout
        implements DatePickerDialog.OnDateSetListener {

    /**
     * Set by setCallbacks and used for every save. Only the skip path checks it for null.
     */
    private StepCallbacks mStepCallbacks;
    private SurveyorDateStep mStep;
    /**
     * Never null after initialize, because a missing result is replaced with an empty one for the
     * step.
     */
    private StepResult<String> mResult;

    /**
     * Colour string read from SharedPrefs. When it is non-empty it must be in a form
     * Color.parseColor accepts, such as "#RRGGBB", because it tints the dialog and the skip
     * button.
     */
    private String mStudyColor = null;

    private DatePickerDialog mDatePickerDialog;
    private EditText dateEditText;

    /**
     * mMonth is zero-based, so January is 0. This matches Calendar.set and DatePickerDialog.
     */
    private int mYear ;
    private int mMonth ;
    private int mDay ;
    /**
     * Null until a date is restored or picked. onNextClicked treats null as no answer given yet.
     */
    private String mDatePicked;

    public SurveyorDateLayout(Context context) {
        super(context);
    }

    public SurveyorDateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SurveyorDateLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SurveyorDateLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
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

    /**
     * Years.yearsBetween counts only complete years, so the result drops by one when the birthday
     * is still a day away.
     */
    private int getAge(DateTime dateOfBirth) {
        DateTime today = DateTime.now();
        return Years.yearsBetween(dateOfBirth,today).getYears();
    }

    @Override
    public void initialize(Step step, StepResult result) {

        mStep = (SurveyorDateStep) step;
        mResult = result != null ? result : new StepResult<>(step);
        initializeStep();
    }


    private void initializeStep() {

        // With no step there is nothing to show, and no listeners are wired.
        if (mStep == null) {
            return;
        }

        // Get Study colors
        mStudyColor = SharedPrefs.getInstance().getString("ACTIVITY_MAIN_COLOR");

        // Instruction Step Title
        if (!TextUtils.isEmpty(mStep.getTitle())) {
            TextView textView = findViewById(R.id.textView_instruction_step_title);
            textView.setVisibility(VISIBLE);

            textView.setText(mStep.getTitle());
            // When a study colour is set, the title takes the fixed eureka_title colour, not the
            // study colour itself.
            if(mStudyColor != null && !mStudyColor.isEmpty())
                textView.setTextColor(ContextCompat.getColor(getContext(), R.color.eureka_title));
        }

        // Instruction Step Text
        if (!TextUtils.isEmpty(mStep.getText())) {
            TextView textView = findViewById(R.id.textView_instruction_step_text);
            textView.setVisibility(VISIBLE);

            textView.setText(Html.fromHtml(mStep.getText()));
            textView.setMovementMethod(new TextViewLinkHandler() {
                @Override
                public void onLinkClick(String url) {
                    // The link becomes an absolute path built with type 0. It opens in
                    // ViewWebDocumentActivity under the step title.
                    String fullPath = ResourcePathManager.getInstance().generateAbsolutePath(0, url);
                    Intent intent = ViewWebDocumentActivity
                            .newIntentForPath(getContext(), mStep.getTitle(), fullPath);
                    getContext().startActivity(intent);
                }
            });
            if(mStudyColor != null && !mStudyColor.isEmpty())
                textView.setTextColor(ContextCompat.getColor(getContext(), R.color.eureka_desc));
        }

        // Help Text text
        String helpText = mStep.getQuestionAndGroup().getHelpText();
        if (helpText != null && !helpText.isEmpty()) {
            TextView textView = findViewById(R.id.rsb_survey_help_text);
            textView.setText(helpText);
            textView.setVisibility(VISIBLE);
        }

        dateEditText = findViewById(R.id.time_edittext);
        dateEditText.setHint(R.string.tap_to_select_date);
        // Restore a previously picked date from the result
        if(mResult != null && mResult.getResults() != null && mResult.getResults().size() > 0 ){
            // The saved answer must be a year-month-day string stored under the question's uuid.
            // For example, a stored month field "03" becomes mMonth 2, and mDatePicked is rebuilt
            // without leading zeros, with 3 as its month.
            mDatePicked = mResult.getResults().get(mStep.getQuestionAndGroup().getUuid());

            String[] dateArr = mDatePicked.split("-");
            mYear = Integer.valueOf(dateArr[0]);
            mMonth = Integer.valueOf(dateArr[1]) -1 ;
            mDay = Integer.valueOf(dateArr[2]);

            Calendar cal = Calendar.getInstance();
            // Calendar.set keeps the current time of day; the formatter below uses only the date.
            cal.set(mYear,mMonth,mDay);

            mDatePicked = mYear + "-" + (mMonth+1) + "-" + mDay;

            // The pattern "MMM dd, yyyy" shows the short month name and a two-digit day in the
            // default locale.
            SimpleDateFormat sdf = new SimpleDateFormat("MMM dd, yyyy");
            dateEditText.setText(sdf.format(cal.getTime()));
        }

        dateEditText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A date from onDateSet or from the restored result opens the dialog on that day.
                // With no date, the dialog opens on today.
                if(mDatePicked != null && !mDatePicked.isEmpty()){
                    String[] dateArr = mDatePicked.split("-");
                    mYear = Integer.valueOf(dateArr[0]);
                    mMonth = Integer.valueOf(dateArr[1]) -1 ;
                    mDay = Integer.valueOf(dateArr[2]);
                }
                else { // current date as default
                    DateTime now = DateTime.now();

                    // Joda months run from 1 to 12, so 1 is subtracted to get the dialog's
                    // zero-based month.
                    mMonth =  now.monthOfYear().get() - 1;
                    mDay =  now.dayOfMonth().get();
                    mYear =  now.year().get();
                } // If the result is from next back --> need to preserve the date picked

                mDatePickerDialog = DatePickerDialog.newInstance(SurveyorDateLayout.this, mYear,
                        mMonth, mDay);

                if(mStudyColor != null && !mStudyColor.isEmpty()) {
                    mDatePickerDialog.setAccentColor(Color.parseColor(mStudyColor));
                }
                // The context must be a FragmentActivity, because the dialog is shown through its
                // support fragment manager.
                mDatePickerDialog.show(((FragmentActivity)getContext()).getSupportFragmentManager(), "DatePickerDialog");
                // The dialog opens on its year list only when no date has been chosen yet.
                if(mDatePicked == null)
                    mDatePickerDialog.showYearPickerFirst(true);
            }
        });

        SurveyorSubmitBar submitBar = findViewById(R.id.surveyor_submit_bar);
        // The button title is chosen in this order: the question's own button text; on the last
        // step, the finish text or else all_continue; otherwise all_next. For example, a last step
        // with empty button text and empty finish text shows all_continue.
        if(mStep.getQuestionAndGroup().getQuestionButtonText() != null
                && !mStep.getQuestionAndGroup().getQuestionButtonText().isEmpty()) {
            submitBar.setPositiveTitle(mStep.getQuestionAndGroup().getQuestionButtonText());
        }
        else {
            if(mStep.isLastStep()) {
                if(mStep.getFinishButtonText() != null && !mStep.getFinishButtonText().isEmpty())
                    submitBar.setPositiveTitle(mStep.getFinishButtonText());
                else
                    submitBar.setPositiveTitle(R.string.all_continue);
            }
            else
                submitBar.setPositiveTitle(R.string.all_next);
        }
        submitBar.setPositiveAction(o -> onNextClicked());

        Button submitBarSkip = findViewById(R.id.surveyor_skip_button);
        if(mStep.getQuestionAndGroup().isMandatory() == true)
            return; // skip button stays hidden
        else {
            if(mStudyColor != null && !mStudyColor.isEmpty())
                submitBarSkip.setTextColor(Color.parseColor(mStudyColor));
            submitBarSkip.setVisibility(VISIBLE);
            submitBarSkip.setOnClickListener(o -> onSkipClicked());
        }
    }

    @Override
    public boolean isBackEventConsumed() {
        // Back saves with ACTION_PREV and a null result, so a date that was picked but not
        // submitted goes nowhere. Returning false leaves the back event unconsumed. This path
        // expects setCallbacks to have run.
        mStepCallbacks.onSaveStep(StepCallbacks.ACTION_PREV, mStep, null);
        return false;
    }


    @Override public void setCallbacks(StepCallbacks callbacks) {
        mStepCallbacks = callbacks;
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {

        Calendar cal = Calendar.getInstance();
        // monthOfYear arrives zero-based from the dialog. It goes into Calendar unchanged, and 1
        // is added only for mDatePicked.
        cal.set(year,monthOfYear,dayOfMonth);
        mYear = year;
        mMonth = monthOfYear;
        mDay = dayOfMonth;

        mDatePicked = mYear + "-" + (monthOfYear+1) + "-" + dayOfMonth;

        SimpleDateFormat sdf = new SimpleDateFormat("MMM dd, yyyy");
        dateEditText.setText(sdf.format(cal.getTime()));
    }

    public void onNextClicked(){

        // mDatePicked is non-null once a date has been picked or restored. The values saved come
        // from mYear, mMonth and mDay.
        if(mDatePicked != null ){
            try {
                Calendar cal = Calendar.getInstance();
                cal.set(mYear,mMonth,mDay);

                // The pattern yyyy-MM-dd pads month and day with zeros, so the answer reads back
                // through the split in initializeStep, which subtracts one from the month field.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                String retStr = sdf.format(cal.getTime());

                mResult.setResultForIdentifier(mStep.getQuestionAndGroup().getUuid(), retStr);
                mStepCallbacks.onSaveStep(StepCallbacks.ACTION_NEXT, mStep, mResult);

            }catch(NumberFormatException e){
                String message = e.getLocalizedMessage();
            }
        }
        else {
            // Without a date the step stays where it is, and showError displays a message from the
            // string resources.
            String message = EurekaApplication.appContext.getString(R.string.select_date_error);
            showError(message);
        }

    }

    /**
     * Static entry points for the separate listener classes: the submit bar's action and the skip
     * button.
     */
    public static void onPositiveActionClick(SurveyorDateLayout layout, Object sender) {
        layout.onNextClicked();
    }

    public static void onSkipButtonClick(SurveyorDateLayout layout, View view) {
        layout.onSkipClicked();
    }

    /**
     * Unlike the back path, skip checks mStepCallbacks and does nothing when it is unset.
     */
    public void onSkipClicked() {
        // skipping saves a null result
        if(mStepCallbacks!= null)
            mStepCallbacks.onSaveStep(StepCallbacks.ACTION_NEXT, mStep, null);
    }

}
