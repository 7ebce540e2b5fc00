/*
 * Handles the sign-in response. On success it stores the session id, user id and optional phone
 * country code, and records whether an email is still required. It then tags crash reports with
 * the user, registers for push, and fetches causes through CausesCallback, which carries the flow
 * on to loadProfile. On an error response it hides the spinner and shows the parsed message.
 */
package app.account.sync;

import retrofit2.Callback;
import retrofit2.Call;
import app.network.ApiClientFactory;
import app.network.NetUtilsKt;
import app.ui.EurekaBaseActivity;
import edu.renvedex.eureka.pojos.error.APIError;
import edu.renvedex.eureka.pojos.users.login.Login;
import edu.renvedex.eureka.utils.SharedPrefs;

import retrofit2.Response;

public class LoginCallback implements Callback<Login> {
    public final LoginPresenter presenter;
    public final Integer phoneCountryCode;

    public LoginCallback(LoginPresenter presenter, Integer phoneCountryCode) {
        this.presenter = presenter;
        this.phoneCountryCode = phoneCountryCode;
    }

    @Override
    public void onResponse(Call<Login> call, Response<Login> response) {
        if (response.isSuccessful()) {
            String jti = response.body().getJti();
            SharedPrefs.getInstance().saveString(jti, "JTI");
            SharedPrefs.getInstance().saveString(response.body().getUserId(), "USER_ID");
            // Email logins leave the stored country code untouched.
            if (phoneCountryCode != null) {
                SharedPrefs.getInstance().saveInt(phoneCountryCode, "USER_PHONE_COUNTRY_CODE");
            }

            // A null flag counts as false. The key is only ever written true here, and loadProfile
            // later reads it to choose showStudyList.
            if (response.body().getEmailRequired() != null ? response.body().getEmailRequired() : false) {
                SharedPrefs.getInstance().saveBoolean(true, "RegisterUserEmailRequired");
            }
            // Must follow the USER_ID save above, because setCrashlyticsUser reads that key back.
            presenter.setCrashlyticsUser();

            // Null lookup: a fresh login has no referral key to pass along.
            presenter.registerPushToken(null);
            ((EurekaBaseActivity) presenter.view).showProgress(true);
            // The spinner stays visible across the causes and profile requests that follow.
            ApiClientFactory.getApi(false, null).getCauses().enqueue(new CausesCallback(presenter));
        } else {
            ((EurekaBaseActivity) presenter.view).showProgress(false);

            APIError error = NetUtilsKt.parseApiError(response);
            presenter.view.showError(error.getError());
        }
    }

    @Override
    public void onFailure(Call<Login> call, Throwable t) {
        ((EurekaBaseActivity) presenter.view).showProgress(false);
    }
}
