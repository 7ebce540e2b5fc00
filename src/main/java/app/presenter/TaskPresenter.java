/*
 * Base presenter for task screens. It completes study task assignments, starts surveys, and
 * decides where the user goes after a completion. completeTaskAssignment and loadSurvey each
 * enqueue a request with the v2 media type. loadSurvey completes the assignment directly when the
 * server reports the response set as already completed. A successful completion clears the saved
 * assignment id, logs analytics, broadcasts reloads, and passes the Complete body to
 * navigateAfterCompletion. Subclasses add screen-specific requests and reuse view, which must be
 * an EurekaBaseActivity and an ActivityLauncher for the casts here.
 */
package app.presenter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import android.content.Intent;

import androidx.activity.ComponentActivity;

import edu.renvedex.eureka.modules.activities.LevelUpActivity;
import edu.renvedex.eureka.modules.home.TransitionImpactActivity;
import edu.renvedex.eureka.pojos.error.APIError;
import edu.renvedex.eureka.pojos.studies.evisits.complete.Complete;
import edu.renvedex.eureka.pojos.survey.ResponseSet;
import edu.renvedex.eureka.pojos.survey.TaskAssignment;
import edu.renvedex.eureka.researchstack.SurveyorActivitySurveyProcessor;
import edu.renvedex.eureka.researchstack.tasks.SurveyorActivityTask;
import edu.renvedex.eureka.researchstack.ui.SurveyorViewTaskActivity;
import edu.renvedex.eureka.utils.EurekaActivityUtils;
import edu.renvedex.eureka.utils.SharedPrefs;

import java.util.List;

import org.researchstack.backbone.step.Step;

import app.activity.callbacks.ActivityCompletionListener;
import app.listeners.ActivityLauncher;
import app.network.ApiClientFactory;
import app.network.ApiEnvironment;
import app.network.NetUtilsKt;
import app.ui.EurekaBaseActivity;

public class TaskPresenter {
  /**
   * This is the screen being driven. Besides its ActivityCompletionListener callbacks, code here
   * casts it to EurekaBaseActivity for progress and errors and to ActivityLauncher for navigation.
   */
  public ActivityCompletionListener view;
  /**
   * The requests in this class build their client through ApiClientFactory rather than through
   * this field.
   */
  public ApiEnvironment service;

  public TaskPresenter(ActivityCompletionListener view, ApiEnvironment service) {
    this.view = view;
    this.service = service;
  }

  /**
   * Method that calls the API to complete an activity.
   *
   * @param studyId         holds the id of the study that the activity belongs to
   * @param taskAssignmentId holds the taskAssignmentId from the activity that is going to be completed
   */
  public void completeTaskAssignment(int studyId, int taskAssignmentId) {
    // An id of 0 means there is no assignment to complete: no request is sent, no progress is
    // shown, and only an analytics event is recorded.
    if (taskAssignmentId != 0) {
      ((EurekaBaseActivity) view).showProgress(true);
      // The second argument selects the v2 media type; loadSurvey builds its client the same way.
      ApiClientFactory.createAuthenticatedService(false, "application/vnd.eureka.v2").completeSurveyActivity(studyId, taskAssignmentId).enqueue(new Callback<Complete>() {
        @Override
        public void onResponse(Call<Complete> call, Response<Complete> response) {
          ((EurekaBaseActivity) view).showProgress(false);
          if (response.isSuccessful()) {
            // The stored current assignment id is cleared before navigating, so later screens do
            // not see the finished assignment as current.
            SharedPrefs.getInstance().removeValue("CURRENT_TASK_ASSIGNMENT_ID");
            Complete complete = response.body();
            EurekaActivityUtils.saveActivityCompletedAnalytics(studyId, taskAssignmentId);
            ActivityLauncher activity = (ActivityLauncher) view;
            Intent reloadHomeIntent = new Intent("reloadHome");
            // Two separate local broadcasts, reloadHome and reloadImpact, let listening screens
            // refresh. Both are sent before navigation, which may close this screen.
            LocalBroadcastManager.getInstance(activity).sendBroadcast(reloadHomeIntent);
            Intent reloadImpactIntent = new Intent("reloadImpact");
            LocalBroadcastManager.getInstance(activity).sendBroadcast(reloadImpactIntent);
            // complete comes from response.body() and may be null, in which case
            // navigateAfterCompletion does nothing.
            navigateAfterCompletion(complete, studyId);
          } else {
            APIError error = NetUtilsKt.parseApiError(response);
            ((EurekaBaseActivity) view).showError(error.getError());
          }
        }

        @Override
        public void onFailure(Call<Complete> call, Throwable t) {
          ((EurekaBaseActivity) view).showProgress(false);
          ((EurekaBaseActivity) view).showError(t.getLocalizedMessage());
        }
      });
    } else {
      // Only the study id is reported, because there is no assignment id to send.
      EurekaActivityUtils.sendTaskAssignmentZeroAnalytics(studyId);
    }
  }

