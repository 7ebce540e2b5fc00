/*
 * Handles the causes fetch started when a stored session is restored without cached cause ids. Any
 * returned ids are saved comma-joined, and a successful response always moves on to the profile
 * through a ProfileLoader that reads this object's presenter and lookup key.
 */
package app.account.sync;

import retrofit2.Callback;
import retrofit2.Call;
import app.network.ApiClientFactory;
import app.ui.EurekaBaseActivity;
import edu.renvedex.eureka.pojos.causes.Cause;
import edu.renvedex.eureka.utils.SharedPrefs;

import java.util.ArrayList;

import retrofit2.Response;

public class CausesLoader implements Callback<ArrayList<Cause>> {
    public final String lookupKey;
    public final LoginPresenter presenter;

    public CausesLoader(LoginPresenter presenter, String study_lookup) {
        this.presenter = presenter;
        this.lookupKey = study_lookup;
    }

    @Override
    public void onResponse(Call<ArrayList<Cause>> call, Response<ArrayList<Cause>> response) {
        if (response.isSuccessful()) {
            // An empty list leaves USER_CAUSES_IDS as it was, so the next continueSession fetches
            // causes again.
            if (!response.body().isEmpty()) {
                String causes = "";
                for (Cause cause : response.body()) {
                    causes += cause.getId() + ",";
                }
                // Safe to cut one character because the list was non-empty, so at least one
                // trailing comma exists.
                causes = causes.substring(0, causes.length() - 1);
                SharedPrefs.getInstance().saveString(causes, "USER_CAUSES_IDS");
            }
            // The profile is requested even when no causes came back; ProfileLoader picks the next
            // screen.
            ApiClientFactory.getApi(false, null).getProfile().enqueue(new ProfileLoader(this));
        }
    }

    @Override
    public void onFailure(Call<ArrayList<Cause>> call, Throwable t) {
        // A silent presenter never showed the spinner, so it is not touched here.
        if (!presenter.silent) {
            ((EurekaBaseActivity) presenter.view).showProgress(false);
        }
    }
}
