/*
 * Handles the fetch of the document for a document step of onboarding, identified by the template
 * name it was created with. On success it returns the body under "DOCUSIGN_OBJ" and the template
 * name under "DOCUSIGN_TEMPLATE_NAME" with result code 4003, and finishes the onboarding activity.
 * An error response shows the parsed API error and hides progress.
 */
package app.onboarding.callbacks;

import retrofit2.Response;
import retrofit2.Callback;
import retrofit2.Call;
import android.app.Activity;
import android.content.Intent;

import edu.renvedex.eureka.pojos.docusign.DocuSign;
import edu.renvedex.eureka.pojos.error.APIError;
import app.network.NetUtilsKt;
import onboarding.OnboardingBaseActivity;
import app.ui.EurekaBaseActivity;

public class DocuSignCallback implements Callback<DocuSign> {

    public final OnboardingStepPresenter presenter;
    public final String templateName;

    public DocuSignCallback(OnboardingStepPresenter presenter, String templateName) {
        this.presenter = presenter;
        // Kept so the result can report which template the returned document belongs to.
        this.templateName = templateName;
    }

    @Override
    public void onResponse(Call<DocuSign> call, Response<DocuSign> response) {
        if (response.isSuccessful()) {
            // The body is forwarded even when it is null. The consent and onboarding step handlers
            // treat a null body as an error instead.
            DocuSign docuSign = response.body();
            Activity activity = (OnboardingBaseActivity) presenter.view;
            Intent intent = new Intent();
            intent.putExtra("DOCUSIGN_OBJ", docuSign);
            intent.putExtra("DOCUSIGN_TEMPLATE_NAME", templateName);
            activity.setResult(4003, intent);
            activity.finish();
        } else {
            APIError error = NetUtilsKt.parseApiError(response);
            presenter.view.showError(error.getError());
            ((EurekaBaseActivity) presenter.view).showProgress(false);
        }
    }

    @Override
    public void onFailure(Call<DocuSign> call, Throwable t) {
        ((EurekaBaseActivity) presenter.view).showProgress(false);
        presenter.view.showError(t.getLocalizedMessage());
    }
}
