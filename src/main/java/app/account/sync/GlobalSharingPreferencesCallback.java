package app.account.sync;

import edu.renvedex.eureka.pojos.globalsharingpreferences.GlobalSharingPreferences;
import edu.renvedex.eureka.utils.SharedPrefs;

import app.ui.EurekaBaseActivity;

import app.network2.q_2;

/**
 * Stores the anonymity and data-sharing flags; error responses leave the stored values unchanged.
 */
public class GlobalSharingPreferencesCallback implements zf.b_2<GlobalSharingPreferences> {
    public final String lookupKey;
    public final LoginPresenter presenter;

    public GlobalSharingPreferencesCallback(LoginPresenter presenter, String study_lookup) {
        this.presenter = presenter;
        this.lookupKey = study_lookup;
    }

    @Override
    public void onResponse(zf.a_2<GlobalSharingPreferences> call, q_2<GlobalSharingPreferences> response) {
        // With a lookup key, the referral flow controls the progress indicator.
        if (lookupKey == null) {
            ((EurekaBaseActivity) presenter.view).showProgress(false);
        }

        if (response.b()) {
            SharedPrefs.getInstance().saveBoolean(response.b.getAnonymIdentity(), "anonym_identity");
            SharedPrefs.getInstance().saveBoolean(response.b.getShareData(), "share_data");
        }
    }

    /**
     * A failure hides progress even when a lookup key is set.
     */
    @Override
    public void onFailure(zf.a_2<GlobalSharingPreferences> call, Throwable t) {
        ((EurekaBaseActivity) presenter.view).showProgress(false);
    }
}
