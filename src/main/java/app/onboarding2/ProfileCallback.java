/*
 * Handles a profile update reply on the phone verification screen. A success broadcasts the new
 * profile within the app through LocalBroadcastManager, and an error reply shows the parsed API
 * message. Progress is hidden in every outcome, and a failure also shows the throwable's message.
 */
package app.onboarding2;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import edu.renvedex.eureka.modules.onboarding.OnboardingPhoneVerificationActivity;
import edu.renvedex.eureka.pojos.users.profile.Profile;

import app.network.NetUtilsKt;
import app.ui.EurekaBaseActivity;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileCallback implements Callback<Profile> {
    public final PhoneVerificationNavigator holder;

    public ProfileCallback(PhoneVerificationNavigator holder) {
        this.holder = holder;
    }

    @Override
    public void onResponse(Call<Profile> call, Response<Profile> response) {
        if (response.isSuccessful()) {
            Profile profile = response.body();
            OnboardingPhoneVerificationActivity activity = (OnboardingPhoneVerificationActivity) holder.activity;
            // let the settings screens reload the updated profile
            Intent intent = new Intent("reload-profile-settings");
            intent.putExtra("PROFILE_OBJ", profile);
            LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
        } else {
            String error = NetUtilsKt.parseApiError(response).getError();
            ((OnboardingPhoneVerificationActivity) holder.activity).showError(error);
        }

        ((EurekaBaseActivity) holder.activity).showProgress(false);
    }

    @Override
    public void onFailure(Call<Profile> call, Throwable t) {
        ((EurekaBaseActivity) holder.activity).showProgress(false);
        ((OnboardingPhoneVerificationActivity) holder.activity).showError(t.getLocalizedMessage());
    }
}
