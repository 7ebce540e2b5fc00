package app.api.callbacks;

import app.network.NetUtilsKt;
import app.ui.EurekaBaseActivity;
import edu.renvedex.eureka.modules.settings.AddressActivity;
import edu.renvedex.eureka.pojos.studies.shipping.addresses.Address;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * After a save, the address list is reloaded from the server.
 */
public class AddressSaveCallback2 implements Callback<Address> {

    public final AddressListPresenter presenter;

    public AddressSaveCallback2 (AddressListPresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<Address> call, Response<Address> response) {
        // Progress is not hidden on success. loadAddresses shows it again and hides it once the
        // reload finishes.
        if (response.isSuccessful()){
            ((AddressActivity)presenter.view2).addressListPresenter.loadAddresses();
        } else {
            ((EurekaBaseActivity) presenter.view2).showProgress(false);
            String error = NetUtilsKt.parseApiError(response).getError();
            ((EurekaBaseActivity) presenter.view2).showError(error);
        }
    }

    @Override
    public void onFailure(Call<Address> call, Throwable t) {
        ((EurekaBaseActivity) presenter.view2).showProgress(false);
        ((EurekaBaseActivity) presenter.view2).showError(t.getLocalizedMessage());
    }
}
