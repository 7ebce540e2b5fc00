/*
 * Routes a study activity to the screen or presenter call that handles it, and reacts to the
 * results that completion screens return. handleActivity records start analytics and the current
 * task assignment, then switches on the activity's item type, and for some types on its permalink.
 * Each case either launches a dedicated screen and finishes, or hands the work to a
 * TaskActivityPresenter built with this activity. The level-up and impact screens are started with
 * request code 23, and onActivityResult handles what they return. The study id is read from
 * SharedPrefs as a string and parsed to an int wherever a number is needed.
 */
package app.home.listeners;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import edu.renvedex.eureka.modules.activities.AppointmentPickerDateActivity;
import edu.renvedex.eureka.modules.activities.DocuSignActivity;
import edu.renvedex.eureka.modules.activities.GeolocationActivity;
import edu.renvedex.eureka.modules.activities.LevelUpActivity;
import edu.renvedex.eureka.modules.activities.MediaActivity;
import edu.renvedex.eureka.modules.activities.MedicationsActivity;
import edu.renvedex.eureka.modules.activities.OAuthActivity;
import edu.renvedex.eureka.modules.activities.SamsungHealthActivity;
import edu.renvedex.eureka.modules.activities.SamsungWatchActivity;
import edu.renvedex.eureka.modules.home.TransitionImpactActivity;
import edu.renvedex.eureka.modules.study.StudyTimelineActivity;
import edu.renvedex.eureka.pojos.geolocation.GeolocationSettings;
import edu.renvedex.eureka.pojos.studies.evisits.activity.Activity;
import edu.renvedex.eureka.pojos.studies.evisits.activity.Metadata;
import edu.renvedex.eureka.pojos.studies.evisits.complete.Complete;
import edu.renvedex.eureka.pojos.users.studies.Timeline;
import edu.renvedex.eureka.researchstack.tasks.SurveyorActivityTask;
import edu.renvedex.eureka.researchstack.ui.SurveyorViewTaskActivity;
import edu.renvedex.eureka.utils.EurekaActivityUtils;
import edu.renvedex.eureka.utils.GeolocationUtils;
import edu.renvedex.eureka.utils.SharedPrefs;

import app.callbacks.GeolocationSettingsCallback;
import app.callbacks.TaskActivityPresenter;

import app.callbacks2.HomeCallbacks;

import app.listeners.SharedPrefsReader;

import app.network.ApiEnvironment;

import app.ui.EurekaBaseActivity;

/**
 * Abstract, so concrete screens subclass it to inherit this HomeCallbacks routing.
 */
public abstract class ActivityFlowBaseActivity extends EurekaBaseActivity implements HomeCallbacks {


    @Override
    public void showSurvey(SurveyorActivityTask surveyorTask) {

        Intent intent =  SurveyorViewTaskActivity.newIntent(this, surveyorTask);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        // Finishing removes this screen, so Back does not return to it after the survey opens.
        finish();
    }

    @Override
    public void showLevelUpActivity(Complete complete, int studyId) {
        Intent intent = new Intent(this, LevelUpActivity.class);
        intent.putExtra("ACTIVITY_COMPLETE_OBJ", complete);
        intent.putExtra("study_id", studyId);
        // Request code 23 is matched in onActivityResult, which forwards the returned Complete
        // object.
        startActivityForResult(intent, 23);
    }

    @Override
    public void showImpactActivity(Complete complete, int studyId) {
        Intent intent = new Intent(this, TransitionImpactActivity.class);
        intent.putExtra("ACTIVITY_COMPLETE_OBJ", complete);
        intent.putExtra("study_id", studyId);
        // Uses the same code 23, so the impact screen's result takes the same path as the level-up
        // screen's.
        startActivityForResult(intent, 23);
    }


