package app.activity.callbacks;

import edu.renvedex.eureka.pojos.studies.evisits.activity.Activity;

/**
 * View of the task presenters: told which study activity comes next, or that the flow is done.
 */
public interface ActivityCompletionListener {

    /**
     * The next activity of the task assignment is ready to be opened.
     */
    void onActivityStep(Activity mActivity, int currentTaskAssignmentId);

    /**
     * The task assignment has no further step.
     */
    void onActivityCompleted();
}
