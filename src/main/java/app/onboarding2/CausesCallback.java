/*
 * Handles the causes list reply. On success, every cause starts unselected in a fresh id-to-flag
 * map, and the map and list go to the choose-causes screen. The list is also saved in the shared
 * singleton, and a CausesAdapter is attached. In every outcome the progress indicator is hidden.
 */
package app.onboarding2;

import edu.renvedex.eureka.modules.onboarding.OnboardingChooseYourCauses;
import edu.renvedex.eureka.pojos.causes.Cause;
import edu.renvedex.eureka.pojos.error.APIError;
import edu.renvedex.eureka.utils.UtilsSingleton;

import java.util.ArrayList;
import java.util.HashMap;

import app.adapters.CausesAdapter;
import app.listeners.MultiCallbackHandler;
import app.network.NetUtilsKt;
import app.ui.EurekaBaseActivity;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CausesCallback implements Callback<ArrayList<Cause>>
{
    public final CausesState holder;

    public CausesCallback(CausesState holder)
    {
        this.holder = holder;
    }

    @Override
    public void onResponse(Call<ArrayList<Cause>> call, Response<ArrayList<Cause>> response)
    {
        if(response.isSuccessful())
        {
            ArrayList<Cause> causesList = response.body();
            // One map object is handed both to the activity's selectedCauses and to the adapter.
            // selectedCauses is what MedicationCheckChangeListener later reads to build the comma
            // list of chosen ids.
            HashMap<Integer, Boolean> causesSelections = new HashMap<>();

            // Duplicate ids collapse to one key, and each starts as false so nothing is
            // preselected.
            for(Cause cause : causesList)
                causesSelections.put(cause.getId(), Boolean.FALSE);

            // holder.view must be an OnboardingChooseYourCauses, or this cast throws.
            OnboardingChooseYourCauses activity = (OnboardingChooseYourCauses) holder.view;
            activity.selectedCauses = causesSelections;
            UtilsSingleton.getInstance().setOnboardingCausesList(causesList);
            CausesAdapter causesAdapter = new CausesAdapter(activity, causesList, causesSelections, new MultiCallbackHandler(activity));
            activity.causes_list_view.setAdapter(causesAdapter);

            causesAdapter.notifyDataSetChanged();

        }
        else
        {
            // Non-2xx replies are parsed into an APIError and its message is shown. Progress is
            // hidden after either branch.
            APIError error = NetUtilsKt.parseApiError(response);
            ((EurekaBaseActivity) holder.view).showError(error.getError());
        }

        ((EurekaBaseActivity) holder.view).showProgress(false);
    }

    @Override
    public void onFailure(Call<ArrayList<Cause>> call, Throwable t)
    {
        ((EurekaBaseActivity) holder.view).showProgress(false);
        ((EurekaBaseActivity) holder.view).showError(t.getLocalizedMessage());
    }
}
