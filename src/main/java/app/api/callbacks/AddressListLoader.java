/*
 * Drives the address screen's server calls. validateAddress starts a validation request that
 * AddressValidationCallback handles, and loadAddresses fetches the saved shipping addresses and
 * hands them back to whatever started the screen. The save and update callbacks in this package
 * call loadAddresses through the activity's presenter when they succeed, so the progress indicator
 * stays on until the list arrives. Every outcome of the list request turns progress off.
 */
package app.api.callbacks;

import android.app.Activity;
import android.content.Intent;

import app.network.ApiClientFactory;
import app.network.NetUtilsKt;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import views.AddressInputView;
import edu.renvedex.eureka.modules.settings.AddressInputActivity;
import edu.renvedex.eureka.pojos.studies.shipping.addresses.Address;
import app.network.ApiEnvironment;

import java.util.ArrayList;

public class AddressListLoader {
    public final AddressInputView view;
    public final ApiEnvironment repository;

    public AddressListLoader(AddressInputView view, ApiEnvironment repository) {
        this.view = view;
        this.repository = repository;
    }

    /**
     * Checks the typed address with the server first; AddressValidationCallback saves a valid one
     * or offers the corrected address.
     */
    public void validateAddress(int countryId, String address, String postalCode) {
        view.showProgress(true);
        ApiClientFactory.createApi(false, null).validateAddress(countryId, address, postalCode).enqueue(new AddressValidationCallback(this));
    }

    public void loadAddresses() {
        // Unlike validateAddress, this request passes a vendor media type to createApi and does
        // not turn progress on itself. It relies on the indicator already shown by the flow that
        // led here.
        ApiClientFactory.createApi(false, "application/vnd.eureka.v2").getShippingAddresses().enqueue(
                new Callback<ArrayList<Address>>() {
                    @Override
                    public void onResponse(Call<ArrayList<Address>> call, Response<ArrayList<Address>> response) {
                        if (response.isSuccessful()) {
                            view.showProgress(false);
                            ArrayList<Address> addresses = response.body();
                            // Hand the updated list back to the caller and close the screen
                            Activity activity = (AddressInputActivity) view;
                            Intent intent = new Intent();
                            // The list goes in as a Serializable extra and may be null if the body
                            // was empty; the caller reads it from the result Intent delivered with
                            // RESULT_OK.
                            intent.putExtra("ADDRESS_LIST_OBJ", addresses);
                            activity.setResult(Activity.RESULT_OK, intent);
                            activity.finish();
                        } else {
                            view.showProgress(false);
                            String dictionaryKey = NetUtilsKt.parseApiError(response).getError();
                            view.showError(dictionaryKey);
                        }
                    }

                    @Override
                    public void onFailure(Call<ArrayList<Address>> call, Throwable t) {
                        view.showProgress(false);
                        view.showError(t.getLocalizedMessage());
                    }
                }
        );
    }
}
