package app.rx.operators;

/**
 * Wraps each child in a FallbackSubscriber that shares one producer and one subscription with it.
 */
public final class ResumeOnErrorOperator<T> implements eg.d_2.f_2 {

    public final hg.e_2<Throwable, ? extends eg.d_2<? extends T>> resumeFunction;

    public ResumeOnErrorOperator(final hg.e_2<Throwable, ? extends eg.d_2<? extends T>> resumeFunction) {
        this.resumeFunction = resumeFunction;
    }

    @Override
    public Object a_6(Object childObject) {
        eg.i_2 child = (eg.i_2) childObject;
        // shared state across both child and parent
        final jg.a_2 producer = new jg.a_2();
        final sg.c_2 subscription = new sg.c_2();
        final FallbackSubscriber parent =
                new FallbackSubscriber(this, child, producer, subscription);
        // The parent is linked to the subscription, and the child gets both subscription and
        // producer before the parent is returned.
        subscription.a(parent);
        child.e.a(subscription);
        child.h(producer);
        return parent;
    }

}
