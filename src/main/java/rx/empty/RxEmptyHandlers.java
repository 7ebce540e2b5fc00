/*
 * Provides shared no-op RxJava handlers: a Runnable, an Action and a Consumer that do nothing.
 * Each is a single static instance that can be passed wherever a callback is required but no work
 * is wanted.
 */
package rx.empty;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public final class RxEmptyHandlers {

    public static final Runnable EMPTY_RUNNABLE = new EmptyRunnable();

    public static final Action EMPTY_ACTION = new EmptyAction();

    public static final Consumer<Object> EMPTY_CONSUMER = new EmptyConsumer();

    public static final class EmptyConsumer implements Consumer<Object> {

        @Override
        public void accept(Object t) {
            // Intentionally empty
        }

        /**
         * The fixed name makes the no-op easy to recognize when it is logged or inspected.
         */
        @Override
        public String toString() {
            return "EmptyConsumer";
        }
    }

    public static final class EmptyAction implements Action {

        @Override
        public void run() {
            // Intentionally empty
        }

        @Override
        public String toString() {
            return "EmptyAction";
        }
    }

    public static final class EmptyRunnable implements Runnable {

        @Override
        public void run() {
            // Intentionally empty
        }

        @Override
        public String toString() {
            return "EmptyRunnable";
        }
    }


}
