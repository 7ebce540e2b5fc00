package app.api.callbacks;

import app.network.NetUtilsKt;
import app.ui.EurekaBaseActivity;
import edu.renvedex.eureka.modules.settings.AddressActivity;
import edu.renvedex.eureka.pojos.studies.shipping.addresses.Address;
import app.network2.a_2;
import app.network2.b_2;
import app.network2.q_2;

/**
 * After a save, the address list is reloaded from the server.
 */
public class AddressSaveCallback2 implements b_2<Address> {

    public final AddressListPresenter presenter;

    public AddressSaveCallback2 (AddressListPresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public void onResponse(a_2<Address> call, q_2<Address> response) {
        // Progress is not hidden on success. loadAddresses shows it again and hides it once the
        // reload finishes.
        if (response.b()){
            ((AddressActivity)presenter.view2).presenter7.loadAddresses();
        } else {
            ((EurekaBaseActivity) presenter.view2).showProgress(false);
            String error = NetUtilsKt.parseApiError(response).getError();
            ((EurekaBaseActivity) presenter.view2).showError(error);
        }
    }

    @Override
    public void onFailure(a_2<Address> call, Throwable t) {
        ((EurekaBaseActivity) presenter.view2).showProgress(false);
        ((EurekaBaseActivity) presenter.view2).showError(t.getLocalizedMessage());
    }
}
