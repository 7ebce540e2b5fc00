package app.callbacks;

import android.annotation.SuppressLint;
import android.view.View;

import app.eureka.callbacks.TaskCallback;
import app.listeners.MultiCallbackHandler;
import app.network.ApiEnvironment;
import app.network.HeaderInterceptor;
import app.network.NetUtilsKt;
import app.network.StudiesApi;
import app.network2.RetrofitCall;
import app.network2.RetrofitCallback;
import app.network2.Response2;
import calladapters.StreamCallAdapterFactory;
import converters.JsonConverterFactory;
import edu.renvedex.eureka.EurekaApplication;
import edu.renvedex.eureka.modules.home.HomeFragment;
import edu.renvedex.eureka.pojos.error.APIError;
import edu.renvedex.eureka.pojos.users.home.ActivitiesSummary;
import edu.renvedex.eureka.pojos.users.studies.AvailableStudies;
import edu.renvedex.eureka.pojos.users.studies.Study;
import edu.renvedex.eureka.utils.AuthUtils;
import edu.renvedex.eureka.utils.Utils;
import json.FactoryConfig;
import json.FactoryConfigBuilder;
import retrofit2.Retrofit;
import rx.Flows;
import rx.Stream;
import rx.TaskScheduler;
import rx.android.UiSchedulers;
import rx.empty.RxEmptyHandlers;
import rx.empty.ValidationHelper;
import rx.functions.ValueConsumer;
import rx.functions.VoidAction;
import rx.observers.CallbackObserver;
import rx.operators.ObserveOnStream;
import rx.operators.ZipStream;
import rx.schedulers.WorkSchedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Handles the list of available studies by requesting the activities of every study in the current
 * activities summary, then handing the combined result to the home screen.
 */
public class AvailableStudiesCallback implements RetrofitCallback<AvailableStudies> {

    public final HomeActivitiesPresenter context;

    public AvailableStudiesCallback(HomeActivitiesPresenter context) {
        this.context = context;
    }

    @Override
    public void onFailure(RetrofitCall<AvailableStudies> call, Throwable t) {
        // Some error happened here
        ((HomeFragment) context.view).showProgress(false);
        ((HomeFragment) context.view).setRefreshing(false);
        // On failure the empty-state container replaces the activities list, so the screen never
        // shows stale activities next to a failed load.
        HomeFragment fragment = (HomeFragment) context.view;
        fragment.no_activities_container.setVisibility(View.VISIBLE);
        fragment.activities_container.setVisibility(View.GONE);
    }

    @SuppressLint("CheckResult")
    @Override
    public void onResponse(RetrofitCall<AvailableStudies> call, Response2<AvailableStudies> response) {
        // A success code with a null body counts as an error and goes to the error branch.
        if (response.isSuccessful() && response.body != null) {
            ArrayList<Study> availableStudies = response.body.getStudyList();

            ArrayList tasks = new ArrayList<>();
            // One request per summary entry, and each builds its own OkHttp client and Retrofit
            // instance with identical settings.
            for (ActivitiesSummary summary : context.activities.getActivitiesSummary()) {
                int studyId = summary.getStudyId();
                HashMap headers = new HashMap<>();
                // The bearer token is read once per study at build time, so every request carries
                // the token current when this loop runs.
                headers.put("Authorization", AuthUtils.getBearerToken());
                new HttpLoggingInterceptor().level(HttpLoggingInterceptor.Level.BODY);
                OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                String versionCode = String.valueOf(Utils.getCurrentVersionCode(EurekaApplication.appContext));
                clientBuilder.addInterceptor(new HeaderInterceptor(null, versionCode, headers, 2));
                // Connection failures are not retried silently; a dropped connection reaches the
                // zip as an error.
                clientBuilder.retryOnConnectionFailure(false);
                TimeUnit unit = TimeUnit.SECONDS;
                // Connect, write and read each get 30 seconds, so a single stalled study can hold
                // the whole zip for that long per phase.
                clientBuilder.connectTimeout(30L, unit).writeTimeout(30L, unit).readTimeout(30L, unit);
                // Requests are limited to HTTP/1.1 only.
                clientBuilder.protocols(Collections.singletonList(Protocol.HTTP_1_1));
                Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
                retrofitBuilder.baseUrl(ApiEnvironment.getInstance().getBaseUrl());
                StreamCallAdapterFactory callAdapterFactory = new StreamCallAdapterFactory(null, false);
                retrofitBuilder.addCallAdapterFactory(callAdapterFactory);
                retrofitBuilder.client(clientBuilder.build());
                FactoryConfigBuilder configBuilder = new FactoryConfigBuilder();
                // Nulls are written out when serializing rather than omitted.
                configBuilder.serializeNulls = true;
                FactoryConfig config = configBuilder.create();
                JsonConverterFactory converterFactory = new JsonConverterFactory(config);
                retrofitBuilder.addConverterFactory(converterFactory);
                tasks.add(retrofitBuilder.build().create(StudiesApi.class).getAvailableStudyActivities(studyId));
            }

            // combine the per-study requests into one stream
            ZipFunctions combiner = ZipFunctions.combiner;
            int bufferSize;
            // The zip emits only once every per-study request has produced a value. The buffer
            // size comes from Flows.bufferSize and is checked positive before use.
            Stream zipped = new ZipStream<>(null, tasks, combiner, bufferSize = Flows.bufferSize, false);
            TaskScheduler io = WorkSchedulers.io;
            Stream subscribed = zipped.subscribeOn(io);
            TaskScheduler mainThread = UiSchedulers.mainThread;
            Objects.requireNonNull(mainThread, "scheduler == null");
            ValidationHelper.verifyPositive(bufferSize, "bufferSize");
            // Requests run on the io scheduler. Results arrive on the main thread, where the
            // fragment can be touched, and unsubscription goes back to io.
            Stream observed = new ObserveOnStream<>(subscribed, mainThread, false, bufferSize).unsubscribeOn(io);
            // The available studies from this response travel with the success handler, so the
            // combined activities can be paired with them.
            TaskCallback onNext = new TaskCallback(this, availableStudies);
            MultiCallbackHandler onError = new MultiCallbackHandler(this);
            VoidAction onComplete = RxEmptyHandlers.emptyAction;
            ValueConsumer onSubscribe = RxEmptyHandlers.emptyConsumer;
            observed.subscribe(new CallbackObserver<>(onNext, onError, onComplete, onSubscribe));

            // With no summaries the zip has nothing to combine, so the home screen is populated
            // here directly instead of through the success handler.
            if (tasks.size() == 0) {
                // there are no studies
                ((HomeFragment) context.view).populateHome(context.activities, availableStudies);
            }
        } else {
            // Some error happened here
            APIError apiError = NetUtilsKt.parseApiError(response);
            ((HomeFragment) context.view).showError(apiError.getError());
            ((HomeFragment) context.view).showProgress(false);
            ((HomeFragment) context.view).setRefreshing(false);
        }
    }
}
