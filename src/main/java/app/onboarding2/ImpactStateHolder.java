package app.onboarding2;

import android.content.Intent;

import com.segment.analytics.Analytics;
import com.segment.analytics.Properties;

import app.network.ApiClientFactory;
import app.network.ApiEnvironment;
import app.ui.EurekaBaseActivity;
import edu.renvedex.eureka.R;
import edu.renvedex.eureka.modules.onboarding.OnboardingBirthDateActivity;
import edu.renvedex.eureka.modules.onboarding.OnboardingNameActivity;
import edu.renvedex.eureka.utils.SharedPrefs;
import views.SharingView;

/**
 * SignUpContext that also keeps the view typed as SharingView in sharingView.
 */
public class ImpactStateHolder extends SignUpContext
{
  public SharingView sharingView;

  public ImpactStateHolder(SharingView view, ApiEnvironment presenter)
  {
    super(view, presenter);
    sharingView = view;
  }

  /**
   * Saves "first last" as the sign-up first and last name (the first word, then the rest) and
   * opens the birth date step. A name without a last part is refused.
   */
  public void goToBirthDateActivity(String fullName)
  {
    OnboardingNameActivity activity = (OnboardingNameActivity) sharingView;
    String name = fullName.trim();
    int split = name.indexOf(' ');
    if (split <= 0) {
      activity.showError(activity.getString(R.string.onboarding_name_error_full_name));
      return;
    }
    SharedPrefs.getInstance().saveString(name.substring(0, split), "SIGN_UP_FIRST_NAME");
    SharedPrefs.getInstance().saveString(name.substring(split + 1).trim(), "SIGN_UP_LAST_NAME");

    Properties properties = new Properties();
    properties.putValue("category_id", 1);
    properties.putValue("category_name", "registration");
    properties.putValue("position", 2);
    Analytics.with(activity).track("RegisterUserName_NextClicked", properties, null);

    Intent intent = new Intent(activity, OnboardingBirthDateActivity.class);
    if (activity.referralStudy != null) {
      intent.putExtra("referral_study_obj", activity.referralStudy);
    }
    activity.startActivity(intent);
  }

  /**
   * Debug shortcut: creates a test account with generated details (phone in the given country),
   * so the flow can go on without typing. CreatedUserCallback copies the email to the clipboard,
   * stores the session and moves on.
   */
  public void generateTestUser(int countryCode)
  {
    long stamp = System.currentTimeMillis();
    String email = "test" + stamp + "@example.com";
    String phone = String.valueOf(5550000000L + stamp % 10000000L);
    ((EurekaBaseActivity) view).showProgress(true);
    ApiClientFactory.getAccountApi(false, null)
            .createUser(presenter.getHeaderValue(), "Test", "User", email, "password" + (stamp % 10000),
                    "01/01/1990", phone, countryCode, SharedPrefs.getInstance().getString("rfk"))
            .enqueue(new CreatedUserCallback(this, email));
  }
}
