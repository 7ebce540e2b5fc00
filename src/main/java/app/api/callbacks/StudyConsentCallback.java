package app.api.callbacks;

import android.view.View;

import app.network.NetUtilsKt;
import app.ui.EurekaBaseActivity;
import edu.renvedex.eureka.modules.settings.StudyConsentActivity;
import edu.renvedex.eureka.modules.settings.adapters.StudyConsentAdapter;
import edu.renvedex.eureka.pojos.error.APIError;
import edu.renvedex.eureka.pojos.studies.consents.Consents;
import app.network2.a_2;
import app.network2.b_2;
import app.network2.q_2;

import java.util.ArrayList;

public class StudyConsentCallback implements b_2<ArrayList<Consents>> {

    /**
     * holder.view is cast to EurekaBaseActivity and StudyConsentActivity, so it must be a
     * StudyConsentActivity.
     */
    public final StudyConsentsBinding holder;

    public StudyConsentCallback(StudyConsentsBinding holder){
        this.holder = holder;
    }

    @Override
    public void onFailure(a_2<ArrayList<Consents>> call, Throwable t) {
        ((EurekaBaseActivity) holder.view).showProgress(false);
        ((EurekaBaseActivity) holder.view).showError(t.getLocalizedMessage());
    }

    @Override
    public void onResponse(a_2<ArrayList<Consents>> call, q_2<ArrayList<Consents>> response) {
        // Progress is hidden after either branch finishes.
        if (response.b()){
            ArrayList<Consents> consents = response.b;
            StudyConsentActivity activity = (StudyConsentActivity) holder.view;
            // For an empty list, the empty-state text is shown, but the list's visibility is left
            // as it was.
            if (consents.size() > 0) {
                activity.rvConsents.setVisibility(View.VISIBLE);
                activity.txtNoConsents.setVisibility(View.GONE);
                StudyConsentAdapter adapter = activity.consentsAdapter;
                // The adapter's list is replaced outright, then fully redrawn.
                adapter.consents = consents;
                adapter.notifyDataSetChanged();
            } else {
                activity.txtNoConsents.setVisibility(View.VISIBLE);
            }
            // The contact button is shown whenever response.b() is true, whether or not any
            // consents came back.
            activity.contact_team_btn.setVisibility(View.VISIBLE);
        } else {
            APIError apiErr = NetUtilsKt.parseApiError(response);
            ((EurekaBaseActivity) holder.view).showError(apiErr.getError());
        }
        ((EurekaBaseActivity) holder.view).showProgress(false);
    }
}
