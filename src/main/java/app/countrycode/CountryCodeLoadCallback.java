package app.countrycode;

import edu.renvedex.eureka.pojos.verification_phones.CountryCode;

import java.util.List;

import app.network.NetUtilsKt;
import app.ui.EurekaBaseActivity;

import app.network2.a_2;
import app.network2.b_2;
import app.network2.q_2;

/**
 * Completion handler for the country-code load. deps.view must be an EurekaBaseActivity, because
 * both paths cast it to hide progress.
 */
public class CountryCodeLoadCallback implements b_2<List<CountryCode>> {

    public final CountryCodeDeps deps;

    public CountryCodeLoadCallback(CountryCodeDeps deps) {
        this.deps = deps;
    }

    @Override
    public void onResponse(a_2<List<CountryCode>> call, q_2<List<CountryCode>> response2) {
        // Progress is hidden only after the list or the error has been handed to the view.
        if (response2.b()) {
            deps.view.updateCountryCodes(response2.b);
        } else {
            String error = NetUtilsKt.parseApiError(response2).getError();
            deps.view.showError(error);
        }
        ((EurekaBaseActivity) deps.view).showProgress(false);
    }

    @Override
    public void onFailure(a_2<List<CountryCode>> call, Throwable throwable) {
        ((EurekaBaseActivity) deps.view).showProgress(false);
        // getLocalizedMessage may return null, which is passed to showError unchanged.
        deps.view.showError(throwable.getLocalizedMessage());
    }
}
