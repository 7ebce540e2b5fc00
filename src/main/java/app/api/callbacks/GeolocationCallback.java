/*
 * Fills the AddressInputActivity's address fields from a geolocation lookup. Only the first
 * result's address components are used. If the results or components are null or empty, nothing is
 * filled and no error is shown. A null body, an HTTP error and a network failure each show an
 * error, and progress is hidden at the end of every response and on failure.
 */
package app.api.callbacks;

import app.network.NetUtilsKt;
import app.ui.EurekaBaseActivity;
import edu.renvedex.eureka.modules.settings.AddressInputActivity;
import edu.renvedex.eureka.pojos.geolocation.AddressComponent;
import edu.renvedex.eureka.pojos.geolocation.Geolocation;
import edu.renvedex.eureka.pojos.geolocation.Result;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

/**
 * Callback that fills in the address fields from a geolocation lookup
 */
public class GeolocationCallback implements Callback<Geolocation> {

    public final AddressListLoader presenter;

    public GeolocationCallback (AddressListLoader presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Call<Geolocation> call, Throwable t) {
        ((EurekaBaseActivity) presenter.view).showError(t.getLocalizedMessage());
        ((EurekaBaseActivity) presenter.view).showProgress(false);
    }

    @Override
    public void onResponse(Call<Geolocation> call, Response<Geolocation> response) {
        if (response.isSuccessful()){
            Geolocation geolocation = response.body();
            if (geolocation != null) {
                if (geolocation.getResults() != null &&
                        geolocation.getResults().size() > 0) {
                    // Only the first result is read, so with three candidate results the second
                    // and third are ignored.
                    final Result results = geolocation.getResults().get(0);
                    List<AddressComponent> addressComponents = results.getAddressComponents();
                    // An empty or missing component list leaves the fields as the user typed them.
                    if (addressComponents != null && addressComponents.size() > 0) {
                        ((AddressInputActivity)presenter.view).populateAddressFields(addressComponents);
                    }
                }
            } else {
                // A null body is reported like a failed response, even though response.isSuccessful() was
                // true.
                String error = NetUtilsKt.parseApiError(response).getError();
                ((EurekaBaseActivity) presenter.view).showError(error);
            }
        } else {
            // The message comes from the parsed error body of the non-successful response.
            String error = NetUtilsKt.parseApiError(response).getError();
            ((EurekaBaseActivity) presenter.view).showError(error);
        }
        ((EurekaBaseActivity) presenter.view).showProgress(false);
    }
}
