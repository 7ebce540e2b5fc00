/*
 * One class serving as four callback types, exposed as shared instances: a Play services failure
 * listener, an RxJava mapping function, a completable source and an action. Each instance carries
 * all four behaviours.
 */
package app.callbacks;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import edu.renvedex.eureka.pojos.verification_phones.CountryCode;
import edu.renvedex.eureka.utils.Utils;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.functions.Action;
import io.reactivex.functions.Function;

public final class CommonCallbacks implements OnFailureListener, Function, CompletableOnSubscribe, Action {
    public static final CommonCallbacks errorLogger = new CommonCallbacks(0);

    public static final CommonCallbacks flagEmojiMapper = new CommonCallbacks(1);

    public static final CommonCallbacks noOpRunnable = new CommonCallbacks(2);

    public static final CommonCallbacks flagSetter = new CommonCallbacks(3);

    public CommonCallbacks(int variant) {
    }

    @Override
    public void onFailure(Exception e) {
        // Records a new Throwable whose message is the exception's string form, " | ", and its
        // localized message, so Crashlytics shows both.
        FirebaseCrashlytics.getInstance().recordException(new Throwable(e + " | " + e.getLocalizedMessage()));
    }

    @Override
    public Object apply(Object o) {
        // Expects a CountryCode, and any other input throws ClassCastException; it maps the code
        // to the flag emoji for its ISO code.
        return Utils.getFlagEmoji(((CountryCode) o).getIsoCode());
    }

    @Override
    public void subscribe(CompletableEmitter emitter) {
        // Completes at once without doing any work.
        emitter.onComplete();
    }

    @Override
    public void run() {
    }
}
