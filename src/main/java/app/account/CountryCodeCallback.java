/*
 * Settles ForgotPasswordViewModel.selectedCountry from a country lookup. A usable reply selects
 * its first entry, while an error reply or a failed call reports a message and falls back to
 * defaultCountry. loading is not touched.
 */
package app.account;

import edu.renvedex.eureka.pojos.error.APIError;
import edu.renvedex.eureka.pojos.verification_phones.CountryCode;

import java.util.List;

import app.network.NetUtilsKt;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public class CountryCodeCallback implements Callback<List<CountryCode>> {

    public final ForgotPasswordViewModel viewModel;

    public CountryCodeCallback(ForgotPasswordViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Call<List<CountryCode>> call, Response<List<CountryCode>> response) {
        if (response.isSuccessful()) {
            List<CountryCode> responseList = response.body();
            // A null or empty list leaves selectedCountry as it was, and it starts as
            // defaultCountry.
            if (responseList != null && !responseList.isEmpty()) {
                // Only the first match is used; any further entries are ignored.
                viewModel.selectedCountry.setValue(new CountryCode(responseList.get(0)));
            }
        } else {
            APIError error = NetUtilsKt.parseApiError(response);
            viewModel.errorMessage.setValue(error.getError());
            viewModel.selectedCountry.setValue(viewModel.defaultCountry);
        }
    }

    @Override
    public void onFailure(Call<List<CountryCode>> call, Throwable t) {
        viewModel.errorMessage.setValue(t.getLocalizedMessage());
        viewModel.selectedCountry.setValue(viewModel.defaultCountry);
    }
}
