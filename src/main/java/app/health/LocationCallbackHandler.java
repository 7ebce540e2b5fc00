/*
 * Bridges two asynchronous sources to RxJava emitters. As a SingleOnSubscribe it builds a Samsung
 * Health read of step_count records between two calendar instants and hands the pending result to
 * StepCountCursorReader. As a Play services completion listener it forwards a Places current-place
 * response to a waiting Single and logs the outcome. Which role works depends on the constructor
 * used, because the three Object fields are cast back to the types that constructor stored. The
 * step read needs a Looper on the subscribing thread, and any Exception raised inside the read
 * block reaches the emitter as a Throwable.
 */
package app.health;

import android.os.Bundle;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.libraries.places.api.net.FindCurrentPlaceResponse;
import com.samsung.android.sdk.healthdata.HealthDataStore;
import com.samsung.android.sdk.healthdata.IDataResolver;
import com.samsung.android.sdk.internal.healthdata.ErrorUtil;
import com.samsung.android.sdk.internal.healthdata.HealthResultHolderImpl;
import com.samsung.android.sdk.internal.healthdata.HealthResultReceiver;
import com.samsung.android.sdk.internal.healthdata.ReadRequestImpl;

import edu.renvedex.eureka.services.EurekaLocationServiceWorker;
import edu.renvedex.eureka.services.SamsungHealthStepCountWorker;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Objects;

/**
 * Reads the Samsung Health step count between two calendars, or reports the result of a
 * current place lookup, depending on which constructor was used.
 */
public final class LocationCallbackHandler implements OnCompleteListener, SingleOnSubscribe {
    /**
     * Holds either a SamsungHealthStepCountWorker or an EurekaLocationServiceWorker, and each
     * method casts it to the type it expects. Calling subscribe on an instance built for Places
     * therefore fails with ClassCastException, and onComplete does the same on a step-count
     * instance.
     */
    public final Object worker;
    /**
     * Start calendar for the step read, or the analytics Bundle carrying the user id for the
     * Places events.
     */
    public final Object first;
    /**
     * End calendar for the step read, or the SingleEmitter waiting on the Places lookup.
     */
    public final Object second;

    /**
     * Each subscription runs the whole build and read again; the emitter is finished by
     * StepCountCursorReader on success or by the catch below on failure.
     */
    @Override
    public void subscribe(SingleEmitter callback) {
        SamsungHealthStepCountWorker samsungHealthStepCountWorker = (SamsungHealthStepCountWorker) this.worker;
        Calendar calendar = (Calendar) this.first;
        Calendar calendar2 = (Calendar) this.second;
        Objects.requireNonNull(samsungHealthStepCountWorker);
        ArrayList<ReadRequestImpl.Projection> aliases = new ArrayList<>();
        // Six properties are read for each record and each must be non-null and non-empty; the
        // first bad one stops the loop and keeps the message that is thrown further down.
        String[] properties = {"count", "distance", "deviceuuid", "time_offset", "start_time", "end_time"};
        String[] validProperties = new String[6];
        String error = null;
        for (int i = 0; i < 6; i++) {
            String property = properties[i];
            if (property == null || property.isEmpty()) {
                error = "Null or empty property for read request is not allowed";
                break;
            }
            validProperties[i] = property;
        }
        long timeInMillis = calendar.getTimeInMillis();
        long timeInMillis2 = calendar2.getTimeInMillis();
        // The range must be strictly increasing, so equal start and end (both 1000 ms, say) throws
        // too. These checks run outside the try, so they leave subscribe as exceptions, which
        // Single.create passes to the subscriber's onError.
        if (timeInMillis >= timeInMillis2) {
            throw new IllegalStateException("Illegal local time range is specified");
        }
        if (error != null) {
            throw new IllegalStateException(error);
        }
        // Every alias must carry a name; a null or empty alias fails the build.
        for (ReadRequestImpl.Projection alias : aliases) {
            String aliasName = alias.getAlias();
            if (aliasName == null || aliasName.isEmpty()) {
                throw new IllegalStateException("Null or empty alias for read request is not allowed");
            }
        }
        int size = aliases.size();
        ArrayList<ReadRequestImpl.Projection> projections = new ArrayList<>(6);
        // Builds one projection per property, in property order. An alias whose property matches
        // case-insensitively is moved out of the alias list into that slot; otherwise a projection
        // with a null alias is used. Removing the match shrinks size, so later scans skip it.
        for (int i = 0; i < 6; i++) {
            String property = validProperties[i];
            int index;
            for (index = 0; index < size; index++) {
                String propertyName = aliases.get(index).getProperty();
                if (property != null && property.equalsIgnoreCase(propertyName)) {
                    break;
                }
            }
            if (index < size) {
                projections.add(aliases.remove(index));
                size--;
            } else {
                projections.add(new ReadRequestImpl.Projection(property, null));
            }
        }
        // An alias still left after every property has been placed matched nothing, and it fails
        // the request.
        if (size != 0 && aliases.size() > 0) {
            throw new IllegalStateException("Not matched aliases");
        }
        // Reads the step_count data type with the six projections, bounded by the two instants in
        // milliseconds, with start_time and time_offset passed as the time properties.
        ReadRequestImpl readRequest = new ReadRequestImpl("com.samsung.health.step_count", null, null, projections, null, (byte) 0, null,
                -1L, -1L, 0, 0, -1L, "start_time", "time_offset", Long.valueOf(timeInMillis),
                Long.valueOf(timeInMillis2));
        // Raw list passed to StepCountCursorReader together with the emitter, which then has the
        // job of completing the Single.
        ArrayList stepCounts = new ArrayList<>();
        try {
            HealthDataStore dataStore = samsungHealthStepCountWorker.dataSource;
            IDataResolver dataResolver;
            try {
                // A remote failure and a null resolver both become IllegalStateException, which
                // the outer catch turns into an emitter error.
                dataResolver = HealthDataStore.getInterface(dataStore).getIDataResolver();
                if (dataResolver == null) {
                    throw new IllegalStateException("IDataResolver is null");
                }
            } catch (RemoteException e) {
                throw new IllegalStateException(ErrorUtil.getRemoteExceptionMessage(e));
            }
            // The result holder is bound to the calling thread's Looper, so subscribing on a
            // thread without one fails here, before any read starts.
            Looper myLooper = Looper.myLooper();
            if (myLooper == null) {
                throw new IllegalStateException("This thread has no looper");
            }
            HealthResultHolderImpl pendingResult;
            try {
                HealthResultReceiver.ForwardAsync resultListener = new HealthResultReceiver.ForwardAsync();
                pendingResult = new HealthResultHolderImpl(myLooper, resultListener, dataResolver);
                // The receiver gets its holder before readData is called, so the link exists by
                // the time the read is under way.
                resultListener.resultHolder = pendingResult;
                dataResolver.readData(samsungHealthStepCountWorker.context.getPackageName(), resultListener, readRequest);
            } catch (RemoteException e) {
                throw new IllegalStateException(ErrorUtil.getRemoteExceptionMessage(e));
            }
            // The reader is attached only after readData returned without a RemoteException.
            pendingResult.setResultListener(new StepCountCursorReader(stepCounts, callback));
        } catch (Exception e2) {
            e2.toString();
            Throwable failure = new Throwable(new StringBuilder("Error requesting the step count data: ")
                    .append(e2.toString()).toString());
            callback.onError(failure);
        }
    }

