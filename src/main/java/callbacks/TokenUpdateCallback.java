package callbacks;

import android.content.Context;

import edu.renvedex.eureka.pojos.GlobalNotifications;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Result of sending a refreshed push token with the notification settings. Nothing is shown from
 * the messaging service, so the outcome is only read and then dropped.
 */
public class TokenUpdateCallback implements Callback<GlobalNotifications> {

    public final Context context;

    public TokenUpdateCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onResponse(Call<GlobalNotifications> call, Response<GlobalNotifications> response) {
        response.isSuccessful();
    }

    @Override
    public void onFailure(Call<GlobalNotifications> call, Throwable t) {
        t.getLocalizedMessage();
    }
}
