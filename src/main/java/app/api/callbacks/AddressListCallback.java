/*
 * Receives the saved addresses together with the study's title and text and puts them into the
 * AddressListFragment of the AddressActivity behind the presenter's view. Progress is hidden first
 * on every HTTP response. A null body leaves the screen unchanged. Errors parsed from the
 * response, or the throwable's message on a network failure, go to showError.
 */
package app.api.callbacks;

import android.view.View;

import app.network.NetUtilsKt;
import app.ui.EurekaBaseActivity;
import edu.renvedex.eureka.modules.settings.AddressActivity;
import edu.renvedex.eureka.modules.settings.AddressListFragment;
import edu.renvedex.eureka.pojos.studies.shipping.addresses.Address;
import edu.renvedex.eureka.pojos.studies.shipping.addresses.AddressActivityInfo;
import edu.renvedex.eureka.pojos.studies.shipping.addresses.AddressListInfo;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;

/**
 * Receives the saved addresses and shows them with the list's title and text
 */
public class AddressListCallback implements Callback<AddressListInfo> {

    /**
     * The presenter's addressView is cast to EurekaBaseActivity on every path and to
     * AddressActivity on success.
     */
    public final AddressListPresenter presenter;

    public AddressListCallback(AddressListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<AddressListInfo> call, Response<AddressListInfo> response) {
        if (response.isSuccessful()){
            ((EurekaBaseActivity) presenter.addressView).showProgress(false);
            AddressListInfo addressListInfo = response.body();
            if (addressListInfo != null){

                // Title and text are read from the study's shipping-address entry, not from the
                // top level of the body.
                AddressActivityInfo addressActivityInfo = addressListInfo.getShippingAddressByStudy().getAddressActivityInfo();

                ArrayList<Address> addresses = addressListInfo.getAddresses();
                String title = addressActivityInfo.getTitle();
                String text = addressActivityInfo.getText();
                AddressActivity activity = (AddressActivity) presenter.addressView;
                // The list is handed to the fragment before the isAdded check, so the addresses
                // are set even when the fragment is not attached. Only the labels depend on
                // attachment.
                activity.addressListFragment.setAddresses(addresses);
                AddressListFragment addressListFragment = activity.addressListFragment;
                // The text views are touched only while the fragment is added to its activity.
                // Otherwise the title and subtitle keep their previous text and visibility.
                if (addressListFragment.isAdded()) {
                    addressListFragment.txt_address_title.setText(title);
                    addressListFragment.txt_address_title.setVisibility(View.VISIBLE);
                    addressListFragment.txt_address_subtitle.setText(text);
                    addressListFragment.txt_address_subtitle.setVisibility(View.VISIBLE);
                }

            }
        } else {
            ((EurekaBaseActivity) presenter.addressView).showProgress(false);
            // The error message comes from the error body of the response, because a
            // non-successful response carries no parsed body.
            String error = NetUtilsKt.parseApiError(response).getError();
            ((EurekaBaseActivity) presenter.addressView).showError(error);
        }
    }

    @Override
    public void onFailure(Call<AddressListInfo> call, Throwable t) {
        ((EurekaBaseActivity) presenter.addressView).showProgress(false);
        ((EurekaBaseActivity) presenter.addressView).showError(t.getLocalizedMessage());
    }
}
