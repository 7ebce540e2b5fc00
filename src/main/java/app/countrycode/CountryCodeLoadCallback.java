/*
 * Retrofit callback that reports a country-code list request to the CountryCodeView held in
 * CountryCodeDeps. A successful HTTP response passes its body to updateCountryCodes. Any other
 * status is parsed with NetUtilsKt.parseApiError and its error text is shown. Both callbacks hide
 * progress with showProgress(false) through a cast to EurekaBaseActivity, so the view must be that
 * activity or the cast throws ClassCastException.
 */
package app.countrycode;

import edu.renvedex.eureka.pojos.verification_phones.CountryCode;

import java.util.List;

import app.network.NetUtilsKt;
import app.ui.EurekaBaseActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CountryCodeLoadCallback implements Callback<List<CountryCode>> {

    public final CountryCodeDeps deps;

    public CountryCodeLoadCallback(CountryCodeDeps deps) {
        this.deps = deps;
    }

    @Override
    public void onResponse(Call<List<CountryCode>> call, Response<List<CountryCode>> response2) {
        if (response2.isSuccessful()) {
            deps.view.updateCountryCodes(response2.body());
        } else {
            String error = NetUtilsKt.parseApiError(response2).getError();
            deps.view.showError(error);
        }
        ((EurekaBaseActivity) deps.view).showProgress(false);
    }

    /**
     * On transport failure, progress is hidden before the error is shown; onResponse hides it
     * after updating the view.
     */
    @Override
    public void onFailure(Call<List<CountryCode>> call, Throwable throwable) {
        ((EurekaBaseActivity) deps.view).showProgress(false);
        deps.view.showError(throwable.getLocalizedMessage());
    }
}
