/*
 * Handles the login response with the same steps as CreatedUserCallback, minus the clipboard copy.
 * A successful body with a non-empty JTI stores the JTI and user id in SharedPrefs and advances
 * the SignUpActivity. An empty JTI only stops the spinner. An error response shows the parsed API
 * error.
 */
package app.onboarding2;

import edu.renvedex.eureka.pojos.users.Users;
import edu.renvedex.eureka.utils.SharedPrefs;
import app.network.NetUtilsKt;
import onboarding.SignUpActivity;
import app.ui.EurekaBaseActivity;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback created to proceed to the next screen after login is performed successfully
 */
public class LoginCallback implements Callback<Users> {

    // view and presenter references
    public final SignUpContext context;

    public LoginCallback(SignUpContext context){
        this.context = context;
    }

    @Override
    public void onFailure(Call<Users> call, Throwable t) {
        ((EurekaBaseActivity) context.view).showProgress(false);
        t.printStackTrace();
    }

    @Override
    public void onResponse(Call<Users> call, Response<Users> response) {
        try {
            // A successful response with a null body takes the error branch.
            if(response.isSuccessful() && response.body() != null) {
                if ( response.body().getJti() != null &&
                        !response.body().getJti().isEmpty()){
                    // The value comes first and the key second; the user id is saved without a
                    // null check.
                    SharedPrefs.getInstance().saveString(response.body().getJti(), "JTI");
                    SharedPrefs.getInstance().saveString(response.body().getUserId(), "USER_ID");
                    ((SignUpActivity) context.view).proceedToNextScreen();
                } else {
                    ((EurekaBaseActivity) context.view).showProgress(false);
                }
            }
            else {
                //Any other error.
                ((SignUpActivity) context.view).showError(NetUtilsKt.parseApiError(response).getError());
                ((EurekaBaseActivity) context.view).showProgress(false);
            }
        } catch (NullPointerException e){
            ((EurekaBaseActivity) context.view).showProgress(false);
            // A NullPointerException anywhere in the handling only stops the spinner and logs the
            // stack trace.
            e.printStackTrace();
        }

    }
}
