/*
 * Applies the user's profile to the profile screen. It sets the fragment's profile, saves the
 * name, numeric id and contact to shared preferences, tags crash reports with the stored id, and
 * writes the full name into the header if the fragment is attached. An unverified phone number
 * makes the listener retry. HTTP errors go to the listener if there is one, and transport failures
 * only hide the progress indicator.
 */
package app.callbacks;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.network.NetUtilsKt;
import edu.renvedex.eureka.R;
import edu.renvedex.eureka.modules.home.ProfileFragment;
import edu.renvedex.eureka.pojos.error.APIError;
import edu.renvedex.eureka.pojos.users.profile.Profile;
import edu.renvedex.eureka.utils.SharedPrefs;

public class ProfileCallback implements Callback<Profile> {

  public final ProfileMeasurementsLoader owner;

  public ProfileCallback(ProfileMeasurementsLoader owner) {
    this.owner = owner;
  }

  @Override
  public void onResponse(Call<Profile> call, Response<Profile> response) {
    ((ProfileFragment) owner.view).showProgress(false);
    if (response.isSuccessful() && response.body() != null) {
      Profile profile = response.body();
      ProfileFragment fragment = (ProfileFragment) owner.view;
      fragment.profile = profile;
      SharedPrefs.getInstance().saveString(profile.getFirstName(), "USER_FIRST_NAME");
      SharedPrefs.getInstance().saveString(String.valueOf(profile.getUserId()), "USER_ID");
      SharedPrefs.getInstance().saveString(profile.getFirstName(), "USER_FIRST_NAME");
      SharedPrefs.getInstance().saveString(profile.getLastName(), "USER_LAST_NAME");
      // The email is preferred; a null or empty email falls back to the phone number.
      String emailOrPhone =
          profile.getEmail() != null && !profile.getEmail().isEmpty()
              ? profile.getEmail()
              : profile.getPhoneNumber();
      SharedPrefs.getInstance().saveString(emailOrPhone, "USER_EMAIL_PHONE");
      // Crashlytics gets the id as it was just stored, so USER_ID is the string form of the
      // numeric id.
      String userId = SharedPrefs.getInstance().getString("USER_ID");
      FirebaseCrashlytics.getInstance().setUserId(userId);
      // Fragment.getString needs the fragment attached to a context, so a detached fragment keeps
      // the profile data but skips the label.
      if (fragment.isAdded()) {
        fragment.profile_name.setText(
            fragment.getString(
                R.string.profile_username, profile.getFirstName(), profile.getLastName()));
      }
      // onRetry is called only for an unverified phone number, and only when a listener is
      // attached.
      if (!profile.isPhoneVerified() && fragment.listener != null) {
        fragment.listener.onRetry();
      }
    } else {
      APIError error = NetUtilsKt.parseApiError(response);
      ProfileFragment.OnProfileFragmentInteractionListener listener = ((ProfileFragment) owner.view).listener;
      if (listener != null) {
        listener.showError(error.getError());
      }
      ((ProfileFragment) owner.view).showProgress(false);
    }
  }

  @Override
  public void onFailure(Call<Profile> call, Throwable t) {
    ((ProfileFragment) owner.view).showProgress(false);
  }
}
