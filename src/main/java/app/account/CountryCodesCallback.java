package app.account;

import edu.renvedex.eureka.pojos.error.APIError;
import edu.renvedex.eureka.pojos.verification_phones.CountryCode;

import java.util.List;

import app.network.NetUtilsKt;

import app.network2.Response2;
import app.network2.RetrofitCall;
import app.network2.RetrofitCallback;

/**
 * Fills the country list for the picker.
 */
public class CountryCodesCallback implements RetrofitCallback<List<CountryCode>> {

    public final ForgotPasswordViewModel viewModel;

    public CountryCodesCallback(ForgotPasswordViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(RetrofitCall<List<CountryCode>> call, Response2<List<CountryCode>> response) {
        if (response.isSuccessful()) {
            // The list is passed in before countriesLoaded, so anything reacting to that flag can
            // read it.
            viewModel.countries.j(response.body);
            viewModel.countriesLoaded.j(true);
        } else {
            APIError error = NetUtilsKt.parseApiError(response);
            viewModel.errorMessage.j(error.getError());
        }

        // Runs on both success and error, so loading is always cleared.
        viewModel.loading.j(false);
    }

    @Override
    public void onFailure(RetrofitCall<List<CountryCode>> call, Throwable t) {
        viewModel.loading.j(false);
        viewModel.errorMessage.j(t.getLocalizedMessage());
    }
}
