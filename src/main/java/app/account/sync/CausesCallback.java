/*
 * Handles the causes list fetched right after sign-in. On success it stores the cause ids as one
 * comma-separated string, plus a flag telling whether any cause is exclusive, and then has the
 * presenter load the profile. An error response shows the parsed API message and hides the
 * spinner; a network failure only hides the spinner.
 */
package app.account.sync;

import retrofit2.Callback;
import retrofit2.Call;
import app.network.NetUtilsKt;
import app.ui.EurekaBaseActivity;
import edu.renvedex.eureka.pojos.causes.Cause;
import edu.renvedex.eureka.pojos.error.APIError;
import edu.renvedex.eureka.utils.SharedPrefs;

import java.util.ArrayList;

import retrofit2.Response;

public class CausesCallback implements Callback<ArrayList<Cause>> {
    public final LoginPresenter presenter;

    public CausesCallback(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<ArrayList<Cause>> call, Response<ArrayList<Cause>> response) {
        if (response.isSuccessful()) {
            String causes = "";
            boolean exclusivePresent = false;
            for (Cause cause : response.body()) {
                causes += cause.getId() + ",";
                exclusivePresent = exclusivePresent || cause.getExclusive();
                // Written on every pass with the running OR, so after the loop the stored flag is
                // true if any cause was exclusive. An empty list never writes the flag at all.
                SharedPrefs.getInstance().saveBoolean(exclusivePresent, "EXCLUSIVE_CAUSE_PRESENT");
            }
            if (!causes.isEmpty()) {
                // Drops the trailing comma: ids 4 and 7 build "4,7," and "4,7" is stored. An empty
                // list stores the empty string.
                causes = causes.substring(0, causes.length() - 1);
            }
            SharedPrefs.getInstance().saveString(causes, "USER_CAUSES_IDS");

            // Continues the login chain; loadProfile shows the spinner again and takes over the
            // rest of the flow.
            presenter.loadProfile();
        } else {
            APIError error = NetUtilsKt.parseApiError(response);
            presenter.view.showError(error.getError());
            ((EurekaBaseActivity) presenter.view).showProgress(false);
        }
    }

    @Override
    public void onFailure(Call<ArrayList<Cause>> call, Throwable t) {
        ((EurekaBaseActivity) presenter.view).showProgress(false);
    }
}
