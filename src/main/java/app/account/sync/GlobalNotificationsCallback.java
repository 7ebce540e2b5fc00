/*
 * Stores the user's two global notification settings when a fetch for them succeeds. The lookup
 * key only decides whether the response hides the spinner, and a network failure always hides it.
 */
package app.account.sync;

import retrofit2.Callback;
import retrofit2.Call;
import edu.renvedex.eureka.pojos.GlobalNotifications;
import edu.renvedex.eureka.utils.SharedPrefs;

import app.ui.EurekaBaseActivity;

import retrofit2.Response;

public class GlobalNotificationsCallback implements Callback<GlobalNotifications> {
    public final String lookupKey;
    public final LoginPresenter presenter;

    public GlobalNotificationsCallback(LoginPresenter presenter, String study_lookup) {
        this.presenter = presenter;
        this.lookupKey = study_lookup;
    }

    @Override
    public void onResponse(Call<GlobalNotifications> call, Response<GlobalNotifications> response) {
        // With no lookup key the spinner is hidden as soon as any response arrives, successful or
        // not.
        if (lookupKey == null) {
            ((EurekaBaseActivity) presenter.view).showProgress(false);
        }

        if (response.isSuccessful()) {
            GlobalNotifications fields = response.body();

            // The booleans are saved as the strings "1" and "0", not as boolean prefs; readers of
            // these keys must parse them that way.
            String notifsValue = fields.getAllowNewFeaturesNotifications() ? "1" : "0";
            String notifsValue2 = fields.getAllowNewStudiesNotifications() ? "1" : "0";

            SharedPrefs.getInstance().saveString(notifsValue, "ALLOW_NEW_FEATURES_NOTIFICATIONS");
            SharedPrefs.getInstance().saveString(notifsValue2, "ALLOW_NEW_STUDIES_NOTIFICATIONS");
        }
    }

    @Override
    public void onFailure(Call<GlobalNotifications> call, Throwable t) {
        ((EurekaBaseActivity) presenter.view).showProgress(false);
    }
}
