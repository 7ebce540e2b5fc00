/*
 * Handles the reply to a password change for ChangePasswordDeps.view, which must be an
 * EurekaBaseActivity. A network failure shows the throwable's message, and an error status shows
 * the parsed API error. A success with a body stores the returned jti under "JTI", broadcasts
 * "settings-password-changed" locally and closes the screen. Progress is hidden on every path,
 * including a success with no body.
 */
package app.api.callbacks;

import android.app.Activity;
import android.content.Intent;

import edu.renvedex.eureka.modules.settings.EditPasswordActivity;
import edu.renvedex.eureka.pojos.error.APIError;
import edu.renvedex.eureka.pojos.users.password.ChangePasswordResponse;
import edu.renvedex.eureka.utils.SharedPrefs;
import app.ui.EurekaBaseActivity;
import app.network.NetUtilsKt;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePasswordCallback implements Callback<ChangePasswordResponse> {

    public final ChangePasswordDeps state;

    public ChangePasswordCallback(ChangePasswordDeps state) {
        this.state = state;
    }

    @Override
    public void onFailure(Call<ChangePasswordResponse> call, Throwable t) {
        ((EurekaBaseActivity) state.view).showProgress(false);
        ((EurekaBaseActivity) state.view).showError(t.getLocalizedMessage());
    }

    @Override
    public void onResponse(Call<ChangePasswordResponse> call, Response<ChangePasswordResponse> response) {
        if (response.isSuccessful()) {
            ChangePasswordResponse body = response.body();
            if (body != null) {
                String jti = body.getJti();
                // On success view must also be an EditPasswordActivity, or this cast throws before
                // anything is saved.
                Activity activity = (EditPasswordActivity) state.view;
                SharedPrefs.getInstance().saveString(jti, "JTI");
                Intent intent = new Intent("settings-password-changed");
                // Sent before finish(), with the activity as the context.
                LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
                activity.finish();
            }
        } else {
            APIError error = NetUtilsKt.parseApiError(response);
            ((EurekaBaseActivity) state.view).showError(error.getError());
        }
        ((EurekaBaseActivity) state.view).showProgress(false);
    }
}