    @Override
    public void handleActivity(Activity activity, int taskAssignmentId) {

        // Used by the surveyor-survey and device-connection branches; the eureka-survey branch
        // builds its own presenter.
        TaskActivityPresenter presenter = new TaskActivityPresenter(this, new ApiEnvironment(6));

        // Integer.parseInt below throws NumberFormatException if this stored value is missing or
        // not numeric.
        String study_id = SharedPrefs.getInstance().getString("study_id");
        EurekaActivityUtils.saveActivityStartedAnalytics(Integer.parseInt(study_id), activity.getActivityIndex(), activity.getPermalink(), taskAssignmentId);
        // Saved before the switch, so the id is stored even when no case matches.
        SharedPrefs.getInstance().saveInt(taskAssignmentId, "CURRENT_TASK_ASSIGNMENT_ID");


        // Only the shipping-address case checks metadata for null; the other cases that read it
        // assume it is present.
        Metadata metadata = activity.getMetadata();

        // Item types not listed here match no case, so no screen opens and this activity stays in
        // place.
        switch (activity.getItemType()) {

            case "eureka-survey":

                TaskActivityPresenter taskPresenter = new TaskActivityPresenter(this, new ApiEnvironment(6));

                switch (activity.getPermalink()) {

                    case "geofencing":

                        // If geolocation is already allowed, the settings are fetched and the
                        // callback receives the presenter, study id and task assignment id.
                        // Otherwise the user is sent to GeolocationActivity to grant it.
                        if (SharedPrefsReader.readBoolean("GEOLOCATION_ALLOWED")) {
                            int studyId = Integer.parseInt(study_id);
                            taskPresenter.api.getGeolocationSettings(studyId, new GeolocationSettingsCallback(taskPresenter, studyId, taskAssignmentId));

                        } else {
                            Intent intent3 = new Intent(this, GeolocationActivity.class);
                            intent3.putExtra("study_name", activity.getName());
                            // Here study_id is passed as a String, while the media and
                            // geolocation-activity cases pass an int, so the receiver must read
                            // the matching type.
                            intent3.putExtra("study_id", study_id);
                            intent3.putExtra("CURRENT_TASK_ASSIGNMENT_ID", taskAssignmentId);

                            startActivity(intent3);
                            // The progress indicator is hidden before finishing so it is not left
                            // showing.
                            showProgress(false);
                            finish();
                        }
                        break;


                    case "healthcare-permission":

                        Intent intent2 = new Intent(this, SamsungHealthActivity.class);
                        intent2.putExtra("study_name", activity.getName());
                        intent2.putExtra("study_id", study_id);
                        startActivity(intent2);

                        showProgress(false);
                        finish();
                        break;


                    case "push-notifications":

                        // Push-notification activities need no screen and are completed right
                        // away.
                        taskPresenter.completeActivity(Integer.parseInt(study_id), taskAssignmentId);
                        break;


                    default:

                        // falls back to en when no activity language was selected
                        String languageOnHome2 = SharedPrefs.getInstance().getString("ACTIVITY_LANGUAGE_SELECTED");
                        String lang2 =  !languageOnHome2.isEmpty() ? languageOnHome2 : "en";

                        // eureka-survey permalinks other than the three above load a survey
                        // through taskPresenter, using the same arguments as the surveyor-survey
                        // case.
                        taskPresenter.loadSurvey(Integer.parseInt(study_id), activity.getPermalink(), taskAssignmentId, lang2);
                }
                break;



            case "surveyor-survey":

                // falls back to en when no activity language was selected
                String languageOnHome = SharedPrefs.getInstance().getString("ACTIVITY_LANGUAGE_SELECTED");
                String lang =  !languageOnHome.isEmpty() ? languageOnHome : "en";
                presenter.loadSurvey(Integer.parseInt(study_id), activity.getPermalink(), taskAssignmentId, lang);

                break;


            case "shipping-address":

                // Without metadata nothing happens and this activity stays open.
                if (metadata != null) {
                    startActivity(EurekaActivityUtils.getShippingAddressIntent(activity));

                    showProgress(false);
                    finish();
                }
                break;


            case "docusign":

                Intent intent4 = new Intent(this, DocuSignActivity.class);
                intent4.putExtra("DOCUSIGN_NAME", activity.getName());
                intent4.putExtra("DOCUSIGN_DESCRIPTION", activity.getDescription());
                // The template name comes from metadata, so this case requires it to be non-null.
                intent4.putExtra("DOCUSIGN_TEMPLATE_NAME", metadata.getTemplateName());
                startActivity(intent4);
                finish();

                break;


            case "medication":

                startActivity(new Intent(this, MedicationsActivity.class));
                showProgress(false);
                finish();

                break;


            case "media-button-screen":

                Intent intent6 = new Intent(this, MediaActivity.class);
                intent6.putExtra("study_name", activity.getName());
                // The study id is passed as an int here.
                intent6.putExtra("study_id", Integer.parseInt(study_id));
                intent6.putExtra("METADATA_MEDIA_TITLE", metadata.getTitle());
                intent6.putExtra("METADATA_MEDIA_DESC", metadata.getMediaDescription());
                intent6.putExtra("METADATA_MEDIA_LINK", metadata.getMediaLink());
                intent6.putExtra("METADATA_MEDIA_ASSET", metadata.getMediaAsset());
                // The mandatory flag is passed through unchanged, so MediaActivity decides what it
                // means.
                intent6.putExtra("METADATA_MANDATORY", metadata.getMandatory());
                startActivity(intent6);

                finish();
                break;


            case "appointment-picker":

                startActivity(new Intent(this, AppointmentPickerDateActivity.class));
                finish();

                break;


            case "geolocation-activity":

                Intent intent7 = new Intent(this, GeolocationActivity.class);
                intent7.putExtra("study_name", activity.getName());
                intent7.putExtra("study_id", Integer.parseInt(study_id));
                startActivity(intent7);

                finish();
                break;


            case "device-connection":

                // An activity with no integration is ignored and this screen stays.
                if (metadata.getIntegration() != null) {

                    // The optional flag is true only when the nested activity, its isOptional
                    // value, and that value itself are all present and true. For example,
                    // isOptional() returning null gives false.
                    presenter.authorizeIntegration(metadata.getIntegration(), Integer.parseInt(study_id), activity.getName(),
                            metadata.getActivity() == null || metadata.getActivity().isOptional() == null || !metadata.getActivity().isOptional() ? false : true);
                }
                break;


            case "samsung":

                // Samsung activities with any other permalink do nothing.
                if (activity.getPermalink().equals("samsung-watch")) {

                    Intent intent10 = new Intent(this, SamsungWatchActivity.class);
                    intent10.putExtra("study_name", activity.getName());
                    intent10.putExtra("study_id", study_id);
                    intent10.putParcelableArrayListExtra("SAMSUNG_WATCH_PAGE_LIST", metadata.getSamsungWatchPageList());
                    startActivity(intent10);


                    showProgress(false);
                    finish();
                }
                break;
        }
    }


