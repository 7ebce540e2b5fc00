/*
 * Handles the reply to saving the two sharing flags for GlobalSharingDeps.view. Progress is hidden
 * before the reply is examined. On success the anonym_identity and share_data values are stored in
 * SharedPrefs and the screen closes, after broadcasting "reload-profile-settings" with the
 * activity's profile unless it is onboarding; otherwise the parsed API error is shown.
 */
package app.api.callbacks;

import android.content.Intent;

import edu.renvedex.eureka.modules.settings.EditSharingActivity;
import edu.renvedex.eureka.pojos.error.APIError;
import edu.renvedex.eureka.pojos.globalsharingpreferences.GlobalSharingPreferences;
import edu.renvedex.eureka.utils.SharedPrefs;
import app.ui.EurekaBaseActivity;
import app.network.NetUtilsKt;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GlobalSharingCallback implements Callback<GlobalSharingPreferences> {

    public final GlobalSharingDeps state;

    public GlobalSharingCallback(GlobalSharingDeps state) {
        this.state = state;
    }

    @Override
    public void onFailure(Call<GlobalSharingPreferences> call, Throwable t) {
        ((EurekaBaseActivity) state.view).showProgress(false);
        ((EurekaBaseActivity) state.view).showError(t.getLocalizedMessage());
    }

    @Override
    public void onResponse(Call<GlobalSharingPreferences> call, Response<GlobalSharingPreferences> response) {
        ((EurekaBaseActivity) state.view).showProgress(false);
        if (response.isSuccessful()) {
            GlobalSharingPreferences preferences = response.body();
            EditSharingActivity activity = (EditSharingActivity) state.view;
            SharedPrefs.getInstance().saveBoolean(preferences.getAnonymIdentity(), "anonym_identity");
            SharedPrefs.getInstance().saveBoolean(preferences.getShareData(), "share_data");
            // During onboarding no reload is broadcast, but the screen still closes.
            if (!activity.onboardingSharing) {
                Intent intent = new Intent("reload-profile-settings");
                intent.putExtra("PROFILE_OBJ", activity.profile);
                LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
            }
            activity.finish();
        } else {
            // If parseApiError itself throws, that exception's message is shown instead, so a
            // parse failure does not escape onResponse.
            try {
                APIError error = NetUtilsKt.parseApiError(response);
                ((EurekaBaseActivity) state.view).showError(error.getError());
            } catch (Exception e) {
                ((EurekaBaseActivity) state.view).showError(e.getMessage());
            }
        }
    }
}
