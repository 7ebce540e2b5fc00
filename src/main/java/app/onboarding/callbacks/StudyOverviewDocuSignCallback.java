/*
 * Handles the reply to the DocuSign document request made by the navigator's docusign step. A
 * successful reply goes to the screen's startDocuSign together with the template name, and
 * progress is left on. A network failure or an error reply shows the message and turns progress
 * off.
 */
package app.onboarding.callbacks;

import androidx.annotation.NonNull;

import app.network.NetUtilsKt;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.ui.EurekaBaseActivity;

import edu.renvedex.eureka.modules.study.StudyOverviewActivity;
import edu.renvedex.eureka.pojos.docusign.DocuSign;
import edu.renvedex.eureka.pojos.error.APIError;

public class StudyOverviewDocuSignCallback implements Callback<DocuSign> {

    public final OnboardingNavigator navigator;
    /**
     * Captured at request time so startDocuSign gets the same template name that was requested.
     */
    public final String templateName;

    public StudyOverviewDocuSignCallback(OnboardingNavigator navigator, String templateName) {
        this.navigator = navigator;
        this.templateName = templateName;
    }


    @Override
    public void onFailure(@NonNull Call<DocuSign> call, @NonNull Throwable t) {
        ((EurekaBaseActivity) navigator.view).showProgress(false);
        ((StudyOverviewActivity) navigator.view).showError(t.getLocalizedMessage());
    }

    @Override
    public void onResponse(@NonNull Call<DocuSign> call, @NonNull Response<DocuSign> r) {
        // Any successful code is forwarded, and the body is passed as it is, null included.
        if (r.isSuccessful()) {
            ((StudyOverviewActivity) navigator.view).startDocuSign(templateName, r.body());
        } else {
            APIError apiError = NetUtilsKt.parseApiError(r);
            ((StudyOverviewActivity) navigator.view).showError(apiError.getError());
            ((EurekaBaseActivity) navigator.view).showProgress(false);
        }
    }
}
