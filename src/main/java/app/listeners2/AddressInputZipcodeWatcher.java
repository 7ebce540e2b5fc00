package app.listeners2;

import android.text.Editable;
import android.text.TextWatcher;

import app.api.callbacks.GeolocationCallback;
import app.network.ApiClientFactory;

import edu.renvedex.eureka.modules.settings.AddressInputActivity;

/**
 * Watches the zip code field of the address form. Once a full zip code is typed (5 characters,
 * the US length), it is looked up with Google Geocoding, restricted to the selected country, and
 * GeolocationCallback fills in country, state and city.
 */
public class AddressInputZipcodeWatcher implements TextWatcher {

    public static final int ZIPCODE_LENGTH = 5;

    public final AddressInputActivity activity;

    public AddressInputZipcodeWatcher(AddressInputActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String zipcode = s.toString().trim();
        if (zipcode.length() != ZIPCODE_LENGTH) {
            return;
        }
        // The picked country wins; before any pick the default ISO code is used.
        String isoCode = activity.countryCode != null ? activity.countryCode.getIsoCode() : activity.countryIsoCode;
        activity.showProgress(true);
        ApiClientFactory.createGeocodingService()
                .geocode(zipcode, "country:" + isoCode, "YOUR_API_KEY")
                .enqueue(new GeolocationCallback(activity.presenter));
    }
}
