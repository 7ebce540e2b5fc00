/*
 * Runs a ResearchStack task as a series of step layouts under a custom toolbar with a progress bar
 * and a cancel button, and also serves as the callback target for surveyor tasks and for presenter
 * results. The task, its TaskResult, the current step and the study id and position come either
 * from the launching intent or from the saved bundle. Each lifecycle method forwards a view-change
 * event to the task along with the current step. Once the base class reports data ready, showStep
 * displays a step, and step callbacks drive showNextStep and showPreviousStep, which ask the task
 * for neighbouring steps. Presenter callbacks such as handleActivity route an activity item to
 * another screen or a network request, usually starting a new activity and finishing this one.
 */
package edu.renvedex.eureka.researchstack.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.akexorcist.roundcornerprogressbar.TextRoundCornerProgressBar;
import com.segment.analytics.Analytics;
import com.segment.analytics.Properties;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.modules.activities.AppointmentPickerDateActivity;
import edu.renvedex.eureka.modules.activities.DocuSignActivity;
import edu.renvedex.eureka.modules.activities.GeolocationActivity;
import edu.renvedex.eureka.modules.activities.LevelUpActivity;
import edu.renvedex.eureka.modules.activities.MediaActivity;
import edu.renvedex.eureka.modules.activities.MedicationsActivity;
import edu.renvedex.eureka.modules.activities.OAuthActivity;
import edu.renvedex.eureka.modules.activities.SamsungHealthActivity;
import edu.renvedex.eureka.modules.activities.SamsungWatchActivity;
import edu.renvedex.eureka.modules.home.TransitionImpactActivity;
import edu.renvedex.eureka.modules.study.StudyTimelineActivity;
import edu.renvedex.eureka.pojos.geolocation.GeolocationSettings;
import edu.renvedex.eureka.pojos.studies.evisits.activity.Activity;
import edu.renvedex.eureka.pojos.studies.evisits.activity.Metadata;
import edu.renvedex.eureka.pojos.studies.evisits.complete.Complete;
import edu.renvedex.eureka.pojos.users.studies.Timeline;
import edu.renvedex.eureka.researchstack.SurveyorActivityTaskListener;
import edu.renvedex.eureka.researchstack.tasks.SurveyorActivityTask;
import edu.renvedex.eureka.researchstack.tasks.SurveyorEligibilityTask;
import edu.renvedex.eureka.researchstack.ui.parent_layouts.SurveyorStepSwitcher;
import edu.renvedex.eureka.utils.EurekaActivityUtils;
import edu.renvedex.eureka.utils.EurekaLoadingDialog;
import edu.renvedex.eureka.utils.GeolocationUtils;
import edu.renvedex.eureka.utils.LoadersAndMessages;
import edu.renvedex.eureka.utils.SharedPrefs;

import java.util.Date;

import app.callbacks.GeolocationSettingsCallback;
import app.callbacks.TaskActivityPresenter;

import app.callbacks2.HomeCallbacks;

import org.researchstack.backbone.result.StepResult;
import org.researchstack.backbone.result.TaskResult;
import org.researchstack.backbone.step.Step;
import org.researchstack.backbone.storage.file.StorageAccessException;
import org.researchstack.backbone.task.OrderedTask;
import org.researchstack.backbone.task.Task;
import org.researchstack.backbone.ui.ViewTaskActivity;
import org.researchstack.backbone.ui.step.layout.StepLayout;

import app.listeners.SharedPrefsReader;

import app.network.ApiEnvironment;

public class SurveyorViewTaskActivity extends ViewTaskActivity implements SurveyorActivityTaskListener, HomeCallbacks {
    /**
     * Created once in setUpViews and kept when the views are rebound. showProgress shows or
     * dismisses it, and onDestroy dismisses it and clears the field.
     */
    private EurekaLoadingDialog mEurekaLoadingDialog;

    /**
     * These keys are shared by the launching intent and the saved-instance bundle, so onCreate
     * reads the same names from either source.
     */
    public static final String EXTRA_TASK = "ViewTaskActivity.ExtraTask";
    public static final String EXTRA_STEP = "ViewTaskActivity.ExtraStep";
    public static final String EXTRA_TASK_RESULT = "ViewTaskActivity.ExtraTaskResult";
    public static final String EXTRA_STUDY_ID = "ViewTaskActivity.StudyId";
    public static final String EXTRA_NEXT_STEP = "ViewTaskActivity.NextStep";

