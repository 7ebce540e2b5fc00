/*
 * Runs a step-count sync as a WorkManager RxWorker. createWork reads the user and study ids from
 * the input data and builds one reactive chain. Each step in the chain is given this worker and a
 * numeric selector: a starting Completable, a deferred Single, a flatMap, a flatMapCompletable,
 * then a final deferred Completable, subscribed on the IO scheduler. If the whole chain completes,
 * the result is Result.success(); any error anywhere gives Result.retry(), so WorkManager
 * schedules another attempt. onStopped disposes the Disposable that createWork stores.
 */
package edu.renvedex.eureka.services;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.RxWorker;
import androidx.work.WorkerParameters;

import app.callbacks.ErrorHandler;

import com.samsung.android.sdk.healthdata.HealthDataStore;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.CallbackCompletableObserver;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

import app.health.NoOpCallback;
import app.health.StepCountCallable;
import app.health.StepCountSyncTask;

public class SamsungHealthStepCountWorker extends RxWorker {
    public volatile HealthDataStore dataSource;
    public Disposable disposable;
    public int userId;
    public int studyId;
    public Context context;

    public SamsungHealthStepCountWorker(Context appContext, WorkerParameters params) {
        super(appContext, params);
        this.context = appContext;
    }

    @Override
    public void onStopped() {
        super.onStopped();
        // Null until createWork has run, so a stop before that only calls the superclass.
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    public Single<ListenableWorker.Result> createWork() {
        // Both ids fall back to 0 when their key is missing from the input data.
        userId = getInputData().getInt("USER_ID", 0);
        this.studyId = getInputData().getInt("study_id", 0);

        Completable startTask = Completable.create(new StepCountSyncTask(this, 2));
        Single callableSource = Single.defer(new StepCountCallable(this, 0));
        Single delayed = startTask.andThen(callableSource);
        Single mapped = delayed.doOnError(NoOpCallback.ONE_INSTANCE);
        Single flatMapped = mapped.flatMap(new StepCountSyncTask(this, 0));
        // The identity function passes each value through unchanged.
        Single mappedToArray = flatMapped.map(Functions.identity());
        // subscribeOn moves subscription of everything upstream, including the deferred callables,
        // onto the IO scheduler.
        Completable obs = mappedToArray.flatMapCompletable(new StepCountSyncTask(this, 1))
                .subscribeOn(Schedulers.io());

        Completable next = Completable.defer(new StepCountCallable(this, 1));
        CallbackCompletableObserver observer = new CallbackCompletableObserver(Functions.EMPTY_ACTION);
        Objects.requireNonNull(observer, "observer is null");
        Completable chain;
        // Builds the chain followed by the final step; its outcome decides the worker result
        try {
            chain = obs.andThen(next);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            // Fatal errors are rethrown here; any other error goes to the global RxJava handler
            // and then leaves as the cause of a NullPointerException, the only unchecked type this
            // block throws.
            Exceptions.throwIfFatal(e);
            RxJavaPlugins.onError(e);
            NullPointerException npe = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
            npe.initCause(e);
            throw npe;
        }
        disposable = observer;
        // toSingleDefault emits success only after the chain completes; onErrorReturnItem maps
        // every error to retry, so the returned Single itself never fails.
        return chain.toSingleDefault(ListenableWorker.Result.success())
                .onErrorReturnItem(ListenableWorker.Result.retry());
    }
}
