/*
 * Callable that builds a new Rx source for the location worker on each call. Kind 0 yields a
 * Single that requests the current location. Any other kind yields a Completable that updates the
 * day's run; when Google Places is enabled, that Completable first looks up and stores the current
 * places.
 */
package app.health;

import edu.renvedex.eureka.services.EurekaLocationServiceWorker;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.Objects;
import java.util.concurrent.Callable;

public final class LocationCallable implements Callable {
    public final int kind;
    public final EurekaLocationServiceWorker worker;

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                {
                    EurekaLocationServiceWorker locationWorker = this.worker;
                    // Fails at call time with NullPointerException when no worker was given,
                    // before any Single is built.
                    Objects.requireNonNull(locationWorker);
                    return Single.create(new LocationWorkerTask(locationWorker, 2));
                }
            default:
                {
                    EurekaLocationServiceWorker locationWorker = this.worker;
                    Completable result;
                    // A null setting counts as off, so only an explicit true adds the Places
                    // lookup ahead of the run update.
                    if (locationWorker.settings.getEnableGooglePlaces() == null || !locationWorker.settings.getEnableGooglePlaces().booleanValue()) {
                        result = Completable.create(new LocationWorkerTask(locationWorker, 4));
                    } else {
                        result = Single.create(new LocationWorkerTask(locationWorker, 5)).flatMapCompletable(new LocationWorkerTask(locationWorker, 3));
                    }
                    return result;
                }
        }
    }

    public LocationCallable(EurekaLocationServiceWorker worker, int kind) {
        this.kind = kind;
        this.worker = worker;
    }
}