    /**
     * Success needs a successful task with a non-null result. A success with no place likelihoods
     * is passed on as well; the storing step then writes nothing. On failure the callback gets the
     * task's exception before the error events are logged.
     */
    @Override
    public void onComplete(Task task) {
        EurekaLocationServiceWorker eurekaLocationServiceWorker = (EurekaLocationServiceWorker) this.worker;
        Bundle bundle = (Bundle) this.first;
        SingleEmitter callback = (SingleEmitter) this.second;
        Objects.requireNonNull(eurekaLocationServiceWorker);
        // Both success events are logged before the response is emitted.
        if (task.isSuccessful() && task.getResult() != null) {
            eurekaLocationServiceWorker.analytics.logEvent("enable_google_places_request_success", bundle);
            // The second tracker gets the same event name with no properties; only the first
            // receives the user id bundle.
            com.segment.analytics.Analytics.with(eurekaLocationServiceWorker.context).track("enable_google_places_request_success", null, null);
            FindCurrentPlaceResponse result = (FindCurrentPlaceResponse) task.getResult();
            callback.onSuccess(result);
            return;
        }
        Exception exception = task.getException();
        callback.onError(exception);
        // The error event carries the same bundle as the start and success events, so all three
        // share one user id.
        eurekaLocationServiceWorker.analytics.logEvent("enable_google_places_request_error", bundle);
        com.segment.analytics.Analytics.with(eurekaLocationServiceWorker.context).track("enable_google_places_request_error", null, null);
    }

    /**
     * Places completion constructor: the worker, the user id bundle and the emitter fill the three
     * slots in that order.
     */
    public LocationCallbackHandler(EurekaLocationServiceWorker eurekaLocationServiceWorker, Bundle bundle, SingleEmitter callback) {
        this.worker = eurekaLocationServiceWorker;
        this.first = bundle;
        this.second = callback;
    }

    /**
     * Step-count constructor: the range runs from calendar to calendar2, and subscribe requires
     * calendar to be the earlier one.
     */
    public LocationCallbackHandler(SamsungHealthStepCountWorker samsungHealthStepCountWorker, Calendar calendar, Calendar calendar2) {
        this.worker = samsungHealthStepCountWorker;
        this.first = calendar;
        this.second = calendar2;
    }
}
