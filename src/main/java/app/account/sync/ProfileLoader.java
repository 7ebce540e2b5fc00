/*
 * Finishes the session-restore chain started by CausesLoader. It caches the profile's id, names
 * and contact, tags crash reports with the user, and then either loads the referral as a signed-in
 * user or selects no study. Non-success responses are routed into onFailure, which loads the
 * referral as a signed-out user or shows study detail with nothing.
 */
package app.account.sync;

import retrofit2.Callback;
import retrofit2.Call;
import app.ui.EurekaBaseActivity;
import edu.renvedex.eureka.pojos.users.profile.Profile;
import edu.renvedex.eureka.utils.SharedPrefs;

import retrofit2.Response;

public class ProfileLoader implements Callback<Profile> {
    public final CausesLoader loader;

    public ProfileLoader(CausesLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onResponse(Call<Profile> call, Response<Profile> response) {
        // An error response continues the same way as a failure.
        if (response.isSuccessful()) {
            Profile profile = response.body();
            SharedPrefs.getInstance().saveString(String.valueOf(profile.getUserId()), "USER_ID");
            SharedPrefs.getInstance().saveString(profile.getFirstName(), "USER_FIRST_NAME");
            SharedPrefs.getInstance().saveString(profile.getLastName(), "USER_LAST_NAME");
            // Prefers the email; a null or empty email falls back to the phone number.
            String emailPhone = profile.getEmail() != null && !profile.getEmail().isEmpty() ? profile.getEmail() : profile.getPhoneNumber();
            SharedPrefs.getInstance().saveString(emailPhone, "USER_EMAIL_PHONE");

            // Placed after the USER_ID save so the crash reporter gets this profile's id.
            loader.presenter.setCrashlyticsUser();

            if (loader.lookupKey != null) {
                loader.presenter.loadReferral(loader.lookupKey, true);
            } else {
                if (!loader.presenter.silent) {
                    ((EurekaBaseActivity) loader.presenter.view).showProgress(false);
                }
                loader.presenter.view.onStudySelected(null);
            }
        } else {
            // The synthetic exception carries the status, for example "HTTP 500".
            onFailure(call, new Exception("HTTP " + response.code()));
        }
    }

    @Override
    public void onFailure(Call<Profile> call, Throwable t) {
        // With a lookup key, quitlog false shows the referral as study detail instead of selecting
        // it.
        if (loader.lookupKey != null) {
            loader.presenter.loadReferral(loader.lookupKey, false);
        } else {
            if (!loader.presenter.silent) {
                ((EurekaBaseActivity) loader.presenter.view).showProgress(false);
            }
            loader.presenter.view.showStudyDetail(null);
        }
    }
}
