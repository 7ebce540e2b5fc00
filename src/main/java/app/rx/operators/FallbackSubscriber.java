/*
 * Passes an upstream source's events to a child subscriber until the source fails, then subscribes
 * the child to the Observable that the operator's resumeFunction returns for that error. It shares
 * a ProducerArbiter and a SerialSubscription with the child, so the child's requests and
 * unsubscription carry over from the first source to the fallback. The done flag drops events
 * after the first terminal one, and emitted counts the items forwarded so the arbiter can deduct
 * them.
 */
package app.rx.operators;

import java.util.Objects;

import rx.Observable;
import rx.Producer;
import rx.Subscriber;
import rx.exceptions.Exceptions;
import rx.internal.producers.ProducerArbiter;
import rx.plugins.RxJavaPlugins;
import rx.subscriptions.SerialSubscription;

public class FallbackSubscriber extends Subscriber<Object> {

    public final Subscriber child;
    public final ProducerArbiter producer;
    public final SerialSubscription subscription;
    public boolean done;
    public long emitted;
    public final ResumeOnErrorOperator operator;

    public FallbackSubscriber(ResumeOnErrorOperator operator, Subscriber child,
                              ProducerArbiter producer,
                              SerialSubscription subscription) {
        this.operator = operator;
        this.child = child;
        this.producer = producer;
        this.subscription = subscription;
    }

    @Override
    public void onError(Throwable e) {
        if (done) {
            Exceptions.throwIfFatal(e);
            Objects.requireNonNull(RxJavaPlugins.getInstance().getErrorHandler()).handleError(e);
            return;
        }
        // Setting done first sends any later error from the old source to the plugin error handler
        // instead of starting a second fallback.
        done = true;
        try {
            unsubscribe();
            final Subscriber resume = new Subscriber<Object>() {

                @Override
                public void onError(Throwable e) {
                    child.onError(e);
                }

                @Override
                public void onNext(Object t) {
                    child.onNext(t);
                }

                @Override
                public void onCompleted() {
                    child.onCompleted();
                }

                @Override
                public void setProducer(Producer p) {
                    producer.setProducer(p);
                }

            };
            // Swapping resume into the serial slot unsubscribes this parent from it and lets child
            // unsubscription reach the fallback.
            subscription.set(resume);
            long produced = emitted;
            // Example: with 10 requested and 4 emitted, produced(4) leaves 6 outstanding for the
            // fallback's producer once resume sets it.
            if (produced != 0) {
                producer.produced(produced);
            }
            Observable next = (Observable) operator.resumeFunction.call(e);

            next.unsafeSubscribe(resume);
        } catch (Throwable t) {
            // A throwing resumeFunction or subscribe call reaches child.onError, unless the
            // throwable is fatal, in which case it is rethrown.
            Exceptions.throwOrReport(t, child);
        }
    }

    @Override
    public void onNext(Object t) {
        if (done) {
            return;
        }
        emitted++;
        child.onNext(t);
    }

    @Override
    public void onCompleted() {
        if (done) {
            return;
        }
        done = true;
        child.onCompleted();
    }

    @Override
    public void setProducer(Producer p) {
        producer.setProducer(p);
    }

}
