/*
 * Completes an edit of notification settings once the server returns the saved settings. The two
 * flags are mirrored into SharedPrefs as "1" or "0" strings. A local broadcast asks listeners to
 * reload profile settings unless onboardingPushEnabled or evisitPushEnabled is set, and the
 * activity then closes. HTTP errors and failures keep the activity open and show an error.
 */
package app.api.callbacks;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.app.Activity;
import android.content.Intent;

import app.network.NetUtilsKt;
import app.ui.EurekaBaseActivity;
import edu.renvedex.eureka.modules.settings.EditNotificationsActivity;
import edu.renvedex.eureka.pojos.GlobalNotifications;
import edu.renvedex.eureka.utils.SharedPrefs;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationSettingsCallback implements Callback<GlobalNotifications> {

    /**
     * The holder's view is cast to EurekaBaseActivity on every path and to
     * EditNotificationsActivity on success.
     */
    public final NotificationSettingsBinding holder;

    public NotificationSettingsCallback(NotificationSettingsBinding holder){
        this.holder = holder;
    }

    @Override
    public void onResponse(Call<GlobalNotifications> call, Response<GlobalNotifications> response) {
        ((EurekaBaseActivity) holder.view).showProgress(false);
        if (response.isSuccessful()){
            GlobalNotifications notifications = response.body();
            EditNotificationsActivity activity = (EditNotificationsActivity) holder.view;
            // Stores true as "1" and false as "0". The value is the first argument and the key the
            // second.
            SharedPrefs.getInstance()
                    .saveString(notifications.getAllowNewFeaturesNotifications().booleanValue() ? "1" : "0",
                    "ALLOW_NEW_FEATURES_NOTIFICATIONS");
            // The negated condition gives the same mapping as above: true becomes "1" and false
            // becomes "0".
            SharedPrefs.getInstance()
                    .saveString(!notifications.getAllowNewStudiesNotifications().booleanValue() ? "0" : "1",
                    "ALLOW_NEW_STUDIES_NOTIFICATIONS");
            // The broadcast is sent only when both flags are false. It carries activity.profile
            // under "PROFILE_OBJ" and goes through LocalBroadcastManager, so only receivers in
            // this process get it.
            if (!activity.onboardingPushEnabled && !activity.evisitPushEnabled) {
                Intent intent = new Intent("reload-profile-settings");
                intent.putExtra("PROFILE_OBJ", activity.profile);
                LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
            }
            // RESULT_OK is set before finish so the caller receives it. When the flag is off, the
            // activity finishes without setting a result here.
            if (activity.evisitPushEnabled) {
                activity.setResult(Activity.RESULT_OK);
            }
            // Every successful response closes the activity, whichever flags are set.
            activity.finish();
        } else {
            try {
                // If the error body cannot be parsed, the exception's message is shown instead.
                String error = NetUtilsKt.parseApiError(response).getError();
                ((EurekaBaseActivity) holder.view).showError(error);
            } catch (Exception ex) {
                ((EurekaBaseActivity) holder.view).showError(ex.getMessage());
            }
        }
    }

    @Override
    public void onFailure(Call<GlobalNotifications> call, Throwable t) {
        ((EurekaBaseActivity) holder.view).showProgress(false);
        ((EurekaBaseActivity) holder.view).showError(t.getLocalizedMessage());

    }
}
