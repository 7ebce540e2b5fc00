/*
 * Changes the user's phone number and then leads into verification. updatePhone sends the number
 * with the code and a fixed 0. On success it starts a profile reload that keeps the screen open
 * and launches the security code screen. getProfile runs a second reload that closes the screen.
 * Both reloads go through ProfileReloadCallback, which uses this object's view.
 */
package app.api.callbacks;

import android.content.Intent;

import androidx.activity.ComponentActivity;

import app.network.ApiClientFactory;
import app.network.NetUtilsKt;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import views.PhoneView;
import edu.renvedex.eureka.modules.onboarding.OnboardingSecurityCodeActivity;
import edu.renvedex.eureka.modules.settings.EditPhoneActivity;
import edu.renvedex.eureka.pojos.users.profile.Profile;
import edu.renvedex.eureka.utils.SharedPrefs;

import app.network.ApiEnvironment;

public class PhoneUpdater {
    public PhoneView view;
    public ApiEnvironment repository;

    public PhoneUpdater(PhoneView view, ApiEnvironment repository) {
        this.view = view;
        this.repository = repository;
    }

    public void updatePhone(String phone, String code) {
        view.showProgress(true);
        ApiClientFactory.createApi(false, null).updatePhone(phone, 0, code).enqueue(
                new Callback<Profile>() {
                    @Override
                    public void onResponse(Call<Profile> call, Response<Profile> response) {
                        if (response.isSuccessful()) {
                            // The reload is only enqueued, so its broadcast may arrive before or
                            // after the security code screen opens, and progress stays on until
                            // that callback hides it.
                            repository.getProfile(new ProfileReloadCallback(PhoneUpdater.this, false));
                            // The new number is stored in SharedPrefs under
                            // "SIGN_UP_MOBILE_NUMBER" whether or not the reload succeeds.
                            SharedPrefs.getInstance().saveString(phone, "SIGN_UP_MOBILE_NUMBER");
                            // show Verification Code screen
                            ComponentActivity activity = (EditPhoneActivity) view;
                            Intent intent = new Intent(activity, OnboardingSecurityCodeActivity.class);
                            intent.putExtra("IS_VERIFICATION_CODE_FLOW_MANDATORY", true);
                            // Request code 16 comes back through onActivityResult, and the cast
                            // requires view to be an EditPhoneActivity.
                            activity.startActivityForResult(intent, 16);
                        } else {
                            view.showProgress(false);
                            String dictionaryKey = NetUtilsKt.parseApiError(response).getError();
                            view.showError(dictionaryKey);
                        }
                    }

                    @Override
                    public void onFailure(Call<Profile> call, Throwable t) {
                        view.showProgress(false);
                        view.showError(t.getLocalizedMessage());
                    }
                }
        );
    }

    /**
     * Reloads the profile once the new number is verified; ProfileReloadCallback broadcasts it to
     * the settings list and closes the screen.
     */
    public void getProfile() {
        view.showProgress(true);
        repository.getProfile(new ProfileReloadCallback(this, true));
    }
}
