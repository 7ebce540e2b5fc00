package app.api.callbacks;

import app.network.NetUtilsKt;
import app.ui.EurekaBaseActivity;
import edu.renvedex.eureka.modules.settings.AddressActivity;
import edu.renvedex.eureka.pojos.causes.AvailableStudy;
import edu.renvedex.eureka.pojos.error.APIError;
import app.network2.a_2;
import app.network2.b_2;
import app.network2.q_2;

public class AvailableStudyCallback implements b_2<AvailableStudy> {

    public final AddressListPresenter presenter;

    public AvailableStudyCallback(AddressListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(a_2<AvailableStudy> call, q_2<AvailableStudy> response) {
        // Progress is hidden after either branch finishes.
        if (response.b()){
            // The built-in value is kept when the body, the study contact or its email is null, or
            // when the email is empty.
            String email = "coordinator@platform.example";
            if (response.b != null &&
                    response.b.getStudyContact() != null &&
                    response.b.getStudyContact().getEmail() != null &&
                    !response.b.getStudyContact().getEmail().isEmpty()) {
                // The chosen email is stored on addressConfirmFragment.
                // ShippingAddressSaveCallback later formats it into the footer text.
                email = response.b.getStudyContact().getEmail();
            }
            ((AddressActivity)presenter.view2).addressConfirmFragment.coordinatorEmail = email;
        } else {
            APIError apiErr = NetUtilsKt.parseApiError(response);
            ((EurekaBaseActivity) presenter.view2).showError(apiErr.getError());
        }
        ((EurekaBaseActivity) presenter.view2).showProgress(false);
    }

    @Override
    public void onFailure(a_2<AvailableStudy> call, Throwable t) {
        ((EurekaBaseActivity) presenter.view2).showProgress(false);
        ((EurekaBaseActivity) presenter.view2).showError(t.getLocalizedMessage());
    }
}
