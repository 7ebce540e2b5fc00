/*
 * Retrofit callback that CountryCodeDeps.getCountryCodesFromApi hands to
 * ApiEnvironment.getCountryCode. A successful HTTP response passes its body to showCountryCodes. A
 * non-success status, parsed with NetUtilsKt.parseApiError, and a transport failure both show an
 * error and then call hideLoading. hideLoading is not called on the success path.
 */
package app.countrycode;

import edu.renvedex.eureka.pojos.verification_phones.CountryCode;

import java.util.List;

import app.network.NetUtilsKt;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CountryCodeRetryCallback implements Callback<List<CountryCode>> {
    public final CountryCodeDeps deps;

    public CountryCodeRetryCallback(CountryCodeDeps deps) {
        this.deps = deps;
    }

    @Override
    public void onResponse(Call<List<CountryCode>> call, Response<List<CountryCode>> response2) {
        if (response2.isSuccessful()) {
            deps.view.showCountryCodes(response2.body());
        } else {
            String error = NetUtilsKt.parseApiError(response2).getError();
            deps.view.showError(error);
            deps.view.hideLoading();
        }
    }

    @Override
    public void onFailure(Call<List<CountryCode>> call, Throwable throwable) {
        deps.view.showError(throwable.getLocalizedMessage());
        deps.view.hideLoading();
    }
}
