/*
 * Operator whose call wraps each child in a FallbackSubscriber, so upstream errors are replaced by
 * the Observable that resumeFunction builds from the error. The arbiter becomes the child's
 * producer and the serial subscription is added to the child before the parent is returned for
 * upstream to subscribe.
 */
package app.rx.operators;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.internal.producers.ProducerArbiter;
import rx.subscriptions.SerialSubscription;

public final class ResumeOnErrorOperator<T> implements Observable.Operator {

    public final Func1<Throwable, ? extends Observable<? extends T>> resumeFunction;

    public ResumeOnErrorOperator(final Func1<Throwable, ? extends Observable<? extends T>> resumeFunction) {
        this.resumeFunction = resumeFunction;
    }

    @Override
    public Object call(Object childObject) {
        Subscriber child = (Subscriber) childObject;
        // shared state across both child and parent
        final ProducerArbiter producer = new ProducerArbiter();
        final SerialSubscription subscription = new SerialSubscription();
        final FallbackSubscriber parent =
                new FallbackSubscriber(this, child, producer, subscription);
        // The slot holds parent until an error, when FallbackSubscriber replaces it with its
        // resume subscriber.
        subscription.set(parent);
        child.add(subscription);
        child.setProducer(producer);
        return parent;
    }

}
