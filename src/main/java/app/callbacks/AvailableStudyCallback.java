/*
 * Handles the server's reply to a request for an available study. On success with a body, it opens
 * the study overview screen from the home activity and passes the study, its skin color and two
 * display flags as extras. On an HTTP error it shows the parsed API error. Whatever the response,
 * the progress indicator is hidden at the end, and a transport failure also hides it and shows the
 * exception's localized message.
 */
package app.callbacks;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import android.content.Intent;

import androidx.activity.ComponentActivity;

import app.network.NetUtilsKt;
import app.ui.EurekaBaseActivity;
import edu.renvedex.eureka.modules.home.HomeActivity;
import edu.renvedex.eureka.modules.study.StudyOverviewActivity;
import edu.renvedex.eureka.pojos.causes.AvailableStudy;
import edu.renvedex.eureka.pojos.error.APIError;

public class AvailableStudyCallback implements Callback<AvailableStudy> {

  public final HomePresenter presenter;

  public AvailableStudyCallback(HomePresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onResponse(Call<AvailableStudy> call, Response<AvailableStudy> response) {
    if (response.isSuccessful()) {
      AvailableStudy study = response.body();
      ComponentActivity activity = (HomeActivity) presenter.view;
      // A successful reply with an empty body starts no screen, but the progress indicator is
      // still hidden below.
      if (study != null) {
        Intent intent = new Intent(activity, StudyOverviewActivity.class);
        intent.putExtra("AVAILABLE_STUDY_OBJECT", study);
        intent.putExtra("ACTIVITY_MAIN_COLOR", study.getSkin().getColor());
        intent.putExtra("HIDE_CAUSE_BADGE", true);
        intent.putExtra("BACK_BUTTON_REDIRECTS_TO_HOME", false);
        activity.startActivityForResult(intent, 3);
      }
    } else {
      APIError error = NetUtilsKt.parseApiError(response);
      ((EurekaBaseActivity) presenter.view).showError(error.getError());
    }
    ((EurekaBaseActivity) presenter.view).showProgress(false);
  }

  @Override
  public void onFailure(Call<AvailableStudy> call, Throwable t) {
    ((EurekaBaseActivity) presenter.view).showProgress(false);
    ((EurekaBaseActivity) presenter.view).showError(t.getLocalizedMessage());
  }
}
