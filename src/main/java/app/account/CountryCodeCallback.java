package app.account;

import edu.renvedex.eureka.pojos.error.APIError;
import edu.renvedex.eureka.pojos.verification_phones.CountryCode;

import java.util.List;

import app.network.NetUtilsKt;

import app.network2.Response2;
import app.network2.RetrofitCall;
import app.network2.RetrofitCallback;

/**
 * Resolves one country for selectedCountry. It does not touch loading.
 */
public class CountryCodeCallback implements RetrofitCallback<List<CountryCode>> {

    public final ForgotPasswordViewModel viewModel;

    public CountryCodeCallback(ForgotPasswordViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(RetrofitCall<List<CountryCode>> call, Response2<List<CountryCode>> response) {
        if (response.isSuccessful()) {
            List<CountryCode> responseList = response.body;
            // A null or empty list keeps the current selection. Otherwise a copy of the first
            // entry is used.
            if (responseList != null && !responseList.isEmpty()) {
                viewModel.selectedCountry.j(new CountryCode(responseList.get(0)));
            }
        } else {
            APIError error = NetUtilsKt.parseApiError(response);
            viewModel.errorMessage.j(error.getError());
            // On an error or a failure the selection falls back to defaultCountry.
            viewModel.selectedCountry.j(viewModel.defaultCountry);
        }
    }

    @Override
    public void onFailure(RetrofitCall<List<CountryCode>> call, Throwable t) {
        viewModel.errorMessage.j(t.getLocalizedMessage());
        viewModel.selectedCountry.j(viewModel.defaultCountry);
    }
}
