/*
 * OnSubscribe that creates one worker per subscriber from scheduler and schedules a
 * SubscribeOnAction on it, which subscribes source on that worker. The worker is added to the
 * subscriber before scheduling, so unsubscribing downstream also unsubscribes the worker and any
 * pending action.
 */
package app.rx.operators;

import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;

public final class SubscribeOnOperator<T> implements Observable.OnSubscribe {

    public final Scheduler scheduler;

    public final Observable<T> source;

    public SubscribeOnOperator(Observable<T> source, Scheduler scheduler) {
        this.scheduler = scheduler;
        this.source = source;
    }

    @Override
    public void call(Object subscriberObject) {
        Subscriber subscriber = (Subscriber) subscriberObject;
        Scheduler.Worker worker = scheduler.createWorker();
        subscriber.add(worker);
        worker.schedule(new SubscribeOnAction(this, subscriber, worker));
    }
}
