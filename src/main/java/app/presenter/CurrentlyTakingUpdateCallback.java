/*
 * Handles the reply to an add or edit medication call by refreshing the list through
 * MedicationsPresenter. On success it calls loadMedications with the request's study id, and that
 * call takes over the progress indicator; on a failure or non-2xx reply it shows an error and
 * clears progress itself.
 */
package app.presenter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import edu.renvedex.eureka.pojos.medications.AddEditMedicationRequest;
import edu.renvedex.eureka.pojos.medications.AddEditMedicationResponse;

import app.network.NetUtilsKt;
import app.ui.EurekaBaseActivity;

/**
 * Call back for when we add / edit a medication
 */
public class CurrentlyTakingUpdateCallback implements Callback<AddEditMedicationResponse> {

    public final MedicationsPresenter presenter;
    /**
     * Kept only to recover the study id once the call returns.
     */
    public final AddEditMedicationRequest request;

    public CurrentlyTakingUpdateCallback(MedicationsPresenter presenter, AddEditMedicationRequest request) {
        this.presenter = presenter;
        this.request = request;
    }

    @Override
    public void onFailure(Call<AddEditMedicationResponse> call, Throwable t) {
        // show an error
        ((EurekaBaseActivity) presenter.view).showProgress(false);
        ((EurekaBaseActivity) presenter.view).showError(t.getLocalizedMessage());
    }

    @Override
    public void onResponse(Call<AddEditMedicationResponse> call,
            Response<AddEditMedicationResponse> response) {
        // refresh the meds
        if (response.isSuccessful()) {
            // Progress is not cleared here because loadMedications turns it on again and clears it
            // when the second call finishes.
            presenter.loadMedications(request.getStudyId());
        } else {
            // parseBaseError returns a ready message string, so no getError call is needed.
            final String error = NetUtilsKt.parseBaseError(response);
            ((EurekaBaseActivity) presenter.view).showError(error);
            ((EurekaBaseActivity) presenter.view).showProgress(false);
        }
    }
}
