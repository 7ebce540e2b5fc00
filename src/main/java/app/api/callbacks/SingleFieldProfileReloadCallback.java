/*
 * Ends a profile edit once the fresh profile arrives. On success it broadcasts
 * "reload-profile-settings" locally with the profile as PROFILE_OBJ and the activity's inputCode
 * as ACTION_SETTINGS, then closes the editor unless its actionType is EDIT_PHONE; state.view must
 * be an EditSingleFieldActivity there. Progress is hidden on every path, including a network
 * failure.
 */
package app.api.callbacks;

import android.content.Intent;

import edu.renvedex.eureka.modules.settings.EditSingleFieldActivity;
import edu.renvedex.eureka.pojos.error.APIError;
import edu.renvedex.eureka.pojos.users.profile.Profile;
import edu.renvedex.eureka.utils.SettingsActions;
import app.ui.EurekaBaseActivity;
import app.network.NetUtilsKt;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SingleFieldProfileReloadCallback implements Callback<Profile> {

    public final ProfileUpdatePresenter state;

    public SingleFieldProfileReloadCallback(ProfileUpdatePresenter state) {
        this.state = state;
    }

    @Override
    public void onFailure(Call<Profile> call, Throwable t) {
        ((EurekaBaseActivity) state.view).showProgress(false);
        ((EurekaBaseActivity) state.view).showError(t.getLocalizedMessage());
    }

    @Override
    public void onResponse(Call<Profile> call, Response<Profile> response) {
        if (response.isSuccessful()) {
            // A successful reply with no body broadcasts a null PROFILE_OBJ.
            Profile profile = response.body();
            EditSingleFieldActivity activity = (EditSingleFieldActivity) state.view;
            Intent intent = new Intent("reload-profile-settings");
            intent.putExtra("PROFILE_OBJ", profile);
            intent.putExtra("ACTION_SETTINGS", activity.inputCode);
            // Sent before the close check, so listeners receive the profile whether or not the
            // editor stays open.
            LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
            // The phone editor stays open after saving
            if (activity.actionType != SettingsActions.EDIT_PHONE) {
                activity.finish();
            }
        } else {
            APIError error = NetUtilsKt.parseApiError(response);
            ((EurekaBaseActivity) state.view).showError(error.getError());
        }
        ((EurekaBaseActivity) state.view).showProgress(false);
    }
}
