package app.measurements.callbacks;

import app.network.NetUtilsKt;
import app.ui.EurekaBaseActivity;
import edu.renvedex.eureka.pojos.error.APIError;
import edu.renvedex.eureka.pojos.profile.weights.ProfileWeightsPOSTResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reports the result of a weight POST. The presenter must come from the error-view constructor,
 * and that view must be an EurekaBaseActivity.
 */
public class WeightUpdateCallback implements Callback<ProfileWeightsPOSTResponse> {

    public final WeightUpdatePresenter presenter;

    public WeightUpdateCallback(WeightUpdatePresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * A call that fails without a response hides progress and shows the failure's message.
     */
    @Override
    public void onFailure(Call<ProfileWeightsPOSTResponse> call, Throwable t) {
        ((EurekaBaseActivity) presenter.errorView).showProgress(false);
        ((EurekaBaseActivity) presenter.errorView).showError(t.getMessage());
    }

    @Override
    public void onResponse(Call<ProfileWeightsPOSTResponse> call, Response<ProfileWeightsPOSTResponse> response) {
        ((EurekaBaseActivity) presenter.errorView).showProgress(false);

        if (response.isSuccessful()) {
            presenter.errorView.onSaveSuccess();
        } else {
            // If the error body can't be parsed, the exception's own message is shown instead.
            try {
                APIError apiError = NetUtilsKt.parseApiError(response);
                ((EurekaBaseActivity) presenter.errorView).showError(apiError.getError());
            } catch (Exception e) {
                ((EurekaBaseActivity) presenter.errorView).showError(e.getMessage());
            }
        }
    }
}
