/*
 * Handles the country code list on the address screen in one of two modes chosen at construction.
 * With showPicker set, it builds a display list with Utils.buildCountryCodeList and opens
 * CountryCodeActivity with codes hidden. Otherwise it sets the activity's countryCode to the entry
 * whose name equals the address' country. Progress is hidden on every outcome.
 */
package app.api.callbacks;

import android.content.Intent;

import app.network.NetUtilsKt;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import edu.renvedex.eureka.common.CountryCodeActivity;
import edu.renvedex.eureka.modules.settings.AddressInputActivity;
import edu.renvedex.eureka.pojos.verification_phones.CountryCode;
import edu.renvedex.eureka.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class CountryCodesCallback implements Callback<List<CountryCode>> {
    public final AddressListLoader holder;
    public final boolean showPicker;

    public CountryCodesCallback(AddressListLoader holder, boolean showPicker) {
        this.holder = holder;
        this.showPicker = showPicker;
    }

    @Override
    public void onResponse(Call<List<CountryCode>> call, Response<List<CountryCode>> response) {
        if (response.isSuccessful()) {
            List<CountryCode> codes = response.body();
            AddressInputActivity activity = (AddressInputActivity) holder.view;
            if (codes != null) {
                if (showPicker) {
                    ArrayList<CountryCode> list = Utils.buildCountryCodeList(activity, codes);
                    Intent intent = new Intent(activity, CountryCodeActivity.class);
                    intent.putParcelableArrayListExtra("COUNTRY_CODE_LIST_OBJ", list);
                    intent.putExtra("COUNTRY_SHOW_CODE", false);
                    // The picker's choice comes back to onActivityResult with request code 18.
                    activity.startActivityForResult(intent, 18);
                } else {
                    // Pick the code whose name matches the address' country
                    for (CountryCode code : codes) {
                        // The loop does not stop at a match, so with duplicate names the last
                        // matching entry wins, and with no match countryCode keeps its previous
                        // value. Each match is copied through the CountryCode copy constructor.
                        if (code.getName().equals(activity.address.getCountry())) {
                            activity.countryCode = new CountryCode(code);
                        }
                    }
                }
            }
        } else {
            String dictionaryKey = NetUtilsKt.parseApiError(response).getError();
            holder.view.showError(dictionaryKey);
        }
        holder.view.showProgress(false);
    }

    @Override
    public void onFailure(Call<List<CountryCode>> call, Throwable t) {
        holder.view.showProgress(false);
        holder.view.showError(t.getLocalizedMessage());
    }
}
