/*
 * Shows a study's consents on the StudyConsentActivity behind StudyConsentsBinding.view. A
 * non-empty list goes into the activity's adapter, the consents list is shown and the empty label
 * is hidden. An empty list shows the empty label. On any successful response the contact button
 * appears, errors show a message, and progress is hidden on every path.
 */
package app.api.callbacks;

import android.view.View;

import app.network.NetUtilsKt;
import app.ui.EurekaBaseActivity;
import edu.renvedex.eureka.modules.settings.StudyConsentActivity;
import edu.renvedex.eureka.modules.settings.adapters.StudyConsentAdapter;
import edu.renvedex.eureka.pojos.error.APIError;
import edu.renvedex.eureka.pojos.studies.consents.Consents;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;

public class StudyConsentCallback implements Callback<ArrayList<Consents>> {

    public final StudyConsentsBinding holder;

    public StudyConsentCallback(StudyConsentsBinding holder){
        this.holder = holder;
    }

    @Override
    public void onFailure(Call<ArrayList<Consents>> call, Throwable t) {
        ((EurekaBaseActivity) holder.view).showProgress(false);
        ((EurekaBaseActivity) holder.view).showError(t.getLocalizedMessage());
    }

    @Override
    public void onResponse(Call<ArrayList<Consents>> call, Response<ArrayList<Consents>> response) {
        if (response.isSuccessful()){
            ArrayList<Consents> consents = response.body();
            StudyConsentActivity activity = (StudyConsentActivity) holder.view;
            // A list with at least one consent takes the first branch, and exactly zero takes the
            // empty-label branch.
            if (consents.size() > 0) {
                activity.rvConsents.setVisibility(View.VISIBLE);
                activity.txtNoConsents.setVisibility(View.GONE);
                StudyConsentAdapter adapter = activity.adapter;
                // The adapter's list is replaced by reference, and notifyDataSetChanged then
                // redraws every row.
                adapter.consents = consents;
                adapter.notifyDataSetChanged();
            } else {
                // In the empty branch the consents list's visibility is not changed, so it keeps
                // its previous state.
                activity.txtNoConsents.setVisibility(View.VISIBLE);
            }
            // The contact button is shown whenever response.isSuccessful() is true, whether or not any
            // consents came back.
            activity.contact_team_btn.setVisibility(View.VISIBLE);
        } else {
            // The message comes from the parsed error body, and the screen's visible content is
            // left as it was.
            APIError apiErr = NetUtilsKt.parseApiError(response);
            ((EurekaBaseActivity) holder.view).showError(apiErr.getError());
        }
        ((EurekaBaseActivity) holder.view).showProgress(false);
    }
}
