package edu.renvedex.eureka.services;

import actions.CompleteAction;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.RxWorker;
import androidx.work.WorkerParameters;

import app.callbacks.CommonCallbacks;
import app.callbacks.ErrorHandler;

import completable.CompletableAndThen;
import completable.CompletableFromAction;
import completable.CompletableFromTask;

import disposables.Disposable;

import errors.FatalErrors;

import java.util.Objects;

import observers.CallbackCompletableObserver;

import plugins.RxPlugins;

import reactive.Completable;
import reactive.Single;

import samsunghealth.HealthDataSource;

import single.SingleDelayWithCompletable;
import single.SingleFlatMap;
import single.SingleFlatMapCompletable;
import single.SingleJust;
import single.SingleMap;

import app.health.NoOpCallback;
import app.health.StepCountCallable;
import app.health.StepCountSyncTask;

public class SamsungHealthStepCountWorker extends RxWorker {
    public volatile HealthDataSource dataSource;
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
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    public Single<ListenableWorker.Result> createWork() {
        userId = getInputData().getInt("USER_ID", 0);
        this.studyId = getInputData().getInt("study_id", 0);

        CompletableFromTask startTask = new CompletableFromTask(new StepCountSyncTask(this, 2));
        SingleJust callableSource = new SingleJust<>(new StepCountCallable(this, 0));
        SingleDelayWithCompletable delayed = new SingleDelayWithCompletable<>(callableSource, startTask);
        SingleMap mapped = new SingleMap<>(delayed, NoOpCallback.ONE_INSTANCE);
        SingleFlatMap flatMapped = new SingleFlatMap<>(mapped, new StepCountSyncTask(this, 0));
        SingleMap mappedToArray = new SingleMap<>(flatMapped, ErrorHandler.TO_ARRAY_MAPPER);
        Completable obs = new SingleFlatMapCompletable<>(mappedToArray, new StepCountSyncTask(this, 1))
                .subscribeOn(CommonCallbacks.INSTANCE);

        CompletableFromAction next = new CompletableFromAction(new StepCountCallable(this, 1));
        CallbackCompletableObserver observer = new CallbackCompletableObserver(CompleteAction.INSTANCE);
        Objects.requireNonNull(observer, "observer is null");
        // Subscribes the chain followed by the final step, reporting completion to the observer
        try {
            obs.subscribe(new CompletableAndThen.SourceObserver(observer, next));
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            FatalErrors.throwIfFatal(e);
            RxPlugins.onError(e);
            NullPointerException npe = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
            npe.initCause(e);
            throw npe;
        }
        disposable = observer;
        return new SingleJust<>(new ListenableWorker.Result.Success());
    }
}
