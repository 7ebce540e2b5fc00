package app.activity.callbacks;

/**
 * Task-flow view of GeolocationActivity: the same callbacks as ActivityCompletionListener.
 */
public interface ActivityCompletionCallback extends ActivityCompletionListener {
}
