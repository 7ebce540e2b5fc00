package edu.renvedex.eureka.modules.settings;

import android.os.Bundle;

import app.network.ApiEnvironment;
import app.network.NetUtilsKt;

import edu.renvedex.eureka.common.CountryCodeActivity;
import edu.renvedex.eureka.common.adapters.CountryCodeListAdapter;
import edu.renvedex.eureka.pojos.verification_phones.CountryCode;
import edu.renvedex.eureka.utils.Utils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Country picker of the address form (request 18). Unlike CountryCodeActivity it is started
 * without a list: it loads the country codes itself and lists them without dial codes. The
 * tapped country returns as "COUNTRY_CODE_OBJ" with RESULT_OK.
 */
public class CountryListActivity extends CountryCodeActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        showProgress(true);
        ApiEnvironment.getInstance().getCountryCodes(new Callback<List<CountryCode>>() {
            @Override
            public void onResponse(Call<List<CountryCode>> call, Response<List<CountryCode>> response) {
                showProgress(false);
                if (response.isSuccessful()) {
                    // A null body leaves the list empty.
                    if (response.body() != null) {
                        countryCodes = Utils.buildCountryCodeList(CountryListActivity.this, response.body());
                        recyclerView.setAdapter(new CountryCodeListAdapter(countryCodes, CountryListActivity.this, false));
                    }
                } else {
                    showError(NetUtilsKt.parseApiError(response).getError());
                }
            }

            @Override
            public void onFailure(Call<List<CountryCode>> call, Throwable t) {
                showProgress(false);
                showError(t.getLocalizedMessage());
            }
        });
    }
}
