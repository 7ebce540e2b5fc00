/*
 * Handles the response to a sharing preferences request during study onboarding. Progress is
 * hidden first. On success the body's anonymous identity and share data flags are stored under
 * "anonym_identity" and "share_data", and the StudyOnboardingSharingPreferencesActivity finishes.
 * An error response shows the parsed API error and leaves the screen open.
 */
package app.onboarding.callbacks;

import retrofit2.Response;
import retrofit2.Callback;
import retrofit2.Call;
import android.app.Activity;

import edu.renvedex.eureka.modules.study.StudyOnboardingSharingPreferencesActivity;
import edu.renvedex.eureka.pojos.error.APIError;
import edu.renvedex.eureka.pojos.globalsharingpreferences.GlobalSharingPreferences;
import edu.renvedex.eureka.utils.SharedPrefs;
import app.network.NetUtilsKt;
import app.ui.EurekaBaseActivity;

public class SharingPreferencesCallback implements Callback<GlobalSharingPreferences> {

    /**
     * Its view must be the sharing preferences activity for the success path and an
     * EurekaBaseActivity for progress and errors.
     */
    public final SharingPreferencesContext context;

    public SharingPreferencesCallback(SharingPreferencesContext context) {
        this.context = context;
    }

    @Override
    public void onResponse(Call<GlobalSharingPreferences> call, Response<GlobalSharingPreferences> response) {
        ((EurekaBaseActivity) context.view).showProgress(false);
        if (response.isSuccessful()) {
            GlobalSharingPreferences preferences = response.body();
            Activity activity = (StudyOnboardingSharingPreferencesActivity) context.view;
            // The stored flags come from the server's body, so the local values match what the
            // server returned.
            SharedPrefs.getInstance().saveBoolean(preferences.getAnonymIdentity(), "anonym_identity");
            SharedPrefs.getInstance().saveBoolean(preferences.getShareData(), "share_data");
            // The screen finishes only after both flags are saved.
            activity.finish();
        } else {
            APIError error = NetUtilsKt.parseApiError(response);
            ((EurekaBaseActivity) context.view).showError(error.getError());
        }
    }

    /**
     * Failure hides progress and shows the error message, and the screen stays open.
     */
    @Override
    public void onFailure(Call<GlobalSharingPreferences> call, Throwable t) {
        ((EurekaBaseActivity) context.view).showProgress(false);
        ((EurekaBaseActivity) context.view).showError(t.getMessage());
    }
}
