/*
 * On click, sends the two sharing switches to the server. Each switch becomes 1 when checked and 0
 * otherwise. Progress is shown on the helper's view, and the update is queued with a callback
 * built from that same helper.
 */
package onboarding;

import android.view.View;

import app.onboarding.callbacks.SharingPreferencesCallback;
import app.onboarding.callbacks.SharingPreferencesContext;
import edu.renvedex.eureka.modules.study.StudyOnboardingSharingPreferencesActivity;
import app.network.ApiClientFactory;
import app.network.ApiEnvironment;
import app.ui.EurekaBaseActivity;

import java.util.Objects;

public class SharingPreferencesClickListener implements View.OnClickListener {
    public final StudyOnboardingSharingPreferencesActivity activity;

    public SharingPreferencesClickListener(StudyOnboardingSharingPreferencesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int shareAnonymously = activity.share_data_anonymously_switch.isChecked() ? 1 : 0;
        int shareAll = activity.share_all_data_with_studies_switch.isChecked() ? 1 : 0;
        SharingPreferencesContext helper = activity.helper;
        ((EurekaBaseActivity) helper.view).showProgress(true);
        ApiEnvironment api = helper.preferencesService;
        SharingPreferencesCallback callback = new SharingPreferencesCallback(helper);
        // Throws NullPointerException before queueing if the helper has no preferences service,
        // with progress already shown.
        Objects.requireNonNull(api);
        ApiClientFactory.create(false, null).updateGlobalSharingPreferences(shareAnonymously, shareAll).enqueue(callback);
    }
}
