package location;

import io.reactivex.CompletableSource;
import io.reactivex.functions.Function;

/**
 * Functions of the location chain.
 */
public final class LocationFunctions {
    /**
     * Hands on the Completable that the previous step mapped to, so the chain continues with it.
     */
    public static final Function<Object, CompletableSource> TO_COMPLETABLE = new Function<Object, CompletableSource>() {
        @Override
        public CompletableSource apply(Object completable) {
            return (CompletableSource) completable;
        }
    };

    private LocationFunctions() {
    }
}
