/*
 * Reports the result of saving a blood pressure measurement to the requester's form view. A
 * successful status calls onSaveSuccess; a failed call or an error status shows a message. Both
 * paths hide the progress indicator first.
 */
package app.measurements.callbacks;

import retrofit2.Response;
import retrofit2.Callback;
import retrofit2.Call;
import edu.renvedex.eureka.pojos.error.APIError;
import edu.renvedex.eureka.pojos.profile.blood_pressures.ProfileBloodPressuresPOSTResponse;
import app.network.NetUtilsKt;
import app.ui.EurekaBaseActivity;

public class BloodPressurePostCallback implements Callback<ProfileBloodPressuresPOSTResponse> {

    /**
     * Must come from the form-view constructor; otherwise formView is null and each handler throws
     * on its first line.
     */
    public final BloodPressureRequester holder;

    public BloodPressurePostCallback(BloodPressureRequester holder) {
        this.holder = holder;
    }

    @Override
    public void onFailure(Call<ProfileBloodPressuresPOSTResponse> call, Throwable t) {
        ((EurekaBaseActivity)holder.formView).showProgress(false);
        ((EurekaBaseActivity)holder.formView).showError(t.getMessage());
    }

    @Override
    public void onResponse(Call<ProfileBloodPressuresPOSTResponse> call, Response<ProfileBloodPressuresPOSTResponse> response) {
        // close progress dialog
        ((EurekaBaseActivity)holder.formView).showProgress(false);

        if(response.isSuccessful()) {
            holder.formView.onSaveSuccess();
        } else {
            try {
                // An error status is turned into the server's error text. If parsing the error
                // body throws, that exception's message is shown instead.
                APIError errorResponse = NetUtilsKt.parseApiError(response);
                ((EurekaBaseActivity)holder.formView).showError(errorResponse.getError());
            } catch (Exception e) {
                ((EurekaBaseActivity)holder.formView).showError(e.getMessage());
            }
        }
    }
}
