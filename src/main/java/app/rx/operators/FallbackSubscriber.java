package app.rx.operators;

import java.util.Objects;

/**
 * Passes values to the child until the first Throwable arrives, then subscribes the child to the
 * sequence that operator.resumeFunction returns for that Throwable. emitted counts the values sent
 * before the switch.
 */
public class FallbackSubscriber extends eg.i_2<Object> {

    public final eg.i_2 child;
    public final jg.a_2 producer;
    public final sg.c_2 subscription;
    public boolean done;
    public long emitted;
    public final ResumeOnErrorOperator operator;

    public FallbackSubscriber(ResumeOnErrorOperator operator, eg.i_2 child,
                              jg.a_2 producer,
                              sg.c_2 subscription) {
        this.operator = operator;
        this.child = child;
        this.producer = producer;
        this.subscription = subscription;
    }

    @Override
    public void a(Throwable e) {
        // Once done is set, a further Throwable is never sent to the child. It is handed to
        // ne.p_2.d instead.
        if (done) {
            ne.p_2.d(e);
            Objects.requireNonNull(pg.d_2.d.a());
            return;
        }
        // Set first, so the guards in e and f drop anything the first source sends after the
        // switch.
        done = true;
        try {
            c();
            final eg.i_2 resume = new eg.i_2<Object>() {

                @Override
                public void a(Throwable e) {
                    child.a(e);
                }

                @Override
                public void e(Object t) {
                    child.e(t);
                }

                @Override
                public void f() {
                    child.f();
                }

                @Override
                public void h(eg.f_2 p) {
                    producer.c(p);
                }

            };
            // resume is registered with the shared subscription before it is subscribed to the
            // replacement.
            subscription.a(resume);
            // Reports how many values the child already got, for example producer.b(3) after three
            // values. Nothing is reported when no value was passed.
            long produced = emitted;
            if (produced != 0) {
                producer.b(produced);
            }
            // The function gets the original Throwable. A result that is not an eg.d_2 throws
            // ClassCastException, which the catch below handles.
            eg.d_2 next = (eg.d_2) operator.resumeFunction.a_6(e);

            next.m(resume);
        } catch (Throwable t) {
            // Any Throwable from c(), the subscription, the function or next.m goes to ne.p_2.e
            // together with the child.
            ne.p_2.e(t, child);
        }
    }

    @Override
    public void e(Object t) {
        if (done) {
            return;
        }
        // Only values from the first source are counted, because resume forwards to the child
        // directly.
        emitted++;
        child.e(t);
    }

    @Override
    public void f() {
        if (done) {
            return;
        }
        // Completion also sets done, so a Throwable that arrives later takes the done branch.
        done = true;
        child.f();
    }

    @Override
    public void h(eg.f_2 p) {
        // This subscriber and resume both hand their eg.f_2 to the same producer.
        producer.c(p);
    }

}
