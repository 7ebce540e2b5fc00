/*
 * Holds the Future of a submitted task, so callers can check or cancel it through future.
 */
package app.threads;

import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;

public final class TaskHandle {
    public final Future<?> future;

    public TaskHandle(Future<?> future, ThreadPoolExecutor executor) {
        this.future = future;
    }
}
