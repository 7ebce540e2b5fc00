package app.health;

import android.os.Bundle;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.libraries.places.api.net.FindCurrentPlaceResponse;

import edu.renvedex.eureka.services.EurekaLocationServiceWorker;
import edu.renvedex.eureka.services.SamsungHealthStepCountWorker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Objects;

import uc.p_2;
import uc.r_2;

/**
 * Reads the Samsung Health step count between two calendars, or reports the result of a
 * current place lookup, depending on which constructor was used.
 */
public final class LocationCallbackHandler implements i7.e_2, r_2 {
    /**
     * The three fields are typed by the constructor used: a worker and two calendars for the step
     * count read, or a worker, an analytics bundle and a callback for the place lookup. Each
     * method casts them back, so calling the other kind's method fails with a ClassCastException.
     */
    public final Object worker;
    public final Object first;
    public final Object second;

    /**
     * Reads step counts from the first calendar's instant up to the second's. A bad range or
     * property throws to the caller; failures from the data store onward go to the callback
     * instead.
     */
    @Override
    public void a(p_2 callback) {
        SamsungHealthStepCountWorker samsungHealthStepCountWorker = (SamsungHealthStepCountWorker) this.worker;
        Calendar calendar = (Calendar) this.first;
        Calendar calendar2 = (Calendar) this.second;
        Objects.requireNonNull(samsungHealthStepCountWorker);
        ArrayList<t9.h_2.b_2> aliases = new ArrayList<>();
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
        // Equal instants are rejected too, so the range is never empty.
        if (timeInMillis >= timeInMillis2) {
            throw new IllegalStateException("Illegal local time range is specified");
        }
        if (error != null) {
            throw new IllegalStateException(error);
        }
        // The alias list starts empty here, so every property below gets a projection with a null
        // alias.
        for (t9.h_2.b_2 alias : aliases) {
            String aliasName = alias.f;
            if (aliasName == null || aliasName.isEmpty()) {
                throw new IllegalStateException("Null or empty alias for read request is not allowed");
            }
        }
        int size = aliases.size();
        ArrayList<t9.h_2.b_2> projections = new ArrayList<>(6);
        for (int i = 0; i < 6; i++) {
            String property = validProperties[i];
            int index;
            for (index = 0; index < size; index++) {
                String propertyName = aliases.get(index).e;
                // Matching ignores case, and a matched alias is removed so it can serve only one
                // property.
                if (property != null && property.equalsIgnoreCase(propertyName)) {
                    break;
                }
            }
            if (index < size) {
                projections.add(aliases.remove(index));
                size--;
            } else {
                projections.add(new t9.h_2.b_2(property, null));
            }
        }
        if (size != 0 && aliases.size() > 0) {
            throw new IllegalStateException("Not matched aliases");
        }
        // The read is bounded by the two instants in milliseconds, with start_time and time_offset
        // given as its time fields.
        t9.h_2 readRequest = new t9.h_2("com.samsung.health.step_count", null, null, projections, null, (byte) 0, null,
                -1L, -1L, 0, 0, -1L, "start_time", "time_offset", Long.valueOf(timeInMillis),
                Long.valueOf(timeInMillis2));
        ArrayList stepCounts = new ArrayList<>();
        try {
            r9.g_2 dataStore = samsungHealthStepCountWorker.dataSource;
            r9.k_2 dataResolver;
            try {
                dataResolver = r9.g_2.d(dataStore).D();
                if (dataResolver == null) {
                    throw new IllegalStateException("IDataResolver is null");
                }
            } catch (RemoteException e) {
                throw new IllegalStateException(b9.n_2.l(e));
            }
            // The calling thread must have a Looper; the pending result is built on it.
            Looper myLooper = Looper.myLooper();
            if (myLooper == null) {
                throw new IllegalStateException("This thread has no looper");
            }
            t9.b_2 pendingResult;
            try {
                t9.c_2.c_3 resultListener = new t9.c_2.c_3();
                pendingResult = new t9.g_2(myLooper, resultListener, dataResolver);
                // The listener is linked to its pending result before the request is sent.
                resultListener.g = pendingResult;
                dataResolver.V(dataStore.a.getPackageName(), resultListener, readRequest);
            } catch (RemoteException e) {
                throw new IllegalStateException(b9.n_2.l(e));
            }
            pendingResult.f(new StepCountCursorReader(stepCounts, callback));
        } catch (Exception e2) {
            e2.toString();
            Throwable failure = new Throwable(new StringBuilder("Error requesting the step count data: ")
                    .append(e2.toString()).toString());
            ((fd.a_2.a_3) callback).a(failure);
        }
    }

    /**
     * Success needs a successful task with a non-null result. A success with no place likelihoods
     * logs the success events but calls neither callback method. On failure the callback gets the
     * task's exception before the error events are logged.
     */
    @Override
    public void onComplete(i7.j_2 task) {
        EurekaLocationServiceWorker eurekaLocationServiceWorker = (EurekaLocationServiceWorker) this.worker;
        Bundle bundle = (Bundle) this.first;
        p_2 callback = (p_2) this.second;
        Objects.requireNonNull(eurekaLocationServiceWorker);
        if (task.q() && task.m() != null) {
            eurekaLocationServiceWorker.analytics.logEvent("enable_google_places_request_success", bundle);
            com.segment.analytics.b_2.i(eurekaLocationServiceWorker.context).g("enable_google_places_request_success", null, null);
            FindCurrentPlaceResponse result = (FindCurrentPlaceResponse) task.m();
            if (result.getPlaceLikelihoods().size() > 0) {
                ((fd.a_2.a_3) callback).b(result);
                return;
            }
            return;
        }
        Exception exception = task.l();
        ((fd.a_2.a_3) callback).a(exception);
        eurekaLocationServiceWorker.analytics.logEvent("enable_google_places_request_error", bundle);
        com.segment.analytics.b_2.i(eurekaLocationServiceWorker.context).g("enable_google_places_request_error", null, null);
    }

    public LocationCallbackHandler(EurekaLocationServiceWorker eurekaLocationServiceWorker, Bundle bundle, p_2 callback) {
        this.worker = eurekaLocationServiceWorker;
        this.first = bundle;
        this.second = callback;
    }

    public LocationCallbackHandler(SamsungHealthStepCountWorker samsungHealthStepCountWorker, Calendar calendar, Calendar calendar2) {
        this.worker = samsungHealthStepCountWorker;
        this.first = calendar;
        this.second = calendar2;
    }
}
