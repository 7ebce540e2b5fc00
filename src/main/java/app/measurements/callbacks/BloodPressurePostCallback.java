package app.measurements.callbacks;

import edu.renvedex.eureka.pojos.error.APIError;
import edu.renvedex.eureka.pojos.profile.blood_pressures.ProfileBloodPressuresPOSTResponse;
import app.network.NetUtilsKt;
import ui.BaseActivity;

/**
 * Saves a blood pressure measurement. holder must come from the form-view constructor, since only
 * formView is used.
 */
public class BloodPressurePostCallback implements zf.b_2<ProfileBloodPressuresPOSTResponse> {

    public final BloodPressureRequester holder;

    public BloodPressurePostCallback(BloodPressureRequester holder) {
        this.holder = holder;
    }

    @Override
    public void onFailure(zf.a_2<ProfileBloodPressuresPOSTResponse> call, Throwable t) {
        ((BaseActivity)holder.formView).showProgress(false);
    }

    @Override
    public void onResponse(zf.a_2<ProfileBloodPressuresPOSTResponse> call, zf.q_2<ProfileBloodPressuresPOSTResponse> response) {
        // close progress dialog
        ((BaseActivity)holder.formView).showProgress(false);

        // On success the form view is told the measurement was saved. Otherwise the parsed API
        // error is shown, or the exception message if parsing throws.
        if(response.b()) {
            holder.formView.onMeasurementSaved();
        } else {
            try {
                APIError errorResponse = NetUtilsKt.parseApiError(response);
                ((BaseActivity)holder.formView).showError(errorResponse.getError());
            } catch (Exception e) {
                ((BaseActivity)holder.formView).showError(e.getMessage());
            }
        }
    }
}
