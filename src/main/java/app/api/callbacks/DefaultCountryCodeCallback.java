/*
 * Handles the country code request for the address input screen. On success it stores the first
 * code on the AddressInputActivity behind presenter.view. An error response shows the parsed API
 * error, a failed call shows the exception message, and progress is hidden in both cases.
 */
package app.api.callbacks;

import app.network.NetUtilsKt;
import app.ui.EurekaBaseActivity;
import edu.renvedex.eureka.modules.settings.AddressInputActivity;
import edu.renvedex.eureka.pojos.verification_phones.CountryCode;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

public class DefaultCountryCodeCallback implements Callback<List<CountryCode>> {

    /**
     * Its view must be an EurekaBaseActivity. On success it must also be an AddressInputActivity,
     * or the cast fails.
     */
    public final AddressListLoader presenter;

    public DefaultCountryCodeCallback (AddressListLoader presenter) {
        this.presenter = presenter;
    }

    /**
     * A network or parsing failure shows the throwable's message and ends the progress indicator.
     */
    @Override
    public void onFailure(Call<List<CountryCode>> call, Throwable t) {
        ((EurekaBaseActivity) presenter.view).showError(t.getLocalizedMessage());
        ((EurekaBaseActivity) presenter.view).showProgress(false);
    }

    @Override
    public void onResponse(Call<List<CountryCode>> call, Response<List<CountryCode>> response) {
        // Progress is hidden after either branch finishes.
        if (response.isSuccessful()){
            List<CountryCode> countryCodes = response.body();
            // Cast before the list is checked, so a view of another type fails even when the body
            // is empty.
            AddressInputActivity activity = (AddressInputActivity) presenter.view;
            // Only the first country code is kept. A null or empty list leaves the activity's
            // existing countryCode unchanged and shows no error.
            if (countryCodes != null && countryCodes.size() > 0) {
                activity.countryCode = countryCodes.get(0);
            }
        } else {
            // The error text comes from the response's error body, parsed by parseApiError.
            String error = NetUtilsKt.parseApiError(response).getError();
            ((EurekaBaseActivity) presenter.view).showError(error);
        }
        ((EurekaBaseActivity) presenter.view).showProgress(false);
    }
}
