/*
 * Reports the result of saving a waist size through the holder's error view. Progress is hidden on
 * each path, a 2xx reply calls onSaveSuccess, and other results show an error message.
 */
package app.measurements.callbacks;

import edu.renvedex.eureka.pojos.error.APIError;
import edu.renvedex.eureka.pojos.profile.waist_sizes.ProfileWaistSizesPOSTResponse;
import app.network.NetUtilsKt;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.ui.EurekaBaseActivity;

public class WaistSizesPostCallback implements Callback<ProfileWaistSizesPOSTResponse> {

    /**
     * The holder's error view must also extend EurekaBaseActivity, because both methods cast it.
     */
    public final WaistSizesHolder holder;

    public WaistSizesPostCallback(WaistSizesHolder holder) {
        this.holder = holder;
    }

    /**
     * A call that fails without a response hides progress and shows the failure's message.
     */
    @Override
    public void onFailure(Call<ProfileWaistSizesPOSTResponse> call, Throwable t) {
        ((EurekaBaseActivity) holder.errorView).showProgress(false);
        ((EurekaBaseActivity) holder.errorView).showError(t.getMessage());
    }

    @Override
    public void onResponse(Call<ProfileWaistSizesPOSTResponse> call, Response<ProfileWaistSizesPOSTResponse> response) {
        ((EurekaBaseActivity) holder.errorView).showProgress(false);

        if (response.isSuccessful()) {
            holder.errorView.onSaveSuccess();
        } else {
            // Shows the parsed server error, and if parsing or displaying it throws, the
            // exception's own message is shown instead.
            try {
                APIError apiError = NetUtilsKt.parseApiError(response);
                ((EurekaBaseActivity) holder.errorView).showError(apiError.getError());
            }
            catch (Exception e)  {
                ((EurekaBaseActivity) holder.errorView).showError(e.getMessage());
            }
        }
    }
}
