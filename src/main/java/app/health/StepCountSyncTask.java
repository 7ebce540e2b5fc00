package app.health;

import android.provider.Settings;

import edu.renvedex.eureka.pojos.samsung.health.StepCountData;
import edu.renvedex.eureka.pojos.samsung.health.StepCountReferenceData;
import edu.renvedex.eureka.pojos.samsung.health.StepCountReport;
import edu.renvedex.eureka.services.SamsungHealthStepCountWorker;
import edu.renvedex.eureka.utils.DateUtils;
import edu.renvedex.eureka.utils.Utils;

import io.realm.RealmQuery;
import io.realm.v_2;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.TimeZone;

import network.ApiClient;

import tf.s_2;

import uc.n_2;
import uc.p_2;
import uc.r_2;

/**
 * One class fills several roles. apply() branches on kind 0 versus any other, and b() on kind 2
 * versus any other. c() and a() ignore kind.
 */
public final class StepCountSyncTask implements xc.c_2, uc.d_2, r_2, v_2.b_2 {
    public final int kind;
    public final SamsungHealthStepCountWorker worker;

    @Override // io.realm.v_2.b_2
    public final void c(v_2 realm) {
        SamsungHealthStepCountWorker samsungHealthStepCountWorker = this.worker;
        Objects.requireNonNull(samsungHealthStepCountWorker);
        realm.l();
        RealmQuery query = new RealmQuery<>(realm, StepCountReferenceData.class);
        query.a("userId", samsungHealthStepCountWorker.userId);
        query.a.l();
        query.a("studyId", samsungHealthStepCountWorker.studyId);
        StepCountReferenceData stepCountReferenceData = (StepCountReferenceData) query.d();
        if (stepCountReferenceData != null) {
            stepCountReferenceData.setLastUploadDatetime();
        } else {
            realm.Z(new StepCountReferenceData(Integer.valueOf(samsungHealthStepCountWorker.userId), Integer.valueOf(samsungHealthStepCountWorker.studyId)));
        }
    }

    @Override // uc.r_2
    public final void a(p_2 emitter) {
        SamsungHealthStepCountWorker samsungHealthStepCountWorker = this.worker;
        Objects.requireNonNull(samsungHealthStepCountWorker);
        v_2 realm = Utils.getRealmSHealthInstance();
        try {
            realm.l();
            RealmQuery query = new RealmQuery<>(realm, StepCountReferenceData.class);
            query.a("userId", samsungHealthStepCountWorker.userId);
            query.a.l();
            query.a("studyId", samsungHealthStepCountWorker.studyId);
            StepCountReferenceData stepCountReferenceData = (StepCountReferenceData) query.d();
            if (stepCountReferenceData != null) {
                if (stepCountReferenceData.getLastUploadDatetimeLocal() != null) {
                    String lastUploadDatetimeLocal = stepCountReferenceData.getLastUploadDatetimeLocal();
                    ((fd.a_2.a_3) emitter).b(lastUploadDatetimeLocal);
                } else {
                    String startDatetimeLocal = stepCountReferenceData.getStartDatetimeLocal();
                    ((fd.a_2.a_3) emitter).b(startDatetimeLocal);
                }
            } else {
                Throwable error = new Throwable("Error: There is no record for this user and study ID");
                ((fd.a_2.a_3) emitter).a(error);
            }
        } catch (Throwable e) {
            // Closes the realm on failure too. A close error is attached as suppressed, so the
            // original exception is the one rethrown.
            if (realm != null) {
                try {
                    realm.close();
                } catch (Throwable suppressed) {
                    e.addSuppressed(suppressed);
                }
            }
            throw e;
        }
        realm.close();
    }

