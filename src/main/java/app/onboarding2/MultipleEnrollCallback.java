package app.onboarding2;

import edu.renvedex.eureka.pojos.causes.multiple_enroll.MultipleEnroll;
import app.network.ApiClientFactory;
import onboarding.SignUpActivity;
import app.ui.EurekaBaseActivity;
import app.network2.a_2;
import app.network2.b_2;
import app.network2.q_2;

/**
 * After a successful multiple enroll, fetches the onboarding causes and passes them to
 * CausesCallback2.
 */
public class MultipleEnrollCallback implements b_2<MultipleEnroll> {

    // view and presenter references
    public final SignUpContext context;

    public MultipleEnrollCallback(SignUpContext context) {
        this.context = context;
    }

    @Override
    public void onFailure(a_2<MultipleEnroll> call, Throwable t) {
        ((EurekaBaseActivity) context.view).showProgress(false);
    }

    @Override
    public void onResponse(a_2<MultipleEnroll> call, q_2<MultipleEnroll> response) {
        // An unsuccessful response shows no error; it only hides progress.
        if(response.b()) {
            // Load the causes through the screen's own presenter
            SignUpContext screenContext = ((SignUpActivity) context.view).presenter;
            ((EurekaBaseActivity) screenContext.view).showProgress(true);
            // The causes callback gets the activity's presenter context rather than this
            // callback's context.
            ApiClientFactory.getApiService(false, null).getOnboardingCauses()
                    .A(new CausesCallback2(screenContext));
        }
        ((EurekaBaseActivity) context.view).showProgress(false);
    }
}
