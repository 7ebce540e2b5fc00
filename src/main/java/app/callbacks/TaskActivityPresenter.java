/*
 * Drives the network steps around a study task for a view: creating or resuming a survey response
 * set, completing an activity and routing to the next screen, fetching an integration's
 * authorization URL, and loading a study timeline. Each method shows the progress indicator and
 * enqueues a request, and its callback reports API or transport errors through the view.
 * loadSurvey hands off to completeActivity when the server says the survey is already completed.
 * completeActivity's reply decides among the level-up, impact, transition, next-activity or
 * finished screens.
 */
package app.callbacks;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import android.content.Intent;

import java.util.List;

import app.callbacks2.HomeCallbacks;
import app.network.ApiEnvironment;
import app.network.ApiClientFactory;
import app.network.NetUtilsKt;
import edu.renvedex.eureka.pojos.error.APIError;
import edu.renvedex.eureka.pojos.studies.evisits.complete.Complete;
import edu.renvedex.eureka.pojos.survey.ResponseSet;
import edu.renvedex.eureka.pojos.survey.TaskAssignment;
import edu.renvedex.eureka.pojos.users.integrations.AuthorizeUrl;
import edu.renvedex.eureka.pojos.users.studies.StudyTimeline;
import edu.renvedex.eureka.researchstack.SurveyorActivitySurveyProcessor;
import edu.renvedex.eureka.researchstack.tasks.SurveyorActivityTask;
import edu.renvedex.eureka.utils.EurekaActivityUtils;
import edu.renvedex.eureka.utils.SharedPrefs;

import org.researchstack.backbone.step.Step;

public class TaskActivityPresenter {

  public HomeCallbacks view;
  public ApiEnvironment api;

  public TaskActivityPresenter(HomeCallbacks view, ApiEnvironment api) {
    this.view = view;
    this.api = api;
  }

  /**
   * A completable id of zero makes no request and only records an analytics event for the
   * assignment.
   */
  public void completeActivity(int taskAssignmentId, int completableId) {
    if (completableId != 0) {
      view.showProgress(true);
      // This call and loadSurvey's request pass the same media-type value to the client factory,
      // while the other requests here pass null.
      ApiClientFactory.create(false, "application/vnd.eureka.v2")
          .completeSurveyActivity(taskAssignmentId, completableId)
          .enqueue(
              new Callback<Complete>() {
                @Override
                public void onResponse(
                    Call<Complete> call, Response<Complete> response) {
                  view.showProgress(false);
                  if (response.isSuccessful()) {
                    // The stored current assignment id is cleared only on a successful completion,
                    // so after an error it stays set.
                    SharedPrefs.getInstance().removeValue("CURRENT_TASK_ASSIGNMENT_ID");
                    Complete taskActivity = response.body();

                    EurekaActivityUtils.saveActivityCompletedAnalytics(taskAssignmentId, completableId);

                    // Reload data
                    view.reloadHome();
                    view.reloadImpact();
                    // A null body still triggers both reloads but shows no next screen and does
                    // not call onActivityCompleted.
                    if (taskActivity != null) {
                      // The branches are checked in order and only the first match runs: a
                      // level-up wins; the impact screen needs cause users, a user impact and a
                      // transition page with positive points; then a transition page plus an
                      // activity shows the transition screen; an activity without a transition
                      // page opens directly; anything else counts as completed.
                      if (taskActivity.getUserImpact() != null
                          && taskActivity.getUserImpact().isLevelUp()) {
                        view.showLevelUpActivity(taskActivity, taskAssignmentId);
                      } else if (taskActivity.getCauseUsers() != null
                          && taskActivity.getUserImpact() != null
                          && taskActivity.getTransitionPage() != null
                          && taskActivity.getTransitionPage().getContent() != null
                          && taskActivity.getTransitionPage().getContent().getPoints() != null
                          && taskActivity.getTransitionPage().getContent().getPoints().intValue()
                              > 0) {
                        // For example, a reply with no level-up, a transition page worth 0 points
                        // and a next activity fails the impact test and falls to the transition
                        // branch below.
                        view.showImpactActivity(taskActivity, taskAssignmentId);
                      } else if (taskActivity.getTransitionPage() != null
                          && taskActivity.getActivity() != null) {
                        // Both analytics calls record the finished assignment, the next assignment
                        // and the next activity's permalink; the item type comes from the
                        // transition page here and from the activity in the next branch.
                        EurekaActivityUtils.saveActivityGottenAnalytics(
                            taskAssignmentId,
                            taskActivity.getCurrentTaskAssignmentId(),
                            taskActivity.getActivity().getPermalink(),
                            taskActivity.getTransitionPage().getItemType());
                        Intent transitionIntent =
                            EurekaActivityUtils.getTransitionIntent(
                                taskActivity.getActivity(),
                                taskActivity.getTransitionPage(),
                                taskActivity.getCurrentTaskAssignmentId(),
                                taskActivity.getCurrentLocale(),
                                taskActivity.getLanguages());
                        view.showTransitionActivity(transitionIntent);
                      } else if (taskActivity.getTransitionPage() == null
                          && taskActivity.getActivity() != null) {
                        EurekaActivityUtils.saveActivityGottenAnalytics(
                            taskAssignmentId,
                            taskActivity.getCurrentTaskAssignmentId(),
                            taskActivity.getActivity().getPermalink(),
                            taskActivity.getActivity().getItemType());
                        view.handleActivity(
                            taskActivity.getActivity(), taskActivity.getCurrentTaskAssignmentId());
                      } else {
                        view.onActivityCompleted();
                      }
                    }
                  } else {
                    APIError error = NetUtilsKt.parseApiError(response);
                    view.showError(error.getError());
                  }
                }

                @Override
                public void onFailure(Call<Complete> call, Throwable t) {
                  view.showProgress(false);
                  view.showError(t.getLocalizedMessage());
                }
              });
    } else {
      EurekaActivityUtils.sendTaskAssignmentZeroAnalytics(taskAssignmentId);
    }
  }

