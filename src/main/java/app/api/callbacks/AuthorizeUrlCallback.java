/*
 * Handles the request for an integration's OAuth authorization URL. On success it opens
 * OAuthActivity on that URL from the add-integration screen, passes the slug as both title and
 * integration identifier, and marks the launch as the settings connection flow. Progress is hidden
 * on every outcome, and an error response shows the parsed error key.
 */
package app.api.callbacks;

import android.content.Intent;

import androidx.activity.ComponentActivity;

import app.network.NetUtilsKt;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import edu.renvedex.eureka.modules.activities.OAuthActivity;
import edu.renvedex.eureka.modules.settings.AddIntegrationAccountActivity;
import edu.renvedex.eureka.pojos.users.integrations.AuthorizeUrl;

public class AuthorizeUrlCallback implements Callback<AuthorizeUrl> {
    public final IntegrationsHolder holder;
    public final String slug;

    public AuthorizeUrlCallback(IntegrationsHolder holder, String slug) {
        this.holder = holder;
        this.slug = slug;
    }

    @Override
    public void onResponse(Call<AuthorizeUrl> call, Response<AuthorizeUrl> response) {
        if (response.isSuccessful()) {
            String url = response.body().getUrl();
            ComponentActivity activity = (AddIntegrationAccountActivity) holder.view;
            Intent intent = new Intent(activity, OAuthActivity.class);
            intent.putExtra("OAUTH_URL", url);
            intent.putExtra("ACTIVITY_TITLE", slug);
            intent.putExtra("INTEGRATION_SLUG", slug);
            intent.putExtra("IS_SETTINGS_CONNECTION_FLOW", true);
            // The OAuth result comes back to the activity's onActivityResult with request code 21,
            // so that handler must check the same number.
            activity.startActivityForResult(intent, 21);
        } else {
            String dictionaryKey = NetUtilsKt.parseApiError(response).getError();
            holder.view.showError(dictionaryKey);
        }
        holder.view.showProgress(false);
    }

    @Override
    public void onFailure(Call<AuthorizeUrl> call, Throwable t) {
        holder.view.showProgress(false);
        holder.view.showError(t.getLocalizedMessage());
    }
}
