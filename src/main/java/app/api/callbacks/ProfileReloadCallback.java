/*
 * Publishes a freshly loaded profile to the settings screens. On success it sends a local
 * "reload-profile-settings" broadcast carrying the profile and the edit screen's inputCode, then
 * closes EditPhoneActivity only when finishOnSuccess is set. Progress is hidden on every outcome,
 * and an error response shows the parsed error key.
 */
package app.api.callbacks;

import android.content.Intent;

import app.network.NetUtilsKt;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import edu.renvedex.eureka.modules.settings.EditPhoneActivity;
import edu.renvedex.eureka.pojos.users.profile.Profile;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class ProfileReloadCallback implements Callback<Profile> {
    public final PhoneUpdater holder;
    public final boolean finishOnSuccess;

    public ProfileReloadCallback(PhoneUpdater holder, boolean finishOnSuccess) {
        this.holder = holder;
        this.finishOnSuccess = finishOnSuccess;
    }

    @Override
    public void onResponse(Call<Profile> call, Response<Profile> response) {
        if (response.isSuccessful()) {
            Profile profile = response.body();
            EditPhoneActivity activity = (EditPhoneActivity) holder.view;
            Intent intent = new Intent("reload-profile-settings");
            intent.putExtra("PROFILE_OBJ", profile);
            // holder.view must be an EditPhoneActivity, since inputCode is read from it even when
            // finishOnSuccess is false.
            intent.putExtra("ACTION_SETTINGS", activity.inputCode);
            LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
            if (finishOnSuccess) {
                // With finishOnSuccess false, as in updatePhone's reload, the activity stays open
                // for the security code screen's result.
                activity.finish();
            }
        } else {
            String dictionaryKey = NetUtilsKt.parseApiError(response).getError();
            holder.view.showError(dictionaryKey);
        }
        holder.view.showProgress(false);
    }

    @Override
    public void onFailure(Call<Profile> call, Throwable t) {
        holder.view.showProgress(false);
        holder.view.showError(t.getLocalizedMessage());
    }
}
