/*
 * Handles the response to the request that creates a new user during sign-up. On a successful
 * response with a body, it copies the given email to the clipboard. If the body also carries a
 * non-empty JTI, it saves the JTI and user id to SharedPrefs and moves the SignUpActivity to the
 * next screen. Error responses show the parsed API error. The view in the shared SignUpContext is
 * cast to both EurekaBaseActivity and SignUpActivity, so it must be both.
 */
package app.onboarding2;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import edu.renvedex.eureka.pojos.users.Users;
import edu.renvedex.eureka.utils.SharedPrefs;
import app.network.NetUtilsKt;
import onboarding.SignUpActivity;
import app.ui.EurekaBaseActivity;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback created to proceed to the next screen after user is created successfully
 */
public class CreatedUserCallback implements Callback<Users> {

    // required data
    public final SignUpContext context;
    /**
     * The email sent in the create request; it is used only to fill the clipboard on success.
     */
    public final String email;

    public CreatedUserCallback(SignUpContext context, String email){
        this.context = context;
        this.email = email;
    }

    @Override
    public void onFailure(Call<Users> call, Throwable t) {
        ((EurekaBaseActivity) context.view).showProgress(false);
        // A transport failure only logs and stops the spinner; no message reaches the user.
        t.printStackTrace();
    }

    @Override
    public void onResponse(Call<Users> call, Response<Users> response) {
        try {
            // A 2xx response with no body fails this test and is reported through parseApiError
            // like any HTTP error.
            if(response.isSuccessful() && response.body() != null) {

                // Copy the email of the created user to the clipboard.
                ClipboardManager clipboard = (ClipboardManager)
                        ((SignUpActivity) context.view).getSystemService(
                                Context.CLIPBOARD_SERVICE);

                // The label is only the clip description; the email is the text that gets pasted.
                ClipData clip = ClipData.newPlainText("User created email", email);
                clipboard.setPrimaryClip(clip);

                // A missing or empty JTI stops the spinner and shows no error, so the user stays
                // on the sign-up screen.
                if ( response.body().getJti() != null &&
                        !response.body().getJti().isEmpty()){
                    // saveString takes the value first and the key second, so "JTI" and "USER_ID"
                    // are the keys read elsewhere.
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
            // The catch covers null values met by the chained getters, so the spinner never stays
            // on after such a failure.
            e.printStackTrace();
        }

    }
}
