/*
 * Handles the reply to a medication delete in one of two ways, chosen by the refresh flag. With
 * refresh set, it asks MedicationsPresenter to reload from the server. Otherwise it removes the
 * deleted medication from the activity's local list, rebuilds the recycler view and copies that
 * list into a new adapter list before notifying. A non-2xx reply shows the parsed API error text.
 * The local path casts the presenter's view to MedicationsActivity.
 */
package app.presenter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import java.util.ArrayList;

import edu.renvedex.eureka.modules.activities.MedicationsActivity;
import edu.renvedex.eureka.modules.activities.adapters.MedicationsRVAdapter;
import edu.renvedex.eureka.pojos.error.APIError;
import edu.renvedex.eureka.pojos.medications.Medication;

import app.network.NetUtilsKt;
import app.ui.EurekaBaseActivity;

/**
 * Callback for delete medications
 */
public class DeleteMedicationCallback implements Callback<Medication> {

    public final MedicationsPresenter presenter;
    /**
     * True reloads the list from the server; false edits the activity's list in place.
     */
    public final boolean refresh;
    public final int position;
    public final Medication medication;

    public DeleteMedicationCallback(MedicationsPresenter presenter, boolean refresh, int position,
            Medication medication) {
        this.presenter = presenter;
        this.refresh = refresh;
        this.position = position;
        this.medication = medication;
    }

    @Override
    public void onFailure(Call<Medication> call, Throwable t) {
        ((EurekaBaseActivity) presenter.view).showProgress(false);
        ((EurekaBaseActivity) presenter.view).showError(t.getLocalizedMessage());
    }

    @Override
    public void onResponse(Call<Medication> call, Response<Medication> response) {
        if (response.isSuccessful()) {
            if (refresh) {
                // Progress is left to the reload's own callback, which clears it.
                presenter.loadMedications(position);
            } else {
                MedicationsActivity activity = (MedicationsActivity) presenter.view;
                // remove uses Medication equality; if no element matches, the list is unchanged
                // and the UI is still rebuilt.
                activity.medications.remove(medication);
                activity.setupRecyclerView();
                MedicationsRVAdapter adapter = activity.adapter;
                ArrayList<Medication> medications = activity.medications;
                (adapter.medications = new ArrayList<>()).addAll(medications);
                adapter.notifyDataSetChanged();
                ((EurekaBaseActivity) presenter.view).showProgress(false);
            }
        } else {
            APIError error = NetUtilsKt.parseApiError(response);
            ((EurekaBaseActivity) presenter.view).showError(error.getError());
            ((EurekaBaseActivity) presenter.view).showProgress(false);
        }
    }
}
