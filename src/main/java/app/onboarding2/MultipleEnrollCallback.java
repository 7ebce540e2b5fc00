/*
 * After a successful multiple-enroll request, loads the onboarding causes and hands them to
 * SignUpCausesCallback.
 */
package app.onboarding2;

import edu.renvedex.eureka.pojos.causes.multiple_enroll.MultipleEnroll;
import app.network.ApiClientFactory;
import onboarding.SignUpActivity;
import app.ui.EurekaBaseActivity;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * After a successful multiple enroll, fetches the onboarding causes and passes them to
 * SignUpCausesCallback.
 */
public class MultipleEnrollCallback implements Callback<MultipleEnroll> {

    // view and presenter references
    public final SignUpContext context;

    public MultipleEnrollCallback(SignUpContext context) {
        this.context = context;
    }

    /**
     * Unlike the sign-up callbacks, a failure here shows the throwable's localized message.
     */
    @Override
    public void onFailure(Call<MultipleEnroll> call, Throwable t) {
        ((EurekaBaseActivity) context.view).showProgress(false);
        ((EurekaBaseActivity) context.view).showError(t.getLocalizedMessage());
    }

    @Override
    public void onResponse(Call<MultipleEnroll> call, Response<MultipleEnroll> response) {
        // A non-2xx response shows no error and only stops this context's spinner.
        if(response.isSuccessful()) {
            // Load the causes through the screen's own presenter
            SignUpContext screenContext = ((SignUpActivity) context.view).presenter;
            ((EurekaBaseActivity) screenContext.view).showProgress(true);
            // The causes request gets the presenter context held by the SignUpActivity, not this
            // callback's own context.
            ApiClientFactory.getApiService(false, null).getCauses()
                    .enqueue(new SignUpCausesCallback(screenContext));
        }
        ((EurekaBaseActivity) context.view).showProgress(false);
    }
}
