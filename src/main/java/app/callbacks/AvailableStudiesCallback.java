/*
 * Loads the activities for each study on the home screen once the available-studies response
 * arrives, then fills the home fragment from both. onResponse takes the study list from the body
 * and builds one Retrofit request per activities summary held by the presenter. Each request gets
 * its own OkHttp client that carries the bearer token and the app version code. The requests are
 * zipped into one stream that runs on IO threads, and the combined result goes, with the study
 * list, to TaskCallback on the main thread. Stream errors go to MultiCallbackHandler, and a failed
 * or unsuccessful available-studies call stops both spinners.
 */
package app.callbacks;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import android.annotation.SuppressLint;
import android.view.View;

import app.eureka.callbacks.TaskCallback;
import app.listeners.MultiCallbackHandler;
import app.network.ApiEnvironment;
import app.network.HeaderInterceptor;
import app.network.NetUtilsKt;
import app.network.StudiesApi;
import edu.renvedex.eureka.EurekaApplication;
import edu.renvedex.eureka.modules.home.HomeFragment;
import edu.renvedex.eureka.pojos.error.APIError;
import edu.renvedex.eureka.pojos.users.home.ActivitiesSummary;
import edu.renvedex.eureka.pojos.users.studies.AvailableStudies;
import edu.renvedex.eureka.pojos.users.studies.Study;
import edu.renvedex.eureka.utils.AuthUtils;
import edu.renvedex.eureka.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.internal.operators.observable.ObservableObserveOn;
import io.reactivex.internal.operators.observable.ObservableZip;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.empty.RxEmptyHandlers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.logging.HttpLoggingInterceptor;

public class AvailableStudiesCallback implements Callback<AvailableStudies> {

    /**
     * Presenter whose view is cast to HomeFragment on every path and whose activities summary
     * gives the studies to query; a view of any other type throws ClassCastException in each
     * handler.
     */
    public final HomeActivitiesPresenter context;

    public AvailableStudiesCallback(HomeActivitiesPresenter context) {
        this.context = context;
    }

    /**
     * No response was produced, so both spinners stop and the no-activities placeholder replaces
     * the activities list without any message.
     */
    @Override
    public void onFailure(Call<AvailableStudies> call, Throwable t) {
        // Some error happened here
        ((HomeFragment) context.view).showProgress(false);
        ((HomeFragment) context.view).setRefreshing(false);
        HomeFragment fragment = (HomeFragment) context.view;
        fragment.no_activities_container.setVisibility(View.VISIBLE);
        fragment.activities_container.setVisibility(View.GONE);
    }

    @SuppressLint("CheckResult")
    @Override
    public void onResponse(Call<AvailableStudies> call, Response<AvailableStudies> response) {
        // A successful response with a null body falls into the error branch below, just like an
        // HTTP error.
        if (response.isSuccessful() && response.body() != null) {
            ArrayList<Study> availableStudies = response.body().getStudyList();

            ArrayList tasks = new ArrayList<>();
            // One request per activities summary, in summary order, which is also the order of the
            // sources the zip combines.
            for (ActivitiesSummary summary : context.activities.getActivitiesSummary()) {
                int studyId = summary.getStudyId();
                HashMap headers = new HashMap<>();
                headers.put("Authorization", AuthUtils.getBearerToken());
                new HttpLoggingInterceptor().level(HttpLoggingInterceptor.Level.BODY);
                OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                String versionCode = String.valueOf(Utils.getCurrentVersionCode(EurekaApplication.appContext));
                // Each request sends the current bearer token as the Authorization header,
                // together with the version code read from the application context.
                clientBuilder.addInterceptor(new HeaderInterceptor(null, versionCode, headers, 2));
                clientBuilder.retryOnConnectionFailure(false);
                TimeUnit unit = TimeUnit.SECONDS;
                // Connect, write and read each time out after 30 seconds. With
                // retryOnConnectionFailure(false), a dropped connection fails the request instead
                // of OkHttp retrying it.
                clientBuilder.connectTimeout(30L, unit).writeTimeout(30L, unit).readTimeout(30L, unit);
                clientBuilder.protocols(Collections.singletonList(Protocol.HTTP_1_1));
                Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
                retrofitBuilder.baseUrl(ApiEnvironment.getInstance().getBaseUrl());
                RxJava2CallAdapterFactory callAdapterFactory = RxJava2CallAdapterFactory.create();
                retrofitBuilder.addCallAdapterFactory(callAdapterFactory);
                retrofitBuilder.client(clientBuilder.build());
                GsonBuilder configBuilder = new GsonBuilder();
                // serializeNulls makes Gson write null fields into request bodies instead of
                // dropping them.
                configBuilder.serializeNulls();
                Gson config = configBuilder.create();
                GsonConverterFactory converterFactory = GsonConverterFactory.create(config);
                retrofitBuilder.addConverterFactory(converterFactory);
                // With RxJava2CallAdapterFactory.create() the returned Observable is cold, so
                // nothing is sent here; the HTTP call runs only when the zip subscribes to it.
                tasks.add(retrofitBuilder.build().create(StudiesApi.class).getAvailableStudyActivities(studyId));
            }

            // combine the per-study requests into one stream
            ErrorHandler combiner = ErrorHandler.TO_ARRAY_MAPPER;
            int bufferSize;
            // Zip emits once, after every request has produced its body, and hands the array of
            // results to the combiner. An error from any one request ends the whole stream through
            // onError. bufferSize is the RxJava default.
            Observable zipped = new ObservableZip<>(null, tasks, combiner, bufferSize = Observable.bufferSize(), false);
            Scheduler io = Schedulers.io();
            // subscribeOn(io) runs the blocking Retrofit calls on IO threads rather than on the
            // thread running onResponse.
            Observable subscribed = zipped.subscribeOn(io);
            Scheduler mainThread = AndroidSchedulers.mainThread();
            Objects.requireNonNull(mainThread, "scheduler == null");
            ObjectHelper.verifyPositive(bufferSize, "bufferSize");
            // Results are delivered on the Android main thread so the consumers can touch views,
            // while disposal is moved to the IO scheduler.
            Observable observed = new ObservableObserveOn<>(subscribed, mainThread, false, bufferSize).unsubscribeOn(io);
            // TaskCallback receives the zipped item along with this callback and the study list
            // from this response.
            TaskCallback onNext = new TaskCallback(this, availableStudies);
            MultiCallbackHandler onError = new MultiCallbackHandler(this);
            Action onComplete = RxEmptyHandlers.EMPTY_ACTION;
            Consumer onSubscribe = RxEmptyHandlers.EMPTY_CONSUMER;
            // Subscribing is what sends the requests; before this line none of them has run.
            observed.subscribe(new LambdaObserver<>(onNext, onError, onComplete, onSubscribe));

            // A zip with zero sources completes without emitting, so TaskCallback would never run.
            // For example, a user with no activity summaries gets the home filled here directly
            // from the body's study list.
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
