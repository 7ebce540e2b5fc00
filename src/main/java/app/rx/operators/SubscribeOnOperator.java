package app.rx.operators;

/**
 * Subscribes source through a worker taken from the scheduler, so subscription happens off the
 * calling thread.
 */
public final class SubscribeOnOperator<T> implements eg.d_2.e_2 {

    public final eg.h_2 scheduler;

    public final eg.d_2<T> source;

    public SubscribeOnOperator(eg.d_2<T> source, eg.h_2 scheduler) {
        this.scheduler = scheduler;
        this.source = source;
    }

    @Override
    public void a(Object subscriberObject) {
        eg.i_2 subscriber = (eg.i_2) subscriberObject;
        eg.h_2.a_2 worker = scheduler.a();
        // The worker is added to subscriber.e before the action is scheduled on it.
        subscriber.e.a(worker);
        worker.a(new SubscribeOnAction(this, subscriber, worker));
    }
}
