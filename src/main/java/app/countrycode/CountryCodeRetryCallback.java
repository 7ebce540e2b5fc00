package app.countrycode;

import edu.renvedex.eureka.pojos.verification_phones.CountryCode;

import java.util.List;

import app.network.NetUtilsKt;

import app.network2.a_2;
import app.network2.b_2;
import app.network2.q_2;

/**
 * Handler for a repeated country-code request. It calls showCountryCodes rather than
 * updateCountryCodes and never touches progress.
 */
public class CountryCodeRetryCallback implements b_2<List<CountryCode>> {
    public final CountryCodeDeps deps;

    public CountryCodeRetryCallback(CountryCodeDeps deps) {
        this.deps = deps;
    }

    @Override
    public void onResponse(a_2<List<CountryCode>> call, q_2<List<CountryCode>> response2) {
        if (response2.b()) {
            deps.view.showCountryCodes(response2.b);
        } else {
            // hideLoading runs only on the error and failure paths.
            String error = NetUtilsKt.parseApiError(response2).getError();
            deps.view.showError(error);
            deps.view.hideLoading();
        }
    }

    @Override
    public void onFailure(a_2<List<CountryCode>> call, Throwable throwable) {
        deps.view.showError(throwable.getLocalizedMessage());
        deps.view.hideLoading();
    }
}
