/*
 * Delivers the country list to ForgotPasswordViewModel. Success publishes the list and marks it
 * loaded, and an error reply publishes the parsed error text; both replies, and a failed call,
 * switch loading off.
 */
package app.account;

import edu.renvedex.eureka.pojos.error.APIError;
import edu.renvedex.eureka.pojos.verification_phones.CountryCode;

import java.util.List;

import app.network.NetUtilsKt;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public class CountryCodesCallback implements Callback<List<CountryCode>> {

    public final ForgotPasswordViewModel viewModel;

    public CountryCodesCallback(ForgotPasswordViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Call<List<CountryCode>> call, Response<List<CountryCode>> response) {
        if (response.isSuccessful()) {
            // The body may be null; it is posted as is while countriesLoaded still becomes true.
            viewModel.countries.setValue(response.body());
            viewModel.countriesLoaded.setValue(true);
        } else {
            APIError error = NetUtilsKt.parseApiError(response);
            viewModel.errorMessage.setValue(error.getError());
        }

        // Placed after both branches so an error reply also clears loading.
        viewModel.loading.setValue(false);
    }

    @Override
    public void onFailure(Call<List<CountryCode>> call, Throwable t) {
        viewModel.loading.setValue(false);
        viewModel.errorMessage.setValue(t.getLocalizedMessage());
    }
}
