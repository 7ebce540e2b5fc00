package app.activity.callbacks;

/**
 * Task-flow view of DocuSignActivity: the same callbacks as ActivityCompletionListener.
 */
public interface ActivityStepListener extends ActivityCompletionListener {
}
