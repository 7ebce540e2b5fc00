/*
 * Opens the OAuth authorization screen once the server returns the authorize URL for an
 * integration. On success it starts OAuthActivity with the URL, the activity title and the
 * integration slug as extras, then closes the current screen. An error reply or a failure shows a
 * message instead, and progress is hidden in each case.
 */
package app.presenter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import android.content.Intent;

import edu.renvedex.eureka.modules.activities.OAuthActivity;
import edu.renvedex.eureka.pojos.error.APIError;
import edu.renvedex.eureka.pojos.users.integrations.AuthorizeUrl;

import app.listeners.ActivityLauncher;
import app.network.NetUtilsKt;
import app.ui.EurekaBaseActivity;

public class OAuthUrlCallback implements Callback<AuthorizeUrl> {

  /**
   * The presenter's view must be both an ActivityLauncher and an EurekaBaseActivity for the casts
   * in this class.
   */
  public final TaskPresenter presenter;
  /**
   * This title and the integration slug are only forwarded as intent extras; nothing else in this
   * class reads them.
   */
  public final String activityTitle;
  public final String integrationSlug;

  public OAuthUrlCallback(TaskPresenter presenter, String activityTitle, String integrationSlug) {
    this.presenter = presenter;
    this.activityTitle = activityTitle;
    this.integrationSlug = integrationSlug;
  }

  @Override
  public void onFailure(Call<AuthorizeUrl> call, Throwable t) {
    ((EurekaBaseActivity) presenter.view).showProgress(false);
    ((EurekaBaseActivity) presenter.view).showError(t.getLocalizedMessage());
  }

  @Override
  public void onResponse(Call<AuthorizeUrl> call, Response<AuthorizeUrl> response) {
    if (response.isSuccessful()) {
      // The body is not null-checked, so a response with response.isSuccessful() true must carry one.
      String url = response.body().getUrl();
      ActivityLauncher activity = (ActivityLauncher) presenter.view;
      // The Intent constructor needs a Context, so ActivityLauncher is used here as a Context.
      Intent intent = new Intent(activity, OAuthActivity.class);
      intent.putExtra("OAUTH_URL", url);
      intent.putExtra("ACTIVITY_TITLE", activityTitle);
      intent.putExtra("INTEGRATION_SLUG", integrationSlug);
      activity.startActivity(intent);
      activity.closeScreen();
    } else {
      APIError error = NetUtilsKt.parseApiError(response);
      ((EurekaBaseActivity) presenter.view).showError(error.getError());
    }
    ((EurekaBaseActivity) presenter.view).showProgress(false);
  }
}
