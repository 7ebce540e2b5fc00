/*
 * Receives the next e-visit activity for a study after signing and routes the user to it through
 * the DocuSign screen held by DocuSignPresenter. A successful reply with a body is split three
 * ways, depending on whether a transition page and an activity are present. An unsuccessful reply
 * or a null body hides progress and shows the parsed API error. A transport failure shows the
 * throwable's message.
 */
package app.presenter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import android.content.Intent;

import edu.renvedex.eureka.modules.activities.DocuSignActivity;
import edu.renvedex.eureka.pojos.error.APIError;
import edu.renvedex.eureka.pojos.studies.evisits.activity.EvisitActivity;
import edu.renvedex.eureka.utils.EurekaActivityUtils;

import app.listeners.ActivityLauncher;
import app.network.NetUtilsKt;
import app.ui.EurekaBaseActivity;

/**
 * Handles the next e-visit step. With both a transition page and an activity, it opens the
 * transition screen and closes this one. With only an activity, it records analytics and hands the
 * step to DocuSignActivity. With no activity, it only hides the progress indicator.
 */
public class EvisitActivityCallback implements Callback<EvisitActivity> {

  public final DocuSignPresenter presenter;
  /**
   * This id is needed only for the analytics call; this reply handling takes the task assignment
   * id from the body instead.
   */
  public final int studyId;

  public EvisitActivityCallback(DocuSignPresenter presenter, int studyId) {
    this.presenter = presenter;
    this.studyId = studyId;
  }

  @Override
  public void onResponse(Call<EvisitActivity> call, Response<EvisitActivity> response) {
    // A 2xx reply with an empty body falls to the else branch and goes through parseApiError like
    // a failed reply.
    if (response.isSuccessful() && response.body() != null) {
      EvisitActivity evisitActivity = response.body();
      // The transition page takes priority: when both parts are present, the transition screen
      // opens and no analytics are saved in this branch.
      if (evisitActivity.getTransitionPage() != null && evisitActivity.getActivity() != null) {
        // Progress is not hidden on this path; the current screen is closed after the transition
        // intent is started.
        Intent activityIntent = EurekaActivityUtils.getTransitionIntent(evisitActivity.getActivity(),
          evisitActivity.getTransitionPage(), evisitActivity.getCurrentTaskAssignmentId(), evisitActivity.getCurrentLocale(), evisitActivity.getLanguages());
        ((ActivityLauncher) presenter.docuSignView).startActivity(activityIntent);
        ((ActivityLauncher) presenter.docuSignView).closeScreen();
      } else if (evisitActivity.getActivity() != null) {
        // In this branch the transition page is always null, because the first branch already took
        // every case that has both parts. So the last argument is always null.
        EurekaActivityUtils.saveActivityGottenAnalytics(studyId, evisitActivity.getCurrentTaskAssignmentId(),
          evisitActivity.getActivity().getPermalink(),
          evisitActivity.getTransitionPage() != null ? evisitActivity.getTransitionPage().getItemType() : null);
        ((DocuSignActivity) presenter.docuSignView).onActivityStep(evisitActivity.getActivity(), evisitActivity.getCurrentTaskAssignmentId());
      } else {
        ((EurekaBaseActivity) presenter.docuSignView).showProgress(false);
      }
    } else {
      ((EurekaBaseActivity) presenter.docuSignView).showProgress(false);
      // Progress is hidden before the error is parsed and shown.
      APIError error = NetUtilsKt.parseApiError(response);
      ((EurekaBaseActivity) presenter.docuSignView).showError(error.getError());
    }
  }

  @Override
  public void onFailure(Call<EvisitActivity> call, Throwable t) {
    ((EurekaBaseActivity) presenter.docuSignView).showProgress(false);
    ((EurekaBaseActivity) presenter.docuSignView).showError(t.getLocalizedMessage());
  }

}
