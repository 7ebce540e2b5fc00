package app.onboarding2;

import edu.renvedex.eureka.pojos.users.Users;
import edu.renvedex.eureka.utils.SharedPrefs;
import app.network.NetUtilsKt;
import onboarding.SignUpActivity;
import app.ui.EurekaBaseActivity;
import app.network2.a_2;
import app.network2.b_2;
import app.network2.q_2;

/**
 * Callback created to proceed to the next screen after login is performed successfully
 */
public class LoginCallback implements b_2<Users> {

    // view and presenter references
    public final SignUpContext context;

    public LoginCallback(SignUpContext context){
        this.context = context;
    }

    /**
     * Only hides progress; the user sees no error message.
     */
    @Override
    public void onFailure(a_2<Users> call, Throwable t) {
        ((EurekaBaseActivity) context.view).showProgress(false);
        t.printStackTrace();
    }

    @Override
    public void onResponse(a_2<Users> call, q_2<Users> response) {
        try {
            // Both checks are needed because the body is read directly below.
            if(response.b() && response.b != null) {
                // A null or empty JTI saves nothing and does not proceed.
                if ( response.b.getJti() != null &&
                        !response.b.getJti().isEmpty()){
                    SharedPrefs.getInstance().saveString(response.b.getJti(), "JTI");
                    SharedPrefs.getInstance().saveString(response.b.getUserId(), "USER_ID");
                    ((SignUpActivity) context.view).proceedToNextScreen();
                }
            }
            else {
                //Any other error.
                ((SignUpActivity) context.view).showError(NetUtilsKt.parseApiError(response).getError());
                ((EurekaBaseActivity) context.view).showProgress(false);
            }
        } catch (NullPointerException e){
            ((EurekaBaseActivity) context.view).showProgress(false);
            // A NullPointerException from the response or the view lands here and hides progress
            // instead of escaping the callback.
            e.printStackTrace();
        }

    }
}