  /**
   * Method that obtains information of a taskAssignment, to create a {@link SurveyorActivityTask} and
   * launch a {@link SurveyorViewTaskActivity} to display an activity survey.
   *
   * @param studyId         holds the id of the study that the activity belongs to
   * @param taskTitle       holds the title of the activity to display
   * @param taskAssignmentId holds the id of the taskassignment of the activity to display
   * @param rawData         holds the data sent along with the taskassignment
   */
  public void loadSurvey(int studyId, String taskTitle, int taskAssignmentId, String rawData) {
    ((EurekaBaseActivity) view).showProgress(true);
    TaskAssignment taskAssignment = new TaskAssignment(taskAssignmentId, rawData);
    ApiClientFactory.createAuthenticatedService(false, "application/vnd.eureka.v2").createResponseSet(studyId, taskTitle, taskAssignment).enqueue(new Callback<ResponseSet>() {
      @Override
      public void onResponse(Call<ResponseSet> call, Response<ResponseSet> response) {
        if (response.isSuccessful() && response.body() != null) {
          ResponseSet responseSet = response.body();
          // A response set that is already completed skips the survey and completes the assignment
          // at once. getStatus() must not be null.
          if (responseSet.getStatus().equals("completed")) {
            completeTaskAssignment(studyId, taskAssignmentId);
          } else {
            // The processor styles the steps with the saved study colour, then converts the
            // response set into the ResearchStack step list.
            SurveyorActivitySurveyProcessor processor = new SurveyorActivitySurveyProcessor(SharedPrefs.getInstance().getString("SETTINGS_STUDY_COLOR"));
            List<Step> stepList = processor.getStepList(responseSet);
            SurveyorActivityTask surveyorActivityTask = new SurveyorActivityTask(responseSet.getSurvey().getUuid(), stepList, responseSet, studyId, taskTitle);
            ActivityLauncher childActivity = (ActivityLauncher) view;
            // The survey is launched with request code 0, and this screen is closed right after.
            childActivity.startActivityForResult(SurveyorViewTaskActivity.newIntent(childActivity, surveyorActivityTask), 0);
            childActivity.closeScreen();
          }
        } else {
          APIError error = NetUtilsKt.parseApiError(response);
          ((EurekaBaseActivity) view).showError(error.getError());
        }
        ((EurekaBaseActivity) view).showProgress(false);
      }

      @Override
      public void onFailure(Call<ResponseSet> call, Throwable t) {
        ((EurekaBaseActivity) view).showProgress(false);
        ((EurekaBaseActivity) view).showError(t.getLocalizedMessage());
      }
    });
  }

  /**
   * Chooses the next screen after a completion by checking cases in order, so the first match
   * wins: level-up, then an impact transition with positive points, then a transition page with a
   * next activity, then a next activity alone, and otherwise completion. For example, a body with
   * both a level-up and a transition page goes to LevelUpActivity, and the transition is not
   * opened here. A null complete does nothing.
   */
  public void navigateAfterCompletion(Complete complete, int studyId) {
    if (complete != null) {
      if (complete.getUserImpact() != null && complete.getUserImpact().isLevelUp()) {
        ComponentActivity activity = (ActivityLauncher) view;
        Intent intent = new Intent(activity, LevelUpActivity.class);
        intent.putExtra("ACTIVITY_COMPLETE_OBJ", complete);
        intent.putExtra("study_id", studyId);
        // Request code 23 is also used by the impact branch, so the result handler cannot tell
        // these two screens apart by code alone.
        activity.startActivityForResult(intent, 23);
      } else if (complete.getCauseUsers() != null && complete.getUserImpact() != null
        && complete.getTransitionPage() != null && complete.getTransitionPage().getContent() != null
        && complete.getTransitionPage().getContent().getPoints() != null
        && complete.getTransitionPage().getContent().getPoints() > 0) {
        // This branch is reached only without a level-up. It needs cause users, user impact, and
        // transition content with points above 0, so points of 0 or null fall through to the later
        // branches.
        ComponentActivity activity = (ActivityLauncher) view;
        Intent intent = new Intent(activity, TransitionImpactActivity.class);
        intent.putExtra("ACTIVITY_COMPLETE_OBJ", complete);
        intent.putExtra("study_id", studyId);
        activity.startActivityForResult(intent, 23);
      } else if (complete.getTransitionPage() != null && complete.getActivity() != null) {
        // Analytics here uses the transition page's item type, while the next branch uses the
        // activity's item type.
        EurekaActivityUtils.saveActivityGottenAnalytics(studyId, complete.getCurrentTaskAssignmentId(),
          complete.getActivity().getPermalink(), complete.getTransitionPage().getItemType());
        Intent activityIntent = EurekaActivityUtils.getTransitionIntent(complete.getActivity(),
          complete.getTransitionPage(), complete.getCurrentTaskAssignmentId(), complete.getCurrentLocale(), complete.getLanguages());
        ((ActivityLauncher) view).startActivity(activityIntent);
        ((ActivityLauncher) view).closeScreen();
      } else if (complete.getTransitionPage() == null && complete.getActivity() != null) {
        EurekaActivityUtils.saveActivityGottenAnalytics(studyId, complete.getCurrentTaskAssignmentId(),
          complete.getActivity().getPermalink(), complete.getActivity().getItemType());
        // With no transition page, the next activity is handed to the current view instead of a
        // new screen being started.
        view.onActivityStep(complete.getActivity(), complete.getCurrentTaskAssignmentId());
      } else {
        // This covers every case without an activity, including a transition page that has no
        // activity.
        view.onActivityCompleted();
      }
    }
  }
}
