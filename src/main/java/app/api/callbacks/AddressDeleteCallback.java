/*
 * Handles the server's answer to an address deletion on the address screen. On success it asks the
 * activity's own addressListPresenter to reload the list, and progress stays on until that reload
 * answers. On an HTTP error or a network failure it hides progress and shows the error text.
 */
package app.api.callbacks;

import app.network.NetUtilsKt;
import app.ui.EurekaBaseActivity;
import edu.renvedex.eureka.modules.settings.AddressActivity;
import edu.renvedex.eureka.pojos.studies.shipping.addresses.Address;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * After a delete, the address list is reloaded from the server.
 */
public class AddressDeleteCallback implements Callback<Address> {

    /**
     * The presenter's addressView is cast to EurekaBaseActivity on every path and to
     * AddressActivity on success, so it must be an AddressActivity.
     */
    public final AddressListPresenter presenter;

    public AddressDeleteCallback (AddressListPresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<Address> call, Response<Address> response) {
        // Progress is not hidden on success, because loadAddresses shows it again and its own
        // callback hides it once the new list arrives.
        if (response.isSuccessful()){
            ((AddressActivity)presenter.addressView).addressListPresenter.loadAddresses();
        } else {
            ((EurekaBaseActivity) presenter.addressView).showProgress(false);
            String error = NetUtilsKt.parseApiError(response).getError();
            ((EurekaBaseActivity) presenter.addressView).showError(error);
        }
    }

    @Override
    public void onFailure(Call<Address> call, Throwable t) {
        ((EurekaBaseActivity) presenter.addressView).showProgress(false);
        ((EurekaBaseActivity) presenter.addressView).showError(t.getLocalizedMessage());
    }
}