    /**
     * Bound in setUpViews on every resume and set to null in onSaveInstanceState, so these views
     * are usable only between those two points.
     */
    private SurveyorStepSwitcher mRoot;
    private LinearLayout linearlayout_parent;
    private TextRoundCornerProgressBar progressBar;
    /**
     * Set only when the task is one of the two surveyor task types. While it is null, showStep
     * leaves the progress bar maximum unchanged.
     */
    private OrderedTask mOrderedTask = null;
    private Task mTask;
    /**
     * Defaults to 0 when the intent carries no study id. Zero here, or a zero mNextStep,
     * suppresses the eligibility analytics event in onCreate.
     */
    private int mStudyId;
    private int mNextStep;
    /**
     * Collects step results keyed by step identifier. The whole object is returned to the caller
     * only by finishActivityWithResult.
     */
    private TaskResult mTaskResult;

    /**
     * Null until onDataReady asks the task for its first step. After recreation it is restored
     * from the bundle, so the same step is shown again.
     */
    private Step mCurrentStep;

    /**
     * Carries only the task, so the study id and position read as 0 in onCreate and no eligibility
     * event is tracked.
     */
    public static Intent newIntent(Context context, OrderedTask task) {
        Intent result = new Intent(context, SurveyorViewTaskActivity.class);
        result.putExtra(EXTRA_TASK, task);
        return result;
    }

    /**
     * Adds the study id and flow position that onCreate reports in the eligibility event. Both
     * must be non-zero for the event to be sent.
     */
    public static Intent newIntent(Context context, OrderedTask task, int studyId, int nextStep) {
        Intent result = new Intent(context, SurveyorViewTaskActivity.class);
        result.putExtra(EXTRA_TASK, task);
        result.putExtra(EXTRA_STUDY_ID, studyId);
        result.putExtra(EXTRA_NEXT_STEP, nextStep);
        return result;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Cancelled is the default result, so back, cancel, a data failure or any other exit that
        // never calls setResult again reports RESULT_CANCELED.
        super.setResult(RESULT_CANCELED);

        super.setContentView(R.layout.surveyor_activity_step_switcher);

        // A fresh launch reads the intent and starts a new result stamped with the current time. A
        // recreation restores every field from the bundle, including the current step.
        if (savedInstanceState == null) {
            mTask = (Task) getIntent().getSerializableExtra(EXTRA_TASK);
            mStudyId = getIntent().getIntExtra(EXTRA_STUDY_ID, 0);
            mNextStep = getIntent().getIntExtra(EXTRA_NEXT_STEP, 0);
            // The task from the intent must be non-null, because getIdentifier is called on it
            // here.
            mTaskResult = new TaskResult(mTask.getIdentifier());
            mTaskResult.setStartDate(new Date());
        } else {
            mTask = (Task) savedInstanceState.getSerializable(EXTRA_TASK);
            mStudyId = savedInstanceState.getInt(EXTRA_STUDY_ID, 0);
            mNextStep = savedInstanceState.getInt(EXTRA_NEXT_STEP, 0);
            mTaskResult = (TaskResult) savedInstanceState.getSerializable(EXTRA_TASK_RESULT);
            mCurrentStep = (Step) savedInstanceState.getSerializable(EXTRA_STEP);
        }

        mTask.validateParameters();

        // On a fresh launch mCurrentStep is still null, so the task receives the create event
        // without a step.
        mTask.onViewChange(
                Task.ViewChangeType.ActivityCreate,
                this,
                mCurrentStep
        );

        // For example, launched with studyId 7 and nextStep 2, this tracks Eligibility_started
        // with position 2. If either value is 0, nothing is tracked.
        if (mStudyId != 0 && mNextStep != 0) {
            // Segment that you have started eligibility
            Analytics.with(this).track("Eligibility_started",
                    new Properties()
                            .putValue("study_id", mStudyId)
                            .putValue("category_id", 3)
                            .putValue("category_name", "study_onboarding")
                            .putValue("position", mNextStep)
                            .putValue("flowitem_name", "eligibility-started")
            );
        }
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // Wrapping the base context with ViewPump lets that library intercept inflation of every
        // view this activity inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onResume() {
        // A StorageAccessException from the base resume is logged and swallowed, so the views are
        // still bound and the task still receives the resume event.
        try {
            super.onResume();
        } catch (StorageAccessException e) {
            e.printStackTrace();
        }

        // Rebinds the views that onSaveInstanceState dropped. showStep, showNextStep and showError
        // all depend on them.
        setUpViews();

        mTask.onViewChange(
                Task.ViewChangeType.ActivityResume,
                this,
                mCurrentStep
        );
    }

