/*
 * Sends typed events, or schedules them with an outcome callback.
 */
package transport;

import com.google.android.datatransport.Event;

public interface Transport<T> {

    void schedule(Event<T> event, ScheduleCallback callback);

    void send(Event<T> event);

}
