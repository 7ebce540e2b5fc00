/*
 * Loads the home screen data with two chained network calls. It shows progress, requests the home
 * activities, stores the body in activities on success, and then requests the available studies
 * with an AvailableStudiesCallback that is given this presenter. Every use of view casts it to
 * HomeFragment, so the view must be one. An error response shows the parsed API message and stops
 * progress and refresh. A transport failure also switches to the empty-activities container.
 */
package app.callbacks;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import android.view.View;

import app.network.ApiEnvironment;
import app.network.ApiClientFactory;
import app.network.NetUtilsKt;
import app.callbacks2.HomeView;

import edu.renvedex.eureka.modules.home.HomeFragment;
import edu.renvedex.eureka.pojos.error.APIError;
import edu.renvedex.eureka.pojos.users.home.Activities;

import java.util.Objects;

public class HomeActivitiesPresenter {

    public HomeView view;
    public ApiEnvironment repository;

    public Activities activities;

    public HomeActivitiesPresenter(HomeView view, ApiEnvironment repository) {
        this.view = view;
        this.repository = repository;
    }

    public void loadActivities() {
        ((HomeFragment) view).showProgress(true);
        // Throws NullPointerException before any request is sent if no repository was supplied.
        Objects.requireNonNull(repository);
        ApiClientFactory.createAuthenticatedService(false, null).getHome().enqueue(new Callback<Activities>() {

            @Override
            public void onResponse(Call<Activities> call, Response<Activities> response) {
                if (response.isSuccessful()) {
                    // This is set before the studies request is enqueued, so it is already in
                    // place when the presenter is handed to that callback. It may be null if the
                    // response has no body.
                    activities = response.body();
                    Objects.requireNonNull(repository);
                    ApiClientFactory.createAuthenticatedService(false, null).getAvailableStudies().enqueue(new AvailableStudiesCallback(HomeActivitiesPresenter.this));
                } else {
                    // Only the error branch stops progress here; on success progress stays on
                    // while the second request runs.
                    APIError apiError = NetUtilsKt.parseApiError(response);
                    ((HomeFragment) view).showError(apiError.getError());
                    ((HomeFragment) view).showProgress(false);
                    ((HomeFragment) view).setRefreshing(false);
                }
            }

            @Override
            public void onFailure(Call<Activities> call, Throwable t) {
                ((HomeFragment) view).showProgress(false);
                HomeFragment fragment = (HomeFragment) view;
                // Only a transport failure shows the empty state and hides the list; an error
                // response leaves both containers as they were.
                fragment.no_activities_container.setVisibility(View.VISIBLE);
                fragment.activities_container.setVisibility(View.GONE);
                ((HomeFragment) view).setRefreshing(false);
            }
        });
    }
}
