// Stand-in for ResearchStack backbone's org.researchstack.backbone.task.Task (library not served).
package org.researchstack.backbone.task;

import android.content.Context;

import org.researchstack.backbone.result.TaskResult;
import org.researchstack.backbone.step.Step;
import org.researchstack.backbone.ui.ViewTaskActivity;

import java.io.Serializable;

/**
 * A sequence of steps. Subclasses decide the navigation: which step follows or precedes a step
 * given the answers collected so far, and the progress to show.
 */
public abstract class Task implements Serializable {
    private String identifier;

    public Task(String identifier) {
        this.identifier = identifier;
    }

    public String getIdentifier() {
        return identifier;
    }

    /**
     * The step's own title; subclasses may fall back to a numbered title when it is empty.
     */
    public String getTitleForStep(Context context, Step step) {
        return step != null ? step.getTitle() : null;
    }

    /**
     * With a null step this gives the first step; null means the task is over.
     */
    public abstract Step getStepAfterStep(Step step, TaskResult result);

    /**
     * Null means there is no previous step.
     */
    public abstract Step getStepBeforeStep(Step step, TaskResult result);

    public abstract Step getStepWithIdentifier(String identifier);

    public abstract TaskProgress getProgressOfCurrentStep(Step step, TaskResult result);

    /**
     * Throws InvalidTaskException when the task cannot be run.
     */
    public abstract void validateParameters();

    /**
     * Told of the task activity's lifecycle; does nothing by default.
     */
    public void onViewChange(ViewChangeType type, ViewTaskActivity activity, Step currentStep) {
    }

    public enum ViewChangeType {
        ActivityCreate,
        ActivityPause,
        ActivityResume,
        ActivityStop,
        StepChanged
    }

    /**
     * Position of a step (0-based, -1 before the first) out of the total number of steps.
     */
    public static class TaskProgress {
        private final int current;
        private final int total;

        public TaskProgress(int current, int total) {
            this.current = current;
            this.total = total;
        }

        public int getCurrent() {
            return current;
        }

        public int getTotal() {
            return total;
        }
    }

    public static class InvalidTaskException extends RuntimeException {
        public InvalidTaskException(String message) {
            super(message);
        }
    }
}
