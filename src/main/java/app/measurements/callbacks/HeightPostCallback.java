/*
 * Reports the result of saving a height through the holder's error view. Progress is hidden before
 * anything else, a 2xx reply calls onSaveSuccess, and any other result shows a message.
 */
package app.measurements.callbacks;

import edu.renvedex.eureka.pojos.error.APIError;
import edu.renvedex.eureka.pojos.profile.heights.ProfileHeightsPOSTResponse;
import app.network.NetUtilsKt;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.ui.EurekaBaseActivity;

public class HeightPostCallback implements Callback<ProfileHeightsPOSTResponse> {

    /**
     * The holder's error view must also be an EurekaBaseActivity, because both methods cast it.
     */
    public final HeightHolder holder;

    public HeightPostCallback(HeightHolder holder) {
        this.holder = holder;
    }

    /**
     * A call that fails without a response hides progress and shows the failure's message.
     */
    @Override
    public void onFailure(Call<ProfileHeightsPOSTResponse> call, Throwable t) {
        ((EurekaBaseActivity) holder.errorView).showProgress(false);
        ((EurekaBaseActivity) holder.errorView).showError(t.getMessage());
    }

    @Override
    public void onResponse(Call<ProfileHeightsPOSTResponse> call, Response<ProfileHeightsPOSTResponse> response) {
        ((EurekaBaseActivity) holder.errorView).showProgress(false);

        if (response.isSuccessful()) {
            holder.errorView.onSaveSuccess();
        } else {
            // Shows the error text parsed from the response, and if that step throws, the
            // exception's message is shown in its place.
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
