/*
 * Caches the user's global sharing preferences, anonymous identity and data sharing, after
 * continueSession requests them. It hides the spinner on any response when the lookup key is null,
 * and on every network failure.
 */
package app.account.sync;

import retrofit2.Callback;
import retrofit2.Call;
import edu.renvedex.eureka.pojos.globalsharingpreferences.GlobalSharingPreferences;
import edu.renvedex.eureka.utils.SharedPrefs;

import app.ui.EurekaBaseActivity;

import retrofit2.Response;

public class GlobalSharingPreferencesCallback implements Callback<GlobalSharingPreferences> {
    public final String lookupKey;
    public final LoginPresenter presenter;

    public GlobalSharingPreferencesCallback(LoginPresenter presenter, String study_lookup) {
        this.presenter = presenter;
        this.lookupKey = study_lookup;
    }

    @Override
    public void onResponse(Call<GlobalSharingPreferences> call, Response<GlobalSharingPreferences> response) {
        // Pairs with continueSession, which shows the spinner whenever the lookup key is null;
        // this is the matching hide for that case.
        if (lookupKey == null) {
            ((EurekaBaseActivity) presenter.view).showProgress(false);
        }

        if (response.isSuccessful()) {
            // Saved under lowercase keys, unlike most other prefs in this flow.
            SharedPrefs.getInstance().saveBoolean(response.body().getAnonymIdentity(), "anonym_identity");
            SharedPrefs.getInstance().saveBoolean(response.body().getShareData(), "share_data");
        }
    }

    @Override
    public void onFailure(Call<GlobalSharingPreferences> call, Throwable t) {
        ((EurekaBaseActivity) presenter.view).showProgress(false);
    }
}
