/*
 * Handles the integration authentication status fetched by
 * HomePresenter.getStudyDetailsByIntegrationId and picks the next step from the enrollment status.
 * Statuses 1 and 2 request the study's details, which AvailableStudyCallback handles, and status 5
 * opens the deep link from the response. Network failures show the exception message, while
 * unsuccessful responses only hide progress.
 */
package app.callbacks;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import app.network.ApiClientFactory;
import app.network.NetUtilsKt;
import app.ui.EurekaBaseActivity;
import edu.renvedex.eureka.modules.home.HomeActivity;
import edu.renvedex.eureka.pojos.error.APIError;
import edu.renvedex.eureka.pojos.studies.integrations.IntegrationAuthStatus;

public class IntegrationAuthCallback implements Callback<IntegrationAuthStatus> {

    public final HomePresenter presenter;
    /**
     * Study id from the integration request, reused for the follow-up study request.
     */
    public final int studyId;

    public IntegrationAuthCallback(HomePresenter presenter, int studyId) {
        this.presenter = presenter;
        this.studyId = studyId;
    }

    @Override
    public void onFailure(Call<IntegrationAuthStatus> call, Throwable t) {
        ((EurekaBaseActivity) presenter.view).showProgress(false);
        ((EurekaBaseActivity) presenter.view).showError(t.getLocalizedMessage());
    }

    @Override
    public void onResponse(Call<IntegrationAuthStatus> call, Response<IntegrationAuthStatus> response) {
        if (response.isSuccessful()) {
            if(response.body() != null) {
                // A missing enrollment counts as status 0. Status 0 and every status other than 1,
                // 2 and 5 match no case, so nothing further happens.
                int status = response.body().getEnrollment() == null ? 0 : response.body().getEnrollment().getStatus();
                switch (status) {
                    case 1:
                    case 2:
                        // Progress is not hidden on this path; the study request's callback is the
                        // next step.
                        ApiClientFactory.getService(false, null).getStudy(studyId).enqueue(new AvailableStudyCallback(presenter));
                        break;
                    case 5:
                        // When the body has no deep link, status 5 takes no action.
                        if (response.body().getDeeplink() != null) {
                            Activity activity = (HomeActivity) presenter.view;
                            // ACTION_VIEW with the parsed URI lets Android choose the app or
                            // browser that handles the link.
                            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(response.body().getDeeplink())));
                            ((EurekaBaseActivity) presenter.view).showProgress(false);
                        }
                        break;
                }
            }
        } else {
            // Some error happened here
            APIError apiError = NetUtilsKt.parseApiError(response);
            // On this path no message reaches the user; a line is printed to standard output and
            // progress is hidden.
            System.out.println("Error while reauth user");
            ((EurekaBaseActivity) presenter.view).showProgress(false);
        }
    }
}
