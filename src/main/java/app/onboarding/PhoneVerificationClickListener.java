/*
 * Handles the back and country-code buttons of the phone verification screen, by mode. Mode 0
 * closes the screen. Any other mode opens the country code picker once the activity holds a loaded
 * list, passing the list as a parcelable extra and waiting for a result under request code 18.
 * Until the list is loaded, a tap instead shows progress and asks the selector's data source for
 * the codes, with a CountryCodeLoadCallback receiving them.
 */
package app.onboarding;

import android.content.Intent;
import android.view.View;

import app.countrycode.CountryCodeDeps;
import app.countrycode.CountryCodeLoadCallback;
import app.ui.EurekaBaseActivity;

import edu.renvedex.eureka.common.CountryCodeActivity;
import edu.renvedex.eureka.modules.onboarding.OnboardingPhoneVerificationActivity;

public final class PhoneVerificationClickListener implements View.OnClickListener {
  public final int mode;
  public final OnboardingPhoneVerificationActivity activity;

  @Override public final void onClick(View view) {
    switch (this.mode) {
      case 0:
        this.activity.finish();
        break;
      default:
        final OnboardingPhoneVerificationActivity activity = this.activity;
        if (activity.countryCodes != null) {
          Intent intent = new Intent(activity, CountryCodeActivity.class);
          intent.putParcelableArrayListExtra("COUNTRY_CODE_LIST_OBJ", activity.countryCodes);
          activity.startActivityForResult(intent, 18);
        } else {
          // country codes not loaded yet, fetch them first
          CountryCodeDeps selector = activity.countryCodeSelector;
          ((EurekaBaseActivity) selector.view).showProgress(true);
          CountryCodeLoadCallback callback = new CountryCodeLoadCallback(selector);
          selector.dataSource.getCountryCodes(callback);
        }
    }
  }

  public PhoneVerificationClickListener(OnboardingPhoneVerificationActivity activity, int mode) {
    this.mode = mode;
    this.activity = activity;
  }
}
