/*
 * Holds the step-count sync steps in one class, where the kind field picks the behaviour of the
 * shared callbacks. The Single subscribe finds the reference record for the user and study and
 * emits the date to start reading from. apply kind 0 turns that date into a read window and a new
 * Single; apply's other branch posts the collected StepCountData list as a report. The Completable
 * subscribe either connects the HealthDataStore (kind 2) or runs execute in an async Realm
 * transaction, which creates or stamps the reference record. execute and the Single subscribe
 * ignore kind.
 */
package app.health;

import android.provider.Settings;

import app.network.ApiClientFactory;

import com.samsung.android.sdk.healthdata.HealthDataStore;

import edu.renvedex.eureka.pojos.samsung.health.StepCountData;
import edu.renvedex.eureka.pojos.samsung.health.StepCountReferenceData;
import edu.renvedex.eureka.pojos.samsung.health.StepCountReport;
import edu.renvedex.eureka.services.SamsungHealthStepCountWorker;
import edu.renvedex.eureka.utils.DateUtils;
import edu.renvedex.eureka.utils.Utils;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.TimeZone;

import org.threeten.bp.Clock;
import org.threeten.bp.DateTimeUtils;
import org.threeten.bp.LocalDate;
import org.threeten.bp.OffsetDateTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.temporal.TemporalQuery;

public final class StepCountSyncTask implements Function, CompletableOnSubscribe, SingleOnSubscribe, Realm.Transaction {
    /**
     * Picks the branch in apply and in the Completable subscribe. The shown code creates tasks
     * with kinds 0, 2, 3, 4 and 5.
     */
    public final int kind;
    /**
     * Supplies userId, studyId and context, and receives the new HealthDataStore in dataSource.
     */
    public final SamsungHealthStepCountWorker worker;

    /**
     * Runs inside the async transaction started by the Completable subscribe's default branch. It
     * takes the first record matching both userId and studyId. If one exists, its last upload time
     * is stamped; otherwise a new record for the pair is copied in. So the first sync creates the
     * row and later syncs update it.
     */
    @Override // io.realm.Realm.Transaction
    public final void execute(Realm realm) {
        SamsungHealthStepCountWorker samsungHealthStepCountWorker = this.worker;
        Objects.requireNonNull(samsungHealthStepCountWorker);
        RealmQuery query = realm.where(StepCountReferenceData.class);
        query.equalTo("userId", samsungHealthStepCountWorker.userId);
        query.and();
        query.equalTo("studyId", samsungHealthStepCountWorker.studyId);
        StepCountReferenceData stepCountReferenceData = (StepCountReferenceData) query.findFirst();
        if (stepCountReferenceData != null) {
            stepCountReferenceData.setLastUploadDatetime();
        } else {
            realm.copyToRealm(new StepCountReferenceData(Integer.valueOf(samsungHealthStepCountWorker.userId), Integer.valueOf(samsungHealthStepCountWorker.studyId)));
        }
    }

