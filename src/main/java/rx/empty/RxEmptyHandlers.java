package rx.empty;

/**
 * Each no-op is one shared stateless instance, so it can be reused anywhere.
 */
public final class RxEmptyHandlers {

    public static final Runnable EMPTY_RUNNABLE = new EmptyRunnable();

    public static final xc.a_2 EMPTY_ACTION = new EmptyAction();

    public static final xc.b_2<Object> EMPTY_CONSUMER = new EmptyConsumer();

    public static final class EmptyConsumer implements xc.b_2<Object> {

        @Override
        public void e(Object t) {
            // Intentionally empty
        }

        /**
         * A fixed name makes the placeholder recognizable in logs and debugger output.
         */
        @Override
        public String toString() {
            return "EmptyConsumer";
        }
    }

    public static final class EmptyAction implements xc.a_2 {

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
