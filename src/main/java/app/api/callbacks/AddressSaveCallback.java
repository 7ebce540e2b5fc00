/*
 * Handles the response to saving an address. On success it leaves progress showing and reloads the
 * address list through the activity's presenter, and that reload closes the screen. On an error
 * response or a failure it hides progress and shows either the parsed error key or the exception's
 * localized message.
 */
package app.api.callbacks;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.network.NetUtilsKt;
import edu.renvedex.eureka.modules.settings.AddressInputActivity;
import edu.renvedex.eureka.pojos.studies.shipping.addresses.Address;

public class AddressSaveCallback implements Callback<Address> {
    public final AddressListLoader holder;

    public AddressSaveCallback(AddressListLoader holder) {
        this.holder = holder;
    }

    @Override
    public void onResponse(Call<Address> call, Response<Address> response) {
        if (response.isSuccessful()) {
            // Reload the address list after the change
            ((AddressInputActivity) holder.view).presenter.loadAddresses();
        } else {
            String dictionaryKey = NetUtilsKt.parseApiError(response).getError();
            holder.view.showError(dictionaryKey);
            holder.view.showProgress(false);
        }
    }

    @Override
    public void onFailure(Call<Address> call, Throwable t) {
        holder.view.showProgress(false);
        holder.view.showError(t.getLocalizedMessage());
    }
}
