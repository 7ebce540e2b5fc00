package transport;

/**
 * Callback for event scheduler.
 */
public interface ScheduleCallback {

    /**
     * Invoked with the outcome of scheduling an event.
     */
    void onSchedule(final Exception e);
}
