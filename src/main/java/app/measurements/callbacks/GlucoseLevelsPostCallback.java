/*
 * Reports the result of saving a glucose level through the holder's error view. Progress is hidden
 * on every path, a 2xx reply calls onSaveSuccess, and any failure shows a message.
 */
package app.measurements.callbacks;

import edu.renvedex.eureka.pojos.error.APIError;
import edu.renvedex.eureka.pojos.profile.glucose_levels.ProfileGlucoseLevelsPOSTResponse;
import app.network.NetUtilsKt;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.ui.EurekaBaseActivity;

public class GlucoseLevelsPostCallback implements Callback<ProfileGlucoseLevelsPOSTResponse> {

    /**
     * The holder must be built with an error view, which both callbacks cast to EurekaBaseActivity
     * to reach showProgress and showError.
     */
    public final GlucoseLevelsHolder holder;

    public GlucoseLevelsPostCallback(GlucoseLevelsHolder holder) {
        this.holder = holder;
    }

    /**
     * A call that fails without a response hides progress and shows the failure's message.
     */
    @Override
    public void onFailure(Call<ProfileGlucoseLevelsPOSTResponse> call, Throwable t) {
        ((EurekaBaseActivity) holder.errorView).showProgress(false);
        ((EurekaBaseActivity) holder.errorView).showError(t.getMessage());
    }

    @Override
    public void onResponse(Call<ProfileGlucoseLevelsPOSTResponse> call, Response<ProfileGlucoseLevelsPOSTResponse> response) {
        ((EurekaBaseActivity) holder.errorView).showProgress(false);

        if (response.isSuccessful()) {
            holder.errorView.onSaveSuccess();
        } else {
            // The server's error body is parsed for its message, and if parsing or showing it
            // throws, the exception's own message is shown instead.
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
