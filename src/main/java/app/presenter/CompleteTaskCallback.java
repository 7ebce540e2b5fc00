/*
 * Reacts to an appointment request's result by completing the study task assignment it belongs to.
 * It holds the presenter plus the study and assignment ids, so a successful reply can call
 * completeTaskAssignment, which starts a second request. Errors and progress go through
 * presenter.placeView.
 */
package app.presenter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import edu.renvedex.eureka.pojos.error.APIError;
import edu.renvedex.eureka.pojos.studies.appointments.AppointmentInfo;

import app.network.NetUtilsKt;
import app.ui.EurekaBaseActivity;

/**
 * Completes the task assignment only when response.isSuccessful() is true. If this earlier request fails, the
 * assignment stays open and the error is shown.
 */
public class CompleteTaskCallback implements Callback<AppointmentInfo> {

  public final AppointmentPlacePresenter presenter;
  public final int studyId;
  /**
   * Both ids are passed unchanged to completeTaskAssignment. An assignment id of 0 makes that
   * method send no request and only record analytics.
   */
  public final int taskAssignmentId;

  public CompleteTaskCallback(AppointmentPlacePresenter presenter, int studyId, int taskAssignmentId) {
    this.presenter = presenter;
    this.studyId = studyId;
    this.taskAssignmentId = taskAssignmentId;
  }

  @Override
  public void onResponse(Call<AppointmentInfo> call, Response<AppointmentInfo> response) {
    if (response.isSuccessful()) {
      // The AppointmentInfo body is not read; success alone is enough to move on to completing the
      // assignment.
      presenter.completeTaskAssignment(studyId, taskAssignmentId);
    } else {
      APIError error = NetUtilsKt.parseApiError(response);
      ((EurekaBaseActivity) presenter.placeView).showError(error.getError());
    }
    ((EurekaBaseActivity) presenter.placeView).showProgress(false);
  }

  @Override
  public void onFailure(Call<AppointmentInfo> call, Throwable t) {
    ((EurekaBaseActivity) presenter.placeView).showProgress(false);
    ((EurekaBaseActivity) presenter.placeView).showError(t.getLocalizedMessage());
  }
}
