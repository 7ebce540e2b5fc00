package app.activity.callbacks;

/**
 * Task-flow view of OAuthActivity: the same callbacks as ActivityCompletionListener.
 */
public interface ActivityStepCallback extends ActivityCompletionListener {
}
