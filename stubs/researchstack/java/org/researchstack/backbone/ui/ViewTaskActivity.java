// Stand-in for ResearchStack backbone's org.researchstack.backbone.ui.ViewTaskActivity (library not served).
package org.researchstack.backbone.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import org.researchstack.backbone.R;
import org.researchstack.backbone.result.StepResult;
import org.researchstack.backbone.result.TaskResult;
import org.researchstack.backbone.step.Step;
import org.researchstack.backbone.task.Task;
import org.researchstack.backbone.ui.callbacks.StepCallbacks;
import org.researchstack.backbone.ui.step.layout.StepLayout;

import java.util.Date;

/**
 * Runs a Task: shows its steps one at a time, each in the StepLayout its step names, collects
 * each step's result into a TaskResult and, once the task has no next step, returns that result
 * under EXTRA_TASK_RESULT with RESULT_OK. Cancelling returns RESULT_CANCELED.
 *
 * Once the activity is resumed the data is ready and onDataReady is delivered on the main thread.
 * Subclasses with a layout of their own take over showing steps by overriding the navigation
 * methods; this class then only shows steps when its own container (rsb_step_container) is on
 * screen.
 */
public class ViewTaskActivity extends AppCompatActivity implements StepCallbacks {
    public static final String EXTRA_TASK = "ViewTaskActivity.ExtraTask";
    public static final String EXTRA_TASK_RESULT = "ViewTaskActivity.ExtraTaskResult";
    public static final String EXTRA_STEP = "ViewTaskActivity.ExtraStep";

    private Task task;
    private TaskResult taskResult;
    private Step currentStep;
    private StepLayout currentStepLayout;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static Intent newIntent(Context context, Task task) {
        Intent intent = new Intent(context, ViewTaskActivity.class);
        intent.putExtra(EXTRA_TASK, task);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        setContentView(R.layout.rsb_activity_step_switcher);

        if (savedInstanceState == null) {
            task = (Task) getIntent().getSerializableExtra(EXTRA_TASK);
            if (task != null) {
                taskResult = new TaskResult(task.getIdentifier());
                taskResult.setStartDate(new Date());
            }
        } else {
            task = (Task) savedInstanceState.getSerializable(EXTRA_TASK);
            taskResult = (TaskResult) savedInstanceState.getSerializable(EXTRA_TASK_RESULT);
            currentStep = (Step) savedInstanceState.getSerializable(EXTRA_STEP);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mainHandler.post(this::deliverDataReady);
    }

    private void deliverDataReady() {
        if (!isFinishing()) {
            onDataReady();
        }
    }

    /**
     * The task's data can be read. Shows the current (or first) step in this class's container.
     */
    public void onDataReady() {
        if (task == null || findViewById(R.id.rsb_step_container) == null) {
            return;
        }
        if (currentStep == null) {
            currentStep = task.getStepAfterStep(null, taskResult);
        }
        if (currentStep != null) {
            displayStep(currentStep);
        }
    }

    /**
     * The task's data could not be read.
     */
    public void onDataFailed() {
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(EXTRA_TASK, task);
        outState.putSerializable(EXTRA_TASK_RESULT, taskResult);
        outState.putSerializable(EXTRA_STEP, currentStep);
    }

    @Override
    public void onBackPressed() {
        if (currentStepLayout != null && currentStepLayout.isBackEventConsumed()) {
            return;
        }
        showPreviousStep();
    }

    private void displayStep(Step step) {
        ViewGroup container = findViewById(R.id.rsb_step_container);
        if (container == null) {
            return;
        }
        currentStep = step;
        currentStepLayout = getLayoutForStep(step);
        container.removeAllViews();
        container.addView(currentStepLayout.getLayout(),
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Builds the step's layout through its public Context constructor and hands it the earlier
     * result of the step, if any.
     */
    public StepLayout getLayoutForStep(Step step) {
        setActionBarTitle(task.getTitleForStep(this, step));
        StepResult result = taskResult.getStepResult(step.getIdentifier());
        StepLayout layout;
        try {
            layout = (StepLayout) step.getStepLayoutClass().getConstructor(Context.class).newInstance(this);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        layout.initialize(step, result);
        layout.setCallbacks(this);
        return layout;
    }

    public Step getCurrentStep() {
        return currentStep;
    }

    public void setActionBarTitle(String title) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
        }
    }

    public void showNextStep() {
        Step next = task.getStepAfterStep(currentStep, taskResult);
        if (next == null) {
            finishWithResult();
        } else {
            displayStep(next);
        }
    }

    public void showPreviousStep() {
        Step previous = task.getStepBeforeStep(currentStep, taskResult);
        if (previous == null) {
            finish();
        } else {
            displayStep(previous);
        }
    }

    private void finishWithResult() {
        taskResult.setEndDate(new Date());
        Intent data = new Intent();
        data.putExtra(EXTRA_TASK_RESULT, taskResult);
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * Moves as the step asked: next, previous, end of the task, or stay.
     */
    protected void onExecuteStepAction(int action) {
        if (action == ACTION_NEXT) {
            showNextStep();
        } else if (action == ACTION_PREV) {
            showPreviousStep();
        } else if (action == ACTION_END) {
            finishWithResult();
        }
    }

    public void onSaveStepResult(String stepIdentifier, StepResult result) {
        taskResult.setStepResultForStepIdentifier(stepIdentifier, result);
    }

    @Override
    public void onSaveStep(int action, Step step, StepResult result) {
        onSaveStepResult(step.getIdentifier(), result);
        onExecuteStepAction(action);
    }

    @Override
    public void onCancelStep() {
        setResult(RESULT_CANCELED);
        finish();
    }
}
