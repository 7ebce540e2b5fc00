/*
 * Handles the reply to the consent request made by the navigator's consent step. A successful
 * reply with a body goes to the screen's startConsent, and progress is left on. A network failure
 * or any other reply turns progress off and shows a message. The navigator's view is cast to both
 * EurekaBaseActivity and StudyOverviewActivity.
 */
package app.onboarding.callbacks;

import androidx.annotation.NonNull;

import app.network.NetUtilsKt;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.ui.EurekaBaseActivity;

import edu.renvedex.eureka.modules.study.StudyOverviewActivity;
import edu.renvedex.eureka.pojos.error.APIError;
import edu.renvedex.eureka.pojos.studies.consents.ConsentByID;

public class ConsentCallback implements Callback<ConsentByID> {

    public final OnboardingNavigator navigator;

    public ConsentCallback(OnboardingNavigator navigator) {
        this.navigator = navigator;
    }

    @Override
    public void onFailure(@NonNull Call<ConsentByID> call, @NonNull Throwable t) {
        ((EurekaBaseActivity) navigator.view).showProgress(false);
        ((StudyOverviewActivity) navigator.view).showError(t.getLocalizedMessage());
    }

    @Override
    public void onResponse(@NonNull Call<ConsentByID> call, @NonNull Response<ConsentByID> r) {
        // A successful code with no body takes the error path through parseApiError.
        if (r.isSuccessful() && r.body() != null) {
            ConsentByID res = r.body();
            ((StudyOverviewActivity) navigator.view).startConsent(res);
        } else {
            ((EurekaBaseActivity) navigator.view).showProgress(false);
            APIError apiError = NetUtilsKt.parseApiError(r);
            ((StudyOverviewActivity) navigator.view).showError(apiError.getError());
        }
    }
}
