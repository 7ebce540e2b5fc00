/*
 * Runs on a scheduler worker, subscribes the parent operator's source from that thread and relays
 * every event to the downstream subscriber. Terminal events unsubscribe the worker in a finally
 * block, so it stops even if downstream throws. Requests made on the thread that ran call go
 * straight to the upstream producer; requests from any other thread are scheduled onto the worker
 * instead.
 */
package app.rx.operators;

import rx.Producer;
import rx.Scheduler;
import rx.Subscriber;
import rx.functions.Action0;

public class SubscribeOnAction implements Action0 {

    public final SubscribeOnOperator parent;
    public final Subscriber subscriber;
    public final Scheduler.Worker worker;

    public SubscribeOnAction(SubscribeOnOperator parent, Subscriber subscriber, Scheduler.Worker worker) {
        this.parent = parent;
        this.subscriber = subscriber;
        this.worker = worker;
    }

    @Override
    public void call() {
        // Captured so request can tell whether it is running on the thread that performed the
        // subscription.
        final Thread caller = Thread.currentThread();
        // The true flag shares the downstream subscriber's subscription list, so unsubscribing
        // downstream also cuts off the source.
        Subscriber<Object> sourceSub = new Subscriber<Object>(subscriber, true) {
            @Override
            public void onError(Throwable e) {
                try {
                    subscriber.onError(e);
                } finally {
                    worker.unsubscribe();
                }
            }

            @Override
            public void onNext(Object value) {
                subscriber.onNext(value);
            }

            @Override
            public void onCompleted() {
                try {
                    subscriber.onCompleted();
                } finally {
                    worker.unsubscribe();
                }
            }

            @Override
            public void setProducer(final Producer producer) {
                subscriber.setProducer(new Producer() {
                    @Override
                    public void request(final long n) {
                        if (caller == Thread.currentThread()) {
                            producer.request(n);
                        } else {
                            // Example: request(5) from another thread is queued as a task that
                            // later calls producer.request(5) on the worker.
                            worker.schedule(new Action0() {

                                @Override
                                public void call() {
                                    producer.request(n);
                                }
                            });
                        }
                    }
                });
            }
        };
        parent.source.unsafeSubscribe(sourceSub);
    }
}
