/*
 * Handles the fetch of a consent document for an onboarding step and hands it back to whatever
 * started the onboarding activity. A successful non-null body goes into the result intent under
 * "CONSENT_OBJ" with result code 4002, and the activity finishes. Any other response falls through
 * to error handling, which hides progress and shows the parsed API error.
 */
package app.onboarding.callbacks;

import retrofit2.Response;
import retrofit2.Callback;
import retrofit2.Call;
import android.app.Activity;
import android.content.Intent;

import edu.renvedex.eureka.pojos.error.APIError;
import edu.renvedex.eureka.pojos.studies.consents.ConsentByID;
import app.network.NetUtilsKt;
import onboarding.OnboardingBaseActivity;
import app.ui.EurekaBaseActivity;

public class ConsentByIdCallback implements Callback<ConsentByID> {

    public final OnboardingStepPresenter presenter;

    public ConsentByIdCallback(OnboardingStepPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<ConsentByID> call, Response<ConsentByID> response) {
        if (response.isSuccessful()) {
            ConsentByID consent = response.body();
            // A successful response with a null body is treated like an error and reaches the
            // parsing below.
            if (consent != null) {
                Activity activity = (OnboardingBaseActivity) presenter.view;
                Intent intent = new Intent();
                intent.putExtra("CONSENT_OBJ", consent);
                activity.setResult(4002, intent);
                // The return keeps the error path from running after the activity has finished.
                activity.finish();
                return;
            }
        }
        APIError error = NetUtilsKt.parseApiError(response);
        ((EurekaBaseActivity) presenter.view).showProgress(false);
        presenter.view.showError(error.getError());
    }

    @Override
    public void onFailure(Call<ConsentByID> call, Throwable t) {
        ((EurekaBaseActivity) presenter.view).showProgress(false);
        presenter.view.showError(t.getLocalizedMessage());
    }
}
