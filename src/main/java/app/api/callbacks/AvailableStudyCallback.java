/*
 * Chooses the contact email shown in the address confirmation footer from the study details
 * returned by the server. The result is only stored in the AddressConfirmFragment's footerLabel,
 * which ShippingAddressSaveCallback later formats into the footer text. Progress is hidden after
 * either HTTP outcome and on a network failure.
 */
package app.api.callbacks;

import app.network.NetUtilsKt;
import app.ui.EurekaBaseActivity;
import edu.renvedex.eureka.modules.settings.AddressActivity;
import edu.renvedex.eureka.pojos.causes.AvailableStudy;
import edu.renvedex.eureka.pojos.error.APIError;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AvailableStudyCallback implements Callback<AvailableStudy> {

    public final AddressListPresenter presenter;

    public AvailableStudyCallback(AddressListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<AvailableStudy> call, Response<AvailableStudy> response) {
        if (response.isSuccessful()){
            // Fallback used when the body, its study contact or the email is null, or when the
            // email is empty. Each null check guards the getter that follows it, so the chain
            // stops at the first missing part.
            String email = "coordinator@platform.example";
            if (response.body() != null &&
                    response.body().getStudyContact() != null &&
                    response.body().getStudyContact().getEmail() != null &&
                    !response.body().getStudyContact().getEmail().isEmpty()) {
                email = response.body().getStudyContact().getEmail();
            }
            ((AddressActivity)presenter.addressView).addressConfirmFragment.footerLabel = email;
        } else {
            // On an HTTP error footerLabel is left unchanged, so it keeps whatever value it had
            // before.
            APIError apiErr = NetUtilsKt.parseApiError(response);
            ((EurekaBaseActivity) presenter.addressView).showError(apiErr.getError());
        }
        ((EurekaBaseActivity) presenter.addressView).showProgress(false);
    }

    @Override
    public void onFailure(Call<AvailableStudy> call, Throwable t) {
        ((EurekaBaseActivity) presenter.addressView).showProgress(false);
        ((EurekaBaseActivity) presenter.addressView).showError(t.getLocalizedMessage());
    }
}