    @Override // xc.c_2
    public final Object apply(Object obj) {
        // Builds a UTC calendar range from the start date at 00:00:00 to endDay at 23:59:59, then
        // reads the steps within it.
        switch (this.kind) {
            case 0:
                {
                    SamsungHealthStepCountWorker samsungHealthStepCountWorker = this.worker;
                    String startDate = (String) obj;
                    Objects.requireNonNull(samsungHealthStepCountWorker);
                    Calendar startCalendar = new GregorianCalendar();
                    Calendar endCalendar = new GregorianCalendar();
                    org.threeten.bp.format.a_2 formatter = org.threeten.bp.format.a_2.b("yyyy-MM-dd'T'HH:mm:ss.SSSXXX");
                    samsungHealthStepCountWorker.context.getPackageName();
                    xf.h_2<tf.j_2> fromQuery = tf.j_2.h;
                    tf.j_2 now = tf.j_2.w(new tf.a_2.a_3(tf.p_2.z()));
                    tf.f_2 startDay = formatter.c(startDate, tf.j_2.h).f.f;
                    short month = startDay.g;
                    int year = startDay.f;
                    short day = startDay.h;
                    // Yesterday's day of month, applied to the start date's year and month.
                    int endDay = now.f.f.h - 1;
                    startCalendar.set(year, month, day, 0, 0, 0);
                    startCalendar.setTimeZone(TimeZone.getTimeZone("UTC"));
                    // For example, if today is the 15th, endDay is 14, using the start date's year
                    // and month.
                    endCalendar.set(year, month, endDay, 23, 59, 59);
                    endCalendar.setTimeZone(TimeZone.getTimeZone("UTC"));
                    s_2 start = p9.a_2.B(startCalendar);
                    s_2 end = p9.a_2.B(endCalendar);
                    // These formatted values are computed and discarded; they do not change the
                    // range handed to the reader.
                    DateUtils.getDate(startCalendar.getTimeInMillis(), "yyyy-MM-dd'T'HH:mm:ss.SSSZ");
                    DateUtils.getDate(endCalendar.getTimeInMillis(), "yyyy-MM-dd'T'HH:mm:ss.SSSZ");
                    formatter.a(start);
                    formatter.a(end);
                    StepCountRangeReader reader = new StepCountRangeReader(samsungHealthStepCountWorker, startCalendar, endCalendar);
                    return new fd.a_2<>(reader);
                }
            default:
                {
                    SamsungHealthStepCountWorker samsungHealthStepCountWorker = this.worker;
                    // Packages all step data into one report, stamped with the local time and UTC
                    // time, and posts it.
                    List list = (List) obj;
                    Objects.requireNonNull(samsungHealthStepCountWorker);
                    Iterator iterator = list.iterator();
                    // Only the first entry is read here, and its values are discarded. Every entry
                    // still goes into the report through list.
                    if (iterator.hasNext()) {
                        StepCountData data = (StepCountData) iterator.next();
                        data.getValue();
                        data.getDistance();
                        data.getStartDate();
                        data.getEndDate();
                    }
                    // ANDROID_ID identifies the device both in the report body and in the request
                    // arguments.
                    String deviceId = Settings.Secure.getString(samsungHealthStepCountWorker.context.getContentResolver(), "android_id");
                    xf.h_2<tf.j_2> fromQuery = tf.j_2.h;
                    tf.j_2 now = tf.j_2.w(new tf.a_2.a_3(tf.p_2.z()));
                    tf.j_2 nowUtc = tf.j_2.x(tf.p_2.w("UTC"));
                    org.threeten.bp.format.a_2 utcFormatter = org.threeten.bp.format.a_2.j;
                    org.threeten.bp.format.a_2 formatter = org.threeten.bp.format.a_2.b("yyyy-MM-dd'T'HH:mm:ss.SSSXXX");
                    StepCountReport report = new StepCountReport(String.valueOf(samsungHealthStepCountWorker.userId), deviceId, now.u(formatter), nowUtc.u(utcFormatter),
                            list);
                    String userId = String.valueOf(samsungHealthStepCountWorker.userId);
                    uc.a_2 upload = ApiClient.getService(true)
                            .postHealthData("YOUR_API_KEY", userId, deviceId, "samsung-health", "step-count",
                            report);
                    // Each scheduler is null-checked before wrapping, so a missing one fails fast
                    // with the message shown.
                    n_2 observeScheduler = vc.a_2.a;
                    Objects.requireNonNull(observeScheduler, "scheduler == null");
                    Objects.requireNonNull(upload);
                    cd.e_2 observed = new cd.e_2(upload, observeScheduler);
                    n_2 subscribeScheduler = kd.a_2.b;
                    Objects.requireNonNull(subscribeScheduler, "scheduler is null");
                    return new cd.g_2(observed, subscribeScheduler);
                }
        }
    }

    @Override // uc.d_2
    public final void b(uc.b_2 emitter) {
        switch (this.kind) {
            case 2:
                {
                    SamsungHealthStepCountWorker samsungHealthStepCountWorker = this.worker;
                    // The worker argument is not kept by the listener; connection outcomes go only
                    // to the emitter.
                    StoreAvailabilityListener listener = new StoreAvailabilityListener(samsungHealthStepCountWorker, emitter);
                    // Every call replaces any store instance already held by the worker.
                    samsungHealthStepCountWorker.healthDataStore = new r9.g_2(samsungHealthStepCountWorker.context, listener);
                    samsungHealthStepCountWorker.healthDataStore.c();
                    return;
                }
            default:
                {
                    SamsungHealthStepCountWorker samsungHealthStepCountWorker = this.worker;
                    Objects.requireNonNull(samsungHealthStepCountWorker);
                    v_2 realm = Utils.getRealmSHealthInstance();
                    try {
                        // A kind-5 task supplies c() as the body. Both callbacks are
                        // CompletionForwarders, so either outcome ends in the emitter's a().
                        realm.U(new StepCountSyncTask(samsungHealthStepCountWorker, 5), new CompletionForwarder(emitter, 0), new CompletionForwarder(emitter, 1));
                    } catch (Throwable e) {
                        if (realm != null) {
                            try {
                                realm.close();
                            } catch (Throwable suppressed) {
                                e.addSuppressed(suppressed);
                            }
                        }
                        throw e;
                    }
                    realm.close();
                    return;
                }
        }
    }

    public StepCountSyncTask(SamsungHealthStepCountWorker samsungHealthStepCountWorker, int i) {
        this.kind = i;
        this.worker = samsungHealthStepCountWorker;
    }
}