    @Override
    public void onDataReady() {
        super.onDataReady();
        // On a first load, asking the task for the step after null yields its first step. After
        // recreation the restored step is kept.
        if (mCurrentStep == null) {
            mCurrentStep = mTask.getStepAfterStep(null, mTaskResult);
        }

        // Here the step shown and mCurrentStep are the same, so showStep computes equal positions
        // and animates in the forward direction.
        showStep(mCurrentStep);
    }

    @Override
    public void onDataFailed() {
        super.onDataFailed();
        // A failed data load shows a long toast and closes, leaving the RESULT_CANCELED set in
        // onCreate.
        Toast.makeText(this, R.string.rsb_error_data_failed, Toast.LENGTH_LONG).show();
        finish();
    }

    /**
     * Views are dropped here and bound again by setUpViews in the next onResume. The loading
     * dialog is kept, so a spinner still showing is dismissed when its request ends or at
     * onDestroy. Until then, showError returns early because linearlayout_parent is null. The ints
     * are stored with putSerializable, which boxes them as Integer, and Bundle.getInt in onCreate
     * reads an Integer back. For example, a study id of 42 survives recreation as 42.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        linearlayout_parent = null;
        progressBar = null;
        mRoot = null;

        outState.putSerializable(EXTRA_TASK, mTask);
        outState.putSerializable(EXTRA_TASK_RESULT, mTaskResult);
        outState.putSerializable(EXTRA_STUDY_ID, mStudyId);
        outState.putSerializable(EXTRA_NEXT_STEP, mNextStep);
        outState.putSerializable(EXTRA_STEP, mCurrentStep);
    }

    /**
     * Acts only when some view holds focus, because the window token needed to hide the soft
     * keyboard is taken from that view.
     */
    private void hideKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputManager != null) {
                inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    @Override
    public void onPause() {
        // The keyboard is hidden first; after the base pause, the task receives the pause event
        // with the step that was showing.
        hideKeyboard();
        super.onPause();

        mTask.onViewChange(
                Task.ViewChangeType.ActivityPause,
                this,
                mCurrentStep
        );
    }

    @Override
    public void onStop() {
        super.onStop();

        mTask.onViewChange(
                Task.ViewChangeType.ActivityStop,
                this,
                mCurrentStep
        );
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing here ends any spinner still showing. Clearing the field makes later
        // showProgress calls do nothing.
        if (mEurekaLoadingDialog != null) {
            mEurekaLoadingDialog.dismiss();
            mEurekaLoadingDialog = null;
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so system back never closes the activity directly. The event goes
        // to the current step layout instead.
        notifyStepOfBackPress();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home item is routed exactly like system back and reports itself as handled.
        if (item.getItemId() == android.R.id.home) {
            notifyStepOfBackPress();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void notifyStepOfBackPress() {
        // Finds the visible step layout by the rsb_current_step id and lets it decide how to
        // handle the back event.
        StepLayout currentStepLayout = findViewById(R.id.rsb_current_step);
        currentStepLayout.isBackEventConsumed();
    }

    private StepLayout createLayoutFromStep(Step step) {
        // Each step names its layout class, which must have a public constructor taking a Context.
        // Any reflection failure is rethrown as a RuntimeException.
        try {
            // Instantiate layout using context constructor
            return (StepLayout) step.getStepLayoutClass().getConstructor(Context.class).newInstance(this);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    // Step callbacks

    @Override
    public void onSaveStep(int action, Step step, StepResult result) {
        // The result is stored before the action runs, so the base class acts on an already
        // updated TaskResult.
        onSaveStepResult(step.getIdentifier(), result);

        super.onExecuteStepAction(action);
    }

    @Override
    public void onSaveStepResult(String stepIdentifier, StepResult result) {
        // Results are keyed by step identifier, so saving the same step again replaces its earlier
        // result.
        mTaskResult.setStepResultForStepIdentifier(stepIdentifier, result);
    }

    @Override
    public void onCancelStep() {
        // A cancel returns a fresh TaskResult with only the task identifier, so answers collected
        // so far are not passed back.
        TaskResult taskResult = new TaskResult(mTask.getIdentifier());

        Intent result = new Intent();
        result.putExtra(SurveyorViewTaskActivity.EXTRA_TASK_RESULT, taskResult);

        setResult(RESULT_CANCELED, result);
        finish();
    }

    @Override
    public StepLayout getLayoutForStep(Step step) {
        // The task supplies the toolbar title for this step, and the title is set before the
        // layout is built.
        setActionBarTitle(mTask.getTitleForStep(this, step));

        // Restore result (if we are popping the backstack)
        StepResult result = mTaskResult.getStepResult(step.getIdentifier());

        // Create the layout for the step
        StepLayout stepLayout = createLayoutFromStep(step);

        // We initialize first so we have the correct layout
        stepLayout.initialize(step, result);

        // Pointing the layout's callbacks at this activity routes its save and cancel calls to
        // onSaveStep, onSaveStepResult and onCancelStep.
        stepLayout.setCallbacks(this);

        return stepLayout;
    }

    @Override
    public Step getCurrentStep() {
        return mCurrentStep;
    }

    // END Step callbacks
    /////////////////////////////////////////////////////////////////////////

    @Override
    public void setActionBarTitle(String title) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
        }
    }

    /**
     * Shows the given step, animating forward or backward depending on its position
     * relative to the current step, and updates the progress bar.
     *
     * @param step the step to show
     */
    private void showStep(Step step) {
        Step nextStep = step;
        final int direction;

        // Positions come from the task's progress for each step against the current result. For
        // example, moving from position 3 to 4 gives direction 1, and returning from 4 to 3 gives
        // -1. An equal position counts as forward.
        int currentStepPosition = mTask.getProgressOfCurrentStep(mCurrentStep, mTaskResult).getCurrent();
        int nextStepPosition = mTask.getProgressOfCurrentStep(nextStep, mTaskResult).getCurrent();

        // Decide which animation to use
        if (nextStepPosition >= currentStepPosition) {
            direction = 1;
        } else {
            direction = -1;
        }

        if (mOrderedTask != null) {
            progressBar.setMax(mOrderedTask.getSteps().size());
        }
        // The bar shows the zero-based position plus one. For example, the first step of a
        // five-step ordered task shows 1 of 5.
        progressBar.setProgress(nextStepPosition + 1);

        StepLayout nextLayout = getLayoutForStep(nextStep);
        // The tag records on the view which step identifier it was built for.
        nextLayout.getLayout().setTag(R.id.rsb_step_layout_id, nextStep.getIdentifier());

        mRoot.show(nextLayout, direction);
        // mCurrentStep is updated only after the new layout is shown, so the direction above was
        // computed against the previous step.
        mCurrentStep = nextStep;
        linearlayout_parent.requestFocus();
    }

    @Override
    public void finishActivityWithResult() {
        Intent data = new Intent();
        // Returns the whole accumulated TaskResult with RESULT_OK, in contrast to the empty result
        // onCancelStep sends.
        data.putExtra(EXTRA_TASK_RESULT, mTaskResult);
        setResult(RESULT_OK, data);

        finish();
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void showNextStep() {
        hideKeyboard();

        // The bar is first moved up by one. When a next step exists, showStep then overwrites it
        // with that step's position plus one, so the final value comes from showStep.
        Step nextStep = mTask.getStepAfterStep(mCurrentStep, mTaskResult);

        float val = progressBar.getProgress() + 1;
        progressBar.setProgress(val);

        if (nextStep == null) {
            saveAndFinish();
        } else {
            showStep(nextStep);
        }
    }

    @Override
    public void showPreviousStep() {
        // With no earlier step the activity simply finishes, keeping the RESULT_CANCELED set in
        // onCreate. Otherwise showStep sets the bar from the earlier step, overriding the
        // decrement.
        Step previousStep = mTask.getStepBeforeStep(mCurrentStep, mTaskResult);
        float val = progressBar.getProgress() - 1;
        progressBar.setProgress(val);

        if (previousStep == null) {
            finish();
        } else {
            showStep(previousStep);
        }
    }

    private void saveAndFinish() {
        mTaskResult.setEndDate(new Date());
    }

    /**
     * This runs on every resume, so the views are bound again each time; the loading dialog is
     * created once and kept. Registering as listener lets the surveyor tasks call back into this
     * activity.
     */
    public void setUpViews() {
        if (mEurekaLoadingDialog == null) {
            mEurekaLoadingDialog = new EurekaLoadingDialog(this);
        }

        mRoot = findViewById(R.id.surveyorStepSwitcher_container);
        linearlayout_parent = findViewById(R.id.linearlayout_parent);
        // Only the two surveyor task types register this activity as their listener and set
        // mOrderedTask. Any other task leaves mOrderedTask null.
        if(mTask instanceof SurveyorActivityTask){
            mOrderedTask = (SurveyorActivityTask) mTask;
            ((SurveyorActivityTask) mOrderedTask).setSurveyorActivityTaskListener(this);
        } else if(mTask instanceof SurveyorEligibilityTask){
            mOrderedTask = (SurveyorEligibilityTask) mTask;
            ((SurveyorEligibilityTask) mOrderedTask).setSurveyorActivityTaskListener(this);
        }

        // An empty stored color keeps the toolbar color from the layout. A string that
        // Color.parseColor rejects falls back to a resource color, and a fixed value is written to
        // both color keys so later reads parse.
        String activityColor = SharedPrefs.getInstance().getString("ACTIVITY_MAIN_COLOR");
        Toolbar toolbar = (Toolbar) findViewById(R.id.surveyor_toolbar);
        if (!activityColor.isEmpty()) {
            try {
                toolbar.setBackgroundColor(Color.parseColor(activityColor));
            } catch (IllegalArgumentException e) {
                toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.seafoamBlue));
                SharedPrefs.getInstance().saveString("#5ad1d8", "ACTIVITY_MAIN_COLOR");
                SharedPrefs.getInstance().saveString("#5ad1d8", "timeline_study_color");
            }
        }
        progressBar = findViewById(R.id.textRoundCornerProgressBar_surveyor_layout_toolbar);
        ImageView backButton = findViewById(R.id.imageView_surveyor_layout_toolbar_back_button);
        // The toolbar becomes the support action bar, which is what setActionBarTitle updates.
        setSupportActionBar(toolbar);
        // Progress restarts at zero on every resume, and showStep later sets it from the shown
        // step's position.
        progressBar.setProgress(0);
        // The toolbar back image goes to the previous step, whereas system back is handed to the
        // step layout.
        backButton.setOnClickListener(this::handleBackButtonClick);

        TextView cancelButton = findViewById(R.id.surveyor_cancel_button);
        cancelButton.setOnClickListener(this::handleCancelButtonClick);
    }

    private void handleBackButtonClick(View view){
        showPreviousStep();
    }

    /**
     * Static entry points let the separate listener classes reach the private click handlers.
     */
    public static void handleBackButtonClick(SurveyorViewTaskActivity activity, View view) {
        activity.handleBackButtonClick(view);
    }

    public static void handleCancelButtonClick(SurveyorViewTaskActivity activity, View view) {
        activity.handleCancelButtonClick(view);
    }

    public static void cancelDialogPositiveClick(SurveyorViewTaskActivity activity, DialogInterface dialog, int which) {
        activity.handleCancelConfirmed(dialog, which);
    }

    private void handleCancelButtonClick(View view){
        // Cancel always asks for confirmation first. It never closes the activity directly.
        showCancelConfirmation();
    }

    private void showCancelConfirmation() {
        // Yes finishes with the default RESULT_CANCELED, and the negative button only dismisses
        // the dialog.
        AlertDialog alertDialog = new AlertDialog.Builder(SurveyorViewTaskActivity.this)
                .setTitle(R.string.survey_cancel_dialog_text)
                .setCancelable(true)
                .setPositiveButton(R.string.all_yes, this::handleCancelConfirmed)
                .setNegativeButton(R.string.all_cancel, SurveyorViewTaskActivity::dismissCancelDialog)
                .create();
        alertDialog.show();
    }

    private void handleCancelConfirmed(DialogInterface dialog, int i) {
        // Finishing here keeps whatever result was last set, which is RESULT_CANCELED unless a
        // later call changed it.
        finish();
    }

    /**
     * Static, so it can be passed as a method reference without binding to an instance.
     */
    public static void dismissCancelDialog(DialogInterface dialog, int id) {
        dialog.dismiss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 23 comes from showImpactActivity and showLevelUpActivity. A completion
        // object with a transition page moves on to that page and returns early. One without a
        // transition page but with a non-zero study id is handed back to the caller with
        // RESULT_OK. Every other outcome, including a cancelled result or missing extras, reaches
        // the final finish.
        if (requestCode == 23 && resultCode == RESULT_OK) {
            if (data != null && data.getExtras() != null) {
                Complete completeObj = data.getExtras().getParcelable("ACTIVITY_COMPLETE_OBJ");
                int studyId = data.getExtras().getInt("study_id");

                if (completeObj != null) {
                    if (completeObj.getTransitionPage() != null) {
                        showTransitionActivity(completeObj);
                        return;
                    } else {
                        if (studyId != 0) {
                            Intent intent = new Intent();
                            intent.putExtra("ACTIVITY_COMPLETE_OBJ", completeObj);
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    }
                }
            }
        }
        finish();
    }

    @Override
    public void showError(String message) {
        // The error is drawn inside linearlayout_parent, so nothing is shown while the views are
        // unbound or the activity is closing.
        if (linearlayout_parent == null || isFinishing()){
            return;
        }

        LoadersAndMessages.errorMessage(linearlayout_parent,message, this);
    }

    @Override
    public void showProgress(boolean state) {
        // Calls are ignored while finishing, or after onDestroy has cleared the dialog.
        if (!isFinishing()) {
            if (mEurekaLoadingDialog != null) {
                if (state) {
                    mEurekaLoadingDialog.show();
                } else {
                    mEurekaLoadingDialog.dismiss();
                }
            }
        }
    }

    @Override
    public void handleActivity(Activity act, int assignmentId) {
        // Routes one activity item by its item type. The study id is read from preferences as a
        // string and parsed, so a value that is not an integer throws NumberFormatException. Start
        // analytics and the current assignment id are saved before dispatch for every type,
        // including types that match no case.
        if (act != null) {
            String studyId = SharedPrefs.getInstance().getString("study_id");
            TaskActivityPresenter taskActivityPresenter = new TaskActivityPresenter(this, new ApiEnvironment(6));
            EurekaActivityUtils.saveActivityStartedAnalytics(Integer.parseInt(studyId),
                    act.getActivityIndex(),
                    act.getPermalink(),
                    assignmentId);
            SharedPrefs.getInstance().saveInt(assignmentId, "CURRENT_TASK_ASSIGNMENT_ID");

            Metadata metadata = act.getMetadata();
            switch (act.getItemType()){
                case "eureka-survey":
                    // Items of this type go through checkCustomFlow, which looks at the permalink
                    // for special flows before falling back to loading a survey.
                    checkCustomFlow(act, studyId, assignmentId);
                    break;
                case "surveyor-survey":
                    String lang = SharedPrefs.getInstance().getString("ACTIVITY_LANGUAGE_SELECTED");

                    // When no language has been stored, surveys load in "en".
                    if(lang.isEmpty()){
                        lang = "en";
                    }
                    taskActivityPresenter.loadSurvey(Integer.parseInt(studyId), act.getPermalink(), assignmentId, lang);
                    break;
                case "geolocation-activity":
                    Intent intent = new Intent(this, GeolocationActivity.class);
                    intent.putExtra("study_name", act.getName());
                    intent.putExtra("study_id", studyId);
                    startActivityAndFinishCurrent(intent);
                    break;
                case "appointment-picker":
                    startActivityAndFinishCurrent(new Intent(this, AppointmentPickerDateActivity.class));
                    break;
                case "shipping-address":
                    // Opens the shipping screen only when metadata exists. Otherwise nothing
                    // happens for this item.
                    if (metadata != null) {
                        Intent shippingAddressIntent = EurekaActivityUtils.getShippingAddressIntent(act);
                        startActivityAndFinishCurrent(shippingAddressIntent);
                    }
                    break;
                case "device-connection":
                    // optIn is true only when the nested activity metadata exists and its optional
                    // flag is both non-null and true. For example, a null flag gives
                    // hasActivityObjectnOpt false, and so optIn is false.
                    if (metadata.getIntegration() != null) {
                        boolean hasActivityObjectnOpt = metadata.getActivity() != null
                                && metadata.getActivity().isOptional() != null;
                        boolean optIn = hasActivityObjectnOpt
                                && metadata.getActivity().isOptional();
                        taskActivityPresenter.authorizeIntegration(metadata.getIntegration(),
                                Integer.parseInt(SharedPrefs.getInstance()
                                        .getString("study_id")),
                                act.getName(), optIn);
                    }
                    break;
                case "medication":
                    startActivityAndFinishCurrent(new Intent(this, MedicationsActivity.class));
                    break;
                case "media-button-screen":
                    Intent gotoMediaIntent = new Intent(this, MediaActivity.class);
                    gotoMediaIntent.putExtra("study_name", act.getName());
                    gotoMediaIntent.putExtra("study_id", studyId);
                    // These extras are read from metadata without a null check, so this case
                    // requires metadata to be present.
                    gotoMediaIntent.putExtra("METADATA_MEDIA_TITLE", metadata.getTitle());
                    gotoMediaIntent.putExtra("METADATA_MEDIA_DESC", metadata.getMediaDescription());
                    gotoMediaIntent.putExtra("METADATA_MEDIA_LINK", metadata.getMediaLink());
                    gotoMediaIntent.putExtra("METADATA_MEDIA_ASSET", metadata.getMediaAsset());
                    gotoMediaIntent.putExtra("METADATA_MANDATORY", metadata.getMandatory());
                    startActivityAndFinishCurrent(gotoMediaIntent);
                    break;
                case "samsung":
                    // Within this case only the watch permalink opens a screen. Any other
                    // permalink does nothing.
                    if (act.getPermalink().equals("samsung-watch")) {
                        Intent samsungWatchIntent = new Intent(this, SamsungWatchActivity.class);
                        samsungWatchIntent.putExtra("study_name", act.getName());
                        samsungWatchIntent.putExtra("study_id", studyId);
                        samsungWatchIntent.putParcelableArrayListExtra("SAMSUNG_WATCH_PAGE_LIST", metadata.getSamsungWatchPageList());
                        startActivityAndFinishCurrent(samsungWatchIntent);
                        showProgress(false);
                    }
                    break;
                case "docusign":
                    Intent docuSignIntent = new Intent(this, DocuSignActivity.class);
                    docuSignIntent.putExtra("DOCUSIGN_NAME", act.getName());
                    docuSignIntent.putExtra("DOCUSIGN_DESCRIPTION", act.getDescription());
                    docuSignIntent.putExtra("DOCUSIGN_TEMPLATE_NAME", metadata.getTemplateName());
                    startActivityAndFinishCurrent(docuSignIntent);
                    break;
                // Unknown item types start nothing, and the activity stays on its current screen.
                default:
                    break;
            }
        }else {
            // A null activity item ends the activity.
            finishActivity();
        }
    }

    @Override
    public void setTimelineData(Timeline timeline){
        // A loaded timeline opens the study timeline screen, while a null timeline only closes
        // this one.
        if(timeline != null){
            Intent studyTimelineIntent = new Intent(this, StudyTimelineActivity.class);
            startActivityAndFinishCurrent(studyTimelineIntent);
        }else{
            finishActivity();
        }
    }

    @Override
    public void sendTaskAssignmentZeroAnalytics(int actId){
        EurekaActivityUtils.sendTaskAssignmentZeroAnalytics(actId);
    }

    @Override
    public void onActivityCompleted() {
        finishActivity();
    }

    @Override
    public void startActivityAndFinishCurrent(Intent intent) {
        // The next screen is started before this one finishes, so it takes this activity's place
        // in the back stack.
        startActivity(intent);
        finish();
    }

    @Override
    public void showImpactActivity(Complete completeObj, int studyId) {
        Intent intent = new Intent(this, TransitionImpactActivity.class);
        intent.putExtra("ACTIVITY_COMPLETE_OBJ", completeObj);
        intent.putExtra("study_id", studyId);
        // Both completion screens use request code 23, whose result is handled in
        // onActivityResult.
        startActivityForResult(intent, 23);
    }

    @Override
    public void showLevelUpActivity(Complete completeObj, int studyId) {
        Intent intent = new Intent(this, LevelUpActivity.class);
        intent.putExtra("ACTIVITY_COMPLETE_OBJ", completeObj);
        intent.putExtra("study_id", studyId);
        startActivityForResult(intent, 23);
    }

    @Override
    public void showEligibility(boolean isEligible) {
        // Reports eligibility to the caller as a boolean extra with RESULT_OK, then closes.
        Intent intent = new Intent();
        intent.putExtra("IS_USER_ELIGIBLE", isEligible);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void showOauthDialog(String oauthUrl, String activityTitle, String integrationSlug, boolean isOptional) {
        Intent intent = new Intent(this, OAuthActivity.class);
        intent.putExtra("OAUTH_URL", oauthUrl);
        intent.putExtra("ACTIVITY_TITLE", activityTitle);
        intent.putExtra("INTEGRATION_SLUG", integrationSlug);
        intent.putExtra("INTEGRATION_OPTIONAL", isOptional);
        startActivityAndFinishCurrent(intent);
    }

    @Override
    public void showSurvey(SurveyorActivityTask surveyorActivityTask) {
        // Opens a new instance of this activity for the loaded survey and finishes the current
        // one.
        Intent intent = SurveyorViewTaskActivity.newIntent(this, surveyorActivityTask);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivityAndFinishCurrent(intent);
    }

    @Override
    public void showTransitionActivity(Intent intent) {
        startActivityAndFinishCurrent(intent);
    }

    @Override
    public void showTransitionActivity(Complete completeObj) {
        // The transition screen is built from the completion object's activity, page, assignment
        // id, locale and languages, and it starts in a new task.
        Intent intent = EurekaActivityUtils.getTransitionIntent(completeObj.getActivity(),
                completeObj.getTransitionPage(),
                completeObj.getCurrentTaskAssignmentId(),
                completeObj.getCurrentLocale(),
                completeObj.getLanguages());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivityAndFinishCurrent(intent);
    }

    private void checkCustomFlow(Activity act, String studyId, int assignmentId) {
        if (act == null) {
            finishActivity();
            return;
        }
        TaskActivityPresenter taskActivityPresenter = new TaskActivityPresenter(this, new ApiEnvironment(6));
        // Three permalinks get their own flow. Any other permalink falls back to loading a survey
        // in the stored language, defaulting to "en".
        switch (act.getPermalink()) {
            case "geofencing":
                // If geolocation is already allowed, the settings are fetched and handed to
                // GeolocationSettingsCallback. Otherwise the geolocation screen opens with the
                // assignment id.
                if (SharedPrefsReader.readBoolean("GEOLOCATION_ALLOWED")){
                    int studyIdValue = Integer.parseInt(studyId);
                    taskActivityPresenter.api.getGeolocationSettings(studyIdValue,
                            new GeolocationSettingsCallback(taskActivityPresenter, studyIdValue, assignmentId));
                }else {
                    Intent intentGeolocation = new Intent(this, GeolocationActivity.class);
                    intentGeolocation.putExtra("study_name", act.getName());
                    intentGeolocation.putExtra("study_id", studyId);
                    intentGeolocation.putExtra("CURRENT_TASK_ASSIGNMENT_ID", assignmentId);
                    startActivityAndFinishCurrent(intentGeolocation);
                    showProgress(false);
                }
                break;
            case "push-notifications":
                // This flow needs no screen, so the activity is completed straight away through
                // the presenter.
                taskActivityPresenter.completeActivity(Integer.parseInt(studyId), assignmentId);
                break;
            case "healthcare-permission":
                Intent samsumHealthIntent = new Intent(this, SamsungHealthActivity.class);
                samsumHealthIntent.putExtra("study_name", act.getName());
                samsumHealthIntent.putExtra("study_id", studyId);
                startActivityAndFinishCurrent(samsumHealthIntent);
                showProgress(false);
                break;
            default:
                String lang = SharedPrefs.getInstance().getString("ACTIVITY_LANGUAGE_SELECTED");

                if(lang.isEmpty()){
                    lang = "en";
                }
                taskActivityPresenter.loadSurvey(Integer.parseInt(studyId), act.getPermalink(), assignmentId, lang);
                break;
        }
    }

    @Override
    public void setGeolocationSettings(GeolocationSettings geolocationSettings, int currentTaskAssignmentId, int mActivityId) {
        String userId = SharedPrefs.getInstance().getString("USER_ID");
        // The background-check flag from the settings decides the withNotification argument.
        // USER_ID is parsed as an integer, so a value that is not numeric throws.
        boolean withNotification = geolocationSettings.getAndroidParameters().isBackgroundCheck();

        GeolocationUtils.startGeolocationService(this, Integer.parseInt(userId),
                currentTaskAssignmentId, geolocationSettings, withNotification);

        // Once the service has been started, the activity is reported as completed.
        new TaskActivityPresenter(this, new ApiEnvironment(6))
                .completeActivity(currentTaskAssignmentId, mActivityId);
    }

    @Override
    public void sendDoubleTouchAnalytics(String responseSet, int assignmentId){
        // A debug event recorded with the response set access code and the given assignment id.
        Analytics.with(this).track("DEBUG_Survey_DoubleClick",
                new Properties()
                        .putValue("category_id", 999)
                        .putValue("category_name", "activity_debug")
                        .putValue("study_id", assignmentId)
                        .putValue("response_set_access_code", responseSet));
    }

    @Override
    public void requestStudyTimeline(){
        TaskActivityPresenter presenter = new TaskActivityPresenter(this, new ApiEnvironment(6));
        // The timeline is requested for the study id stored in preferences, and the presenter's
        // result presumably returns through setTimelineData.
        presenter.loadTimeline(Integer.parseInt(SharedPrefs.getInstance().getString("study_id")));
    }

    @Override
    public void reloadHome(){
        // Sent through LocalBroadcastManager, so only receivers in this app registered for the
        // reloadHome action see it.
        Intent intent = new Intent("reloadHome");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    @Override
    public void reloadImpact(){
        // The same local broadcast pattern as reloadHome, but with the reloadImpact action.
        Intent intent = new Intent("reloadImpact");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }
}