    @Override
    public void showOauthDialog(String eurekaUrl, String activityTitle, String integrationSlug, boolean optional) {

        // Packs the OAuth URL, title, integration slug and optional flag for OAuthActivity, then
        // finishes this screen.
        Intent intent5 = new Intent(this, OAuthActivity.class);
        intent5.putExtra("OAUTH_URL", eurekaUrl);
        intent5.putExtra("ACTIVITY_TITLE", activityTitle);
        intent5.putExtra("INTEGRATION_SLUG", integrationSlug);
        intent5.putExtra("INTEGRATION_OPTIONAL", optional);
        startActivity(intent5);

        finish();
    }

    @Override
    public void showTransitionActivity(Intent intent) {
        // Launches an intent the caller has already built, then closes this screen.
        startActivity(intent);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Only code 23 with RESULT_OK and extras present is processed; every other result skips
        // straight to the final finish.
        if (requestCode == 23 && resultCode == RESULT_OK && data != null && data.getExtras() != null) {

            Complete complete = (Complete) data.getExtras().getParcelable("ACTIVITY_COMPLETE_OBJ");
            int studyId = data.getExtras().getInt("study_id");

            // Check if there is a transitionPage in complete
            if (complete != null) {

                // A transition page takes precedence: it opens the transition screen and returns
                // before any result is set.
                if (complete.getTransitionPage() != null) { // Transition Screen

                    startActivity(EurekaActivityUtils.getTransitionIntent(complete.getActivity(), complete.getTransitionPage(), complete.getCurrentTaskAssignmentId(), complete.getCurrentLocale(), complete.getLanguages()));
                    finish();

                    return;
                }

                // getInt returns 0 when study_id is absent, and in that case the Complete object
                // is not passed back to the caller.
                if (studyId != 0) {

                    Intent intent = new Intent();
                    intent.putExtra("ACTIVITY_COMPLETE_OBJ", complete);
                    setResult(RESULT_OK, intent);

                    finish();
                }

            }
        }

        // Reached on every path except the transition one, so this activity closes after any
        // result.
        finish();
    }


    @Override
    public void onActivityCompleted() {
        finish();
    }

    @Override
    public void reloadHome() {

        Intent intent = new Intent("reloadHome");
        // Sent through LocalBroadcastManager, so only receivers registered locally for the
        // "reloadHome" action get it.
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }


    @Override
    public void reloadImpact() {

        Intent intent = new Intent("reloadImpact");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    @Override
    public void setTimelineData(Timeline timeline) {

        // A null timeline opens nothing, and the screen still finishes.
        if (timeline != null) {
            Intent intent = new Intent(this, StudyTimelineActivity.class);
            intent.putExtra("TIMELINE_OBJ", timeline);
            startActivity(intent);
        }
        finish();
    }

    @Override
    public void setGeolocationSettings(GeolocationSettings geofenceObj, int studyId, int taskAssignmentId) {

        TaskActivityPresenter presenter = new TaskActivityPresenter(this, new ApiEnvironment(6));

        // USER_ID is parsed from prefs, and geofenceObj and its Android parameters must be
        // non-null. Once the service has been started, the task assignment is marked complete.
        GeolocationUtils.startGeolocationService(this, Integer.parseInt(SharedPrefs.getInstance().getString("USER_ID")), studyId, geofenceObj, geofenceObj.getAndroidParameters().isBackgroundCheck());

        // complete the activity
        presenter.completeActivity(studyId, taskAssignmentId);
    }
}
