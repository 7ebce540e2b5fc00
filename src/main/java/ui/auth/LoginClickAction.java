package ui.auth;

import android.content.Intent;
import android.view.View;

import app.countrycode.CountryCodeLoadCallback;
import edu.renvedex.eureka.common.CountryCodeActivity;
import edu.renvedex.eureka.modules.login.LoginActivity;

/**
 * Clicks of the login screen. Kind 0 (toolbar back) closes the screen; kind 1 (country code
 * field) opens the country code picker, loading the codes first when they are not there yet.
 */
public final class LoginClickAction implements View.OnClickListener {

    public final LoginActivity activity;
    public final int kind;

    public LoginClickAction(LoginActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                activity.finish();
                break;
            default:
                if (activity.countryCodeList != null) {
                    Intent intent = new Intent(activity, CountryCodeActivity.class);
                    intent.putParcelableArrayListExtra("COUNTRY_CODE_LIST_OBJ", activity.countryCodeList);
                    // The result comes back to onActivityResult under request code 18.
                    activity.startActivityForResult(intent, 18);
                } else {
                    // updateCountryCodes opens the picker once the codes are loaded.
                    activity.showProgress(true);
                    activity.countryCodePresenter.dataSource.getCountryCodes(new CountryCodeLoadCallback(activity.countryCodePresenter));
                }
                break;
        }
    }
}