  /**
   * Requests a response set for the assignment in the given language; the reply either completes
   * the activity at once or becomes a survey task shown by the view.
   */
  public void loadSurvey(
      int currentTaskAssignmentId, String language, int activityId, String resumeToken) {
    view.showProgress(true);
    TaskAssignment taskAssignment = new TaskAssignment(activityId, resumeToken);
    ApiClientFactory.create(false, "application/vnd.eureka.v2")
        .createResponseSet(currentTaskAssignmentId, language, taskAssignment)
        .enqueue(
            new Callback<ResponseSet>() {
              @Override
              public void onFailure(Call<ResponseSet> call, Throwable t) {
                view.showProgress(false);
                view.showError(t.getLocalizedMessage());
              }

              @Override
              public void onResponse(
                  Call<ResponseSet> call, Response<ResponseSet> response) {
                if (response.isSuccessful() && response.body() != null) {
                  ResponseSet responseSet = response.body();

                  if (responseSet.getStatus().equals("completed")) {
                    // The activityId doubles as the completableId here, so an activity id of zero
                    // ends in the analytics-only path of completeActivity.
                    completeActivity(currentTaskAssignmentId, activityId);
                  } else {
                    // The steps are built from the response set, styled with the study color saved
                    // in preferences, and wrapped into a task keyed by the survey's UUID along
                    // with the assignment id and language.
                    SurveyorActivitySurveyProcessor surveyProcessor =
                        new SurveyorActivitySurveyProcessor(
                            SharedPrefs.getInstance().getString("SETTINGS_STUDY_COLOR"));
                    List<Step> stepList = surveyProcessor.getStepList(responseSet);
                    SurveyorActivityTask surveyorActivityTask =
                        new SurveyorActivityTask(
                            responseSet.getSurvey().getUuid(),
                            stepList,
                            responseSet,
                            currentTaskAssignmentId,
                            language);
                    view.showSurvey(surveyorActivityTask);
                  }
                } else {
                  APIError error = NetUtilsKt.parseApiError(response);
                  view.showError(error.getError());
                  view.showProgress(false);
                }
              }
            });
  }

  /**
   * Asks the server for an authorization URL for the integration and activity, then passes it to
   * the view's OAuth dialog with the callback URL, integration URL and platform flag unchanged;
   * the indicator is hidden after either outcome.
   */
  public void authorizeIntegration(
      String integrationUrl, int activityId, String callbackUrl, boolean isIOS) {
    view.showProgress(true);
    ApiClientFactory.create(false, null)
        .getAuthorizeUrlForStudy(integrationUrl, activityId)
        .enqueue(
            new Callback<AuthorizeUrl>() {
              @Override
              public void onResponse(
                  Call<AuthorizeUrl> call, Response<AuthorizeUrl> response) {
                if (response.isSuccessful()) {
                  // A successful reply with an empty body opens no dialog but still hides the
                  // progress indicator.
                  if (response.body() != null) {
                    view.showOauthDialog(
                        response.body().getUrl(), callbackUrl, integrationUrl, isIOS);
                  }
                } else {
                  APIError error = NetUtilsKt.parseApiError(response);
                  view.showError(error.getError());
                }
                view.showProgress(false);
              }

              @Override
              public void onFailure(Call<AuthorizeUrl> call, Throwable t) {
                view.showProgress(false);
                view.showError(t.getLocalizedMessage());
              }
            });
  }

  /**
   * Loads a study's timeline and passes its timeline list to the view; an empty body changes
   * nothing, and errors reach the view as messages.
   */
  public void loadTimeline(int studyId) {
    view.showProgress(true);
    ApiClientFactory.create(false, null)
        .getStudyTimeline(studyId)
        .enqueue(
            new Callback<StudyTimeline>() {
              @Override
              public void onFailure(Call<StudyTimeline> call, Throwable t) {
                view.showError(t.getLocalizedMessage());
                view.showProgress(false);
              }

              @Override
              public void onResponse(
                  Call<StudyTimeline> call, Response<StudyTimeline> response) {
                view.showProgress(false);
                if (response.isSuccessful()) {
                  if (response.body() != null) {
                    view.setTimelineData(response.body().getTimeline());
                  }
                } else {
                  APIError error = NetUtilsKt.parseApiError(response);
                  view.showError(error.getError());
                }
              }
            });
  }
}
