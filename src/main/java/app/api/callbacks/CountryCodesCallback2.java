package app.api.callbacks;

import app.network.NetUtilsKt;
import app.ui.EurekaBaseActivity;
import edu.renvedex.eureka.modules.settings.AddressInputActivity;
import edu.renvedex.eureka.pojos.verification_phones.CountryCode;
import app.network2.a_2;
import app.network2.b_2;
import app.network2.q_2;

import java.util.List;

public class CountryCodesCallback2 implements b_2<List<CountryCode>> {

    public final AddressListLoader presenter;

    public CountryCodesCallback2 (AddressListLoader presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(a_2<List<CountryCode>> call, Throwable t) {
        ((EurekaBaseActivity) presenter.view).showError(t.getLocalizedMessage());
        ((EurekaBaseActivity) presenter.view).showProgress(false);
    }

    @Override
    public void onResponse(a_2<List<CountryCode>> call, q_2<List<CountryCode>> response) {
        // Progress is hidden after either branch finishes.
        if (response.b()){
            List<CountryCode> countryCodes = response.b;
            AddressInputActivity activity = (AddressInputActivity) presenter.view;
            // Only the first country code is kept. A null or empty list leaves the activity's
            // existing countryCode unchanged and shows no error.
            if (countryCodes != null && countryCodes.size() > 0) {
                activity.countryCode = countryCodes.get(0);
            }
        } else {
            String error = NetUtilsKt.parseApiError(response).getError();
            ((EurekaBaseActivity) presenter.view).showError(error);
        }
        ((EurekaBaseActivity) presenter.view).showProgress(false);
    }
}