    /**
     * Emits the record's last upload time if it is set, and otherwise its start time. With no
     * record for the pair the Single errors, so nothing further in the chain runs.
     */
    @Override // io.reactivex.SingleOnSubscribe
    public final void subscribe(SingleEmitter emitter) {
        SamsungHealthStepCountWorker samsungHealthStepCountWorker = this.worker;
        Objects.requireNonNull(samsungHealthStepCountWorker);
        Realm realm = Utils.getRealmSHealthInstance();
        try {
            RealmQuery query = realm.where(StepCountReferenceData.class);
            query.equalTo("userId", samsungHealthStepCountWorker.userId);
            query.and();
            query.equalTo("studyId", samsungHealthStepCountWorker.studyId);
            StepCountReferenceData stepCountReferenceData = (StepCountReferenceData) query.findFirst();
            if (stepCountReferenceData != null) {
                if (stepCountReferenceData.getLastUploadDatetimeLocal() != null) {
                    String lastUploadDatetimeLocal = stepCountReferenceData.getLastUploadDatetimeLocal();
                    emitter.onSuccess(lastUploadDatetimeLocal);
                } else {
                    String startDatetimeLocal = stepCountReferenceData.getStartDatetimeLocal();
                    emitter.onSuccess(startDatetimeLocal);
                }
            } else {
                Throwable error = new Throwable("Error: There is no record for this user and study ID");
                emitter.onError(error);
            }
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
    }

    /**
     * Maps the previous stage's value to the next Rx source. Kind 0 expects the start date string;
     * any other kind expects the list of StepCountData.
     */
    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                {
                    SamsungHealthStepCountWorker samsungHealthStepCountWorker = this.worker;
                    String startDate = (String) obj;
                    Objects.requireNonNull(samsungHealthStepCountWorker);
                    Calendar startCalendar = new GregorianCalendar();
                    Calendar endCalendar = new GregorianCalendar();
                    DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX");
                    samsungHealthStepCountWorker.context.getPackageName();
                    TemporalQuery<OffsetDateTime> fromQuery = OffsetDateTime.FROM;
                    OffsetDateTime now = OffsetDateTime.now(Clock.system(ZoneId.systemDefault()));
                    // The start date must match the offset pattern or parse throws. Only its local
                    // date is kept, so a stored time such as 15:30 still starts the window at
                    // 00:00:00.
                    LocalDate startDay = formatter.parse(startDate, OffsetDateTime.FROM).toLocalDateTime().toLocalDate();
                    int month = startDay.getMonthValue();
                    int year = startDay.getYear();
                    int day = startDay.getDayOfMonth();
                    // Yesterday's day of month, applied to today's year and month.
                    int endDay = now.toLocalDateTime().toLocalDate().getDayOfMonth() - 1;
                    startCalendar.set(year, month - 1, day, 0, 0, 0);
                    startCalendar.setTimeZone(TimeZone.getTimeZone("UTC"));
                    // For example, if today is the 15th, endDay is 14, using today's year
                    // and month.
                    endCalendar.set(now.getYear(), now.getMonthValue() - 1, endDay, 23, 59, 59);
                    // On the 1st of a month endDay is 0. GregorianCalendar's default leniency
                    // rolls that to the last day of the previous month, so the window still ends
                    // at 23:59:59 yesterday.
                    endCalendar.setTimeZone(TimeZone.getTimeZone("UTC"));
                    ZonedDateTime start = DateTimeUtils.toZonedDateTime(startCalendar);
                    ZonedDateTime end = DateTimeUtils.toZonedDateTime(endCalendar);
                    DateUtils.getDate(startCalendar.getTimeInMillis(), "yyyy-MM-dd'T'HH:mm:ss.SSSZ");
                    DateUtils.getDate(endCalendar.getTimeInMillis(), "yyyy-MM-dd'T'HH:mm:ss.SSSZ");
                    formatter.format(start);
                    formatter.format(end);
                    // The two calendars go to LocationCallbackHandler, and the Single built from
                    // it is this stage's result.
                    LocationCallbackHandler reader = new LocationCallbackHandler(samsungHealthStepCountWorker, startCalendar, endCalendar);
                    return Single.create(reader);
                }
            default:
                {
                    SamsungHealthStepCountWorker samsungHealthStepCountWorker = this.worker;
                    List list = (List) obj;
                    Objects.requireNonNull(samsungHealthStepCountWorker);
                    Iterator iterator = list.iterator();
                    if (iterator.hasNext()) {
                        StepCountData data = (StepCountData) iterator.next();
                        data.getValue();
                        data.getDistance();
                        data.getStartDate();
                        data.getEndDate();
                    }
                    // The device is identified by the Android ID from Settings.Secure. It is sent
                    // both inside the report and as a separate request argument.
                    String deviceId = Settings.Secure.getString(samsungHealthStepCountWorker.context.getContentResolver(), "android_id");
                    TemporalQuery<OffsetDateTime> fromQuery = OffsetDateTime.FROM;
                    OffsetDateTime now = OffsetDateTime.now(Clock.system(ZoneId.systemDefault()));
                    OffsetDateTime nowUtc = OffsetDateTime.now(ZoneId.of("UTC"));
                    DateTimeFormatter utcFormatter = DateTimeFormatter.ISO_DATE_TIME;
                    DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX");
                    // The report carries the user id, the device id, the current local time with
                    // its offset, the current UTC time in ISO form, and the whole list.
                    StepCountReport report = new StepCountReport(String.valueOf(samsungHealthStepCountWorker.userId), deviceId, now.format(formatter), nowUtc.format(utcFormatter),
                            list);
                    String userId = String.valueOf(samsungHealthStepCountWorker.userId);
                    // Besides the report, postStepCount gets a key, the user and device ids, a
                    // source label and a data-type label. It returns the upload as a Completable.
                    Completable upload = ApiClientFactory.createGeolocationService(true)
                            .postStepCount("YOUR_API_KEY", userId, deviceId, "samsung-health", "step-count",
                            report);
                    Scheduler observeScheduler = AndroidSchedulers.mainThread();
                    Objects.requireNonNull(observeScheduler, "scheduler == null");
                    Objects.requireNonNull(upload);
                    // observeOn and subscribeOn return new Completables, so only the chained
                    // result carries both. The upload subscribes on the io scheduler, and its
                    // outcome is delivered on the Android main thread.
                    Completable observed = upload.observeOn(observeScheduler);
                    Scheduler subscribeScheduler = Schedulers.io();
                    Objects.requireNonNull(subscribeScheduler, "scheduler is null");
                    return observed.subscribeOn(subscribeScheduler);
                }
        }
    }

    /**
     * Kind 2 opens the Samsung Health connection; any other kind runs the reference-record
     * transaction.
     */
    @Override // io.reactivex.CompletableOnSubscribe
    public final void subscribe(CompletableEmitter emitter) {
        switch (this.kind) {
            case 2:
                {
                    SamsungHealthStepCountWorker samsungHealthStepCountWorker = this.worker;
                    StoreAvailabilityListener listener = new StoreAvailabilityListener(samsungHealthStepCountWorker, emitter);
                    // The new store replaces whatever the worker's dataSource held.
                    // StoreAvailabilityListener completes or errors the emitter once
                    // connectService reports back.
                    samsungHealthStepCountWorker.dataSource = new HealthDataStore(samsungHealthStepCountWorker.context, listener);
                    samsungHealthStepCountWorker.dataSource.connectService();
                    return;
                }
            default:
                {
                    SamsungHealthStepCountWorker samsungHealthStepCountWorker = this.worker;
                    Objects.requireNonNull(samsungHealthStepCountWorker);
                    // executeTransactionAsync returns before the transaction finishes, so the
                    // realm is closed in the callbacks rather than after the call.
                    Realm realm = Utils.getRealmSHealthInstance();
                    try {
                        // A kind-5 task supplies c() as the body. Both callbacks close the realm and
                        // hand off to CompletionForwarders, so either outcome ends in the emitter's a().
                        realm.executeTransactionAsync(new StepCountSyncTask(samsungHealthStepCountWorker, 5), new Realm.Transaction.OnSuccess() {
                            @Override
                            public void onSuccess() {
                                realm.close();
                                new CompletionForwarder(emitter, 0).onSuccess();
                            }
                        }, new Realm.Transaction.OnError() {
                            @Override
                            public void onError(Throwable error) {
                                realm.close();
                                new CompletionForwarder(emitter, 1).onError(error);
                            }
                        });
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
                    return;
                }
        }
    }

    public StepCountSyncTask(SamsungHealthStepCountWorker samsungHealthStepCountWorker, int i) {
        this.kind = i;
        this.worker = samsungHealthStepCountWorker;
    }
}
