package app.rx.operators;

/**
 * Runs on the worker and subscribes parent.source there, with a wrapper that forwards everything
 * to the subscriber.
 */
public class SubscribeOnAction implements hg.a_2 {

    public final SubscribeOnOperator parent;
    public final eg.i_2 subscriber;
    public final eg.h_2.a_2 worker;

    public SubscribeOnAction(SubscribeOnOperator parent, eg.i_2 subscriber, eg.h_2.a_2 worker) {
        this.parent = parent;
        this.subscriber = subscriber;
        this.worker = worker;
    }

    @Override
    public void call() {
        // Calls to d made on this same thread reach the producer directly. Calls from any other
        // thread are scheduled on the worker.
        final Thread caller = Thread.currentThread();
        eg.i_2<Object> sourceSub = new eg.i_2<Object>(subscriber, true) {
            @Override
            public void a(Throwable e) {
                // The finally makes sure worker.c() runs even if the subscriber throws.
                try {
                    subscriber.a(e);
                } finally {
                    worker.c();
                }
            }

            @Override
            public void e(Object value) {
                subscriber.e(value);
            }

            @Override
            public void f() {
                try {
                    // As with the Throwable path, worker.c() runs whether or not completion
                    // throws.
                    subscriber.f();
                } finally {
                    worker.c();
                }
            }

            @Override
            public void h(final eg.f_2 producer) {
                subscriber.h(new eg.f_2() {
                    @Override
                    public void d(final long n) {
                        if (caller == Thread.currentThread()) {
                            producer.d(n);
                        } else {
                            worker.a(new hg.a_2() {

                                @Override
                                public void call() {
                                    producer.d(n);
                                }
                            });
                        }
                    }
                });
            }
        };
        parent.source.m(sourceSub);
    }
}
