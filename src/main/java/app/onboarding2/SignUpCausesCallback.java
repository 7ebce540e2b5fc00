/*
 * Receives the list of available causes during sign-up and opens the sharing-preferences screen.
 * It stores the list in UtilsSingleton and passes the activity's current selectedCauses in the
 * intent. Error responses show the parsed API error. The spinner stops after either outcome.
 */
package app.onboarding2;

import android.content.Intent;

import edu.renvedex.eureka.modules.onboarding.OnboardingSharingPreferencesActivity;
import edu.renvedex.eureka.pojos.causes.Cause;
import edu.renvedex.eureka.utils.UtilsSingleton;
import app.network.NetUtilsKt;
import onboarding.SignUpActivity;
import app.ui.EurekaBaseActivity;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Callback created to retrieve all the causes available from which user can select which one to enroll in
 */
public class SignUpCausesCallback implements Callback<ArrayList<Cause>> {

    // view and presenter references
    public final SignUpContext context;


    public SignUpCausesCallback(SignUpContext context) {
        this.context = context;
    }

    /**
     * A transport failure stops the progress indicator and shows the throwable's message.
     */
    @Override
    public void onFailure(Call<ArrayList<Cause>> call, Throwable t) {
        ((EurekaBaseActivity) context.view).showProgress(false);
        ((EurekaBaseActivity) context.view).showError(t.getLocalizedMessage());
    }

    @Override
    public void onResponse(Call<ArrayList<Cause>> call, Response<ArrayList<Cause>> response) {
        // A successful response is expected to carry a list; a null body would fail at the loop.
        if(response.isSuccessful()) {
            ArrayList<Cause> causes = response.body();
            HashMap<Object, Boolean> causeSelection = new HashMap<>();
            for (Cause cause : causes) {
                causeSelection.put(cause.getId(), Boolean.FALSE);
            }
            SignUpActivity activity = (SignUpActivity) context.view;
            // The causes travel through UtilsSingleton, not the intent, so the next screen must
            // read them from there.
            UtilsSingleton.getInstance().setOnboardingCausesList(causes);
            Intent intent = new Intent(activity, OnboardingSharingPreferencesActivity.class);
            // Only the activity's selectedCauses are put in the intent, not the map built above.
            intent.putExtra("ONBOARDING_SELECTED_CAUSES", activity.selectedCauses);
            activity.startActivity(intent);
        }
        else
            ((SignUpActivity) context.view).showError(NetUtilsKt.parseApiError(response).getError());

        ((EurekaBaseActivity) context.view).showProgress(false);
    }
}
