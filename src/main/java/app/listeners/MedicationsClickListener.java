/*
 * Click handler for the medications list screen, chosen by mode. Mode 0 closes the screen, mode 1
 * opens the add-medication flow, and any other value submits the list for verification. The submit
 * path shows the presenter's progress indicator and enqueues a verifyMedication request for the
 * activity's study id. MedicationsSubmitCallback then handles the reply.
 */
package app.listeners;

import android.app.Activity;
import android.view.View;

import app.presenter.MedicationsPresenter;
import app.presenter.MedicationsSubmitCallback;
import app.network.ApiClientFactory;
import app.network.ApiEnvironment;
import edu.renvedex.eureka.modules.activities.MedicationsActivity;
import views.ProgressView;

import java.util.Objects;

public final class MedicationsClickListener implements View.OnClickListener {
  public final MedicationsActivity activity;

  public final int mode;

  public MedicationsClickListener(final MedicationsActivity activity, final int mode) {
    this.mode = mode;
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    switch (mode) {
    case 0:
      Activity activity = this.activity;
      int i = MedicationsActivity.DEFAULT_VALUE;
      activity.finish();
      break;
    case 1:
      final MedicationsActivity activity_2 = this.activity;
      int i_2 = MedicationsActivity.DEFAULT_VALUE;
      activity_2.openAddMedication();
      break;
    default:
      final MedicationsActivity activity_3 = this.activity;
      MedicationsPresenter presenter = activity_3.presenter;
      int studyId = activity_3.studyId;
      ((ProgressView) presenter.view).showProgress(true);
      ApiEnvironment repository = presenter.apiClient;
      MedicationsSubmitCallback callback = new MedicationsSubmitCallback(presenter);
      Objects.requireNonNull(repository);
      ApiClientFactory.getService(false, null).verifyMedication(studyId).enqueue(callback);
      break;
    }
  }
}
