/*
 * Reports the result of saving an Hba1c value through the holder's error view. Progress is hidden
 * first on every path, a 2xx reply calls onSaveSuccess, and other outcomes show an error message.
 */
package app.measurements.callbacks;

import edu.renvedex.eureka.pojos.error.APIError;
import edu.renvedex.eureka.pojos.profile.hba1c.ProfileHba1cPOSTResponse;
import app.network.NetUtilsKt;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.ui.EurekaBaseActivity;

public class Hba1cPostCallback implements Callback<ProfileHba1cPOSTResponse> {

    /**
     * The holder must carry an error view that is also an EurekaBaseActivity, because of the casts
     * below.
     */
    public final Hba1cHolder holder;

    public Hba1cPostCallback(Hba1cHolder holder) {
        this.holder = holder;
    }

    /**
     * A call that fails without a response hides progress and shows the failure's message.
     */
    @Override
    public void onFailure(Call<ProfileHba1cPOSTResponse> call, Throwable t) {
        ((EurekaBaseActivity) holder.errorView).showProgress(false);
        ((EurekaBaseActivity) holder.errorView).showError(t.getMessage());
    }

    @Override
    public void onResponse(Call<ProfileHba1cPOSTResponse> call, Response<ProfileHba1cPOSTResponse> response) {
        ((EurekaBaseActivity) holder.errorView).showProgress(false);

        if (response.isSuccessful()) {
            holder.errorView.onSaveSuccess();
        } else {
            // The message comes from the parsed error body, and any exception while parsing or
            // showing it is reported with its own message instead.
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
