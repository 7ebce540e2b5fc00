package app.api.callbacks;

import android.app.Activity;
import android.content.Intent;

import app.network.NetUtilsKt;
import app.ui.EurekaBaseActivity;
import edu.renvedex.eureka.modules.settings.EditNotificationsActivity;
import edu.renvedex.eureka.pojos.GlobalNotifications;
import edu.renvedex.eureka.utils.SharedPrefs;
import app.network2.a_2;
import app.network2.b_2;
import app.network2.q_2;

public class NotificationSettingsCallback implements b_2<GlobalNotifications> {

    public final NotificationSettingsBinding holder;

    public NotificationSettingsCallback(NotificationSettingsBinding holder){
        this.holder = holder;
    }

    @Override
    public void onResponse(a_2<GlobalNotifications> call, q_2<GlobalNotifications> response) {
        ((EurekaBaseActivity) holder.view).showProgress(false);
        // Progress was hidden above, before this branch, so both outcomes leave it off.
        if (response.b()){
            GlobalNotifications notifications = response.b;
            EditNotificationsActivity activity = (EditNotificationsActivity) holder.view;
            // Both flags are stored as "1" for true and "0" for false. The value is the first
            // argument and the key the second.
            SharedPrefs.getInstance()
                    .saveString(notifications.getAllowNewFeaturesNotifications().booleanValue() ? "1" : "0",
                    "ALLOW_NEW_FEATURES_NOTIFICATIONS");
            SharedPrefs.getInstance()
                    .saveString(!notifications.getAllowNewStudiesNotifications().booleanValue() ? "0" : "1",
                    "ALLOW_NEW_STUDIES_NOTIFICATIONS");
            // The profile reload broadcast is sent only when neither skipProfileReload nor
            // startedForResult is set. A caller that started this screen for a result gets
            // RESULT_OK instead.
            if (!activity.skipProfileReload && !activity.startedForResult) {
                Intent intent = new Intent("reload-profile-settings");
                intent.putExtra("PROFILE_OBJ", activity.profile);
                y0.a_2.a(activity).c(intent);
            }
            if (activity.startedForResult) {
                activity.setResult(Activity.RESULT_OK);
            }
            // The screen closes after every successful response. On an error it stays open.
            activity.finish();
        } else {
            // If parsing the error body throws, that exception's message is shown instead.
            try {
                String error = NetUtilsKt.parseApiError(response).getError();
                ((EurekaBaseActivity) holder.view).showError(error);
            } catch (Exception ex) {
                ((EurekaBaseActivity) holder.view).showError(ex.getMessage());
            }
        }
    }

    @Override
    public void onFailure(a_2<GlobalNotifications> call, Throwable t) {
        ((EurekaBaseActivity) holder.view).showProgress(false);
        ((EurekaBaseActivity) holder.view).showError(t.getLocalizedMessage());

    }
}
