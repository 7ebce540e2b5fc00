/*
 * Records failures to Firebase Crashlytics for RxJava consumers and Play services failure
 * listeners, and also acts as an RxJava mapping function that casts its input to an Object array.
 * The shared instances differ only in type, which only accept reads; apply and onFailure ignore
 * it.
 */
package app.callbacks;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

/**
 * Shared error and mapping callback; the instance's {@link #type} selects how
 * {@link #e(Object)} treats its argument.
 */
public final class ErrorHandler implements Function, OnFailureListener, Consumer {
    public static final ErrorHandler THROWABLE_LOGGER = new ErrorHandler(0);
    public static final ErrorHandler THROWABLE_LOGGER_ALT = new ErrorHandler(1);
    public static final ErrorHandler NULLABLE_THROWABLE_LOGGER = new ErrorHandler(2);
    public static final ErrorHandler TO_ARRAY_MAPPER = new ErrorHandler(3);
    public final int type;

    @Override
    public void accept(Object t) {
        switch (type) {
            case 2:
                {
                    // Type 2 accepts null and then records nothing; every other type casts and
                    // records its argument with no null check.
                    Throwable throwable = (Throwable) t;
                    if (throwable != null) {
                        FirebaseCrashlytics.getInstance().recordException(throwable);
                    }
                    return;
                }
            default:
                {
                    ((Throwable) t).getMessage();
                    FirebaseCrashlytics.getInstance().recordException((Throwable) t);
                    return;
                }
        }
    }

    @Override
    public void onFailure(Exception e) {
        // The exception is wrapped in a new Throwable whose message joins toString and the
        // localized message with " | ", so the recorded stack trace is taken here.
        FirebaseCrashlytics.getInstance().recordException(new Throwable(e.toString() + " | " + e.getLocalizedMessage()));
    }

    public ErrorHandler(int type) {
        this.type = type;
    }

    @Override
    public Object apply(Object t) {
        // Throws ClassCastException when the input is not an Object array.
        return (Object[]) t;
    }
}
