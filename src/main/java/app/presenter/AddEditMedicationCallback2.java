package app.presenter;

import edu.renvedex.eureka.pojos.medications.AddEditMedicationRequest;
import edu.renvedex.eureka.pojos.medications.AddEditMedicationResponse;

import app.network.NetUtilsKt;
import app.network2.RetrofitCall;
import app.network2.RetrofitCallback;
import app.network2.Response2;
import app.ui.EurekaBaseActivity;

/**
 * Call back for when we add / edit a medication
 */
public class AddEditMedicationCallback2 implements RetrofitCallback<AddEditMedicationResponse> {

    public final MedicationsPresenter presenter;
    public final AddEditMedicationRequest request;

    public AddEditMedicationCallback2(MedicationsPresenter presenter, AddEditMedicationRequest request) {
        this.presenter = presenter;
        this.request = request;
    }

    @Override
    public void onFailure(RetrofitCall<AddEditMedicationResponse> call, Throwable t) {
        // show an error
        ((EurekaBaseActivity) presenter.view).showProgress(false);
        ((EurekaBaseActivity) presenter.view).showError(t.getLocalizedMessage());
    }

    /**
     * On success the list is reloaded for the request's study, and that reload clears progress
     * itself, so it is not cleared here.
     */
    @Override
    public void onResponse(RetrofitCall<AddEditMedicationResponse> call,
            Response2<AddEditMedicationResponse> response) {
        // refresh the meds
        if (response.isSuccessful()) {
            presenter.loadMedications(request.getStudyId());
        } else {
            // On failure the server's base error is shown and progress is cleared here, since no
            // reload follows.
            final String error = NetUtilsKt.parseBaseError(response);
            ((EurekaBaseActivity) presenter.view).showError(error);
            ((EurekaBaseActivity) presenter.view).showProgress(false);
        }
    }
}
