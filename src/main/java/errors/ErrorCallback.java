package errors;

/**
 * Receives the failure of an asynchronous request (a Throwable passed as Object).
 */
public interface ErrorCallback {
    void onError(Object failure);
}
