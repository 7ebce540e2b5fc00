/*
 * Turns a study activity into the next step of the flow. onActivityStep reads the study id from
 * shared preferences, records a start analytics event and the current task assignment id, and then
 * does one of two things: it opens a dedicated screen and finishes this one, or it hands the work
 * to mActivityPresenter or an enqueued network call and leaves this screen open. The presenter is
 * created in onCreate, so onActivityStep must run after creation. Results from a launched screen
 * come back through onActivityResult under request code 23, where a Complete object either opens a
 * transition screen or is passed back to this screen's caller.
 */
package app.listeners;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import app.activity.callbacks.ActivityCompletionListener;
import app.network.ApiClientFactory;
import app.network.ApiEnvironment;
import app.presenter.GeolocationStartCallback;
import app.presenter.OAuthUrlCallback;
import app.presenter.TaskPresenter;
import app.ui.EurekaBaseActivity;
import edu.renvedex.eureka.modules.activities.AppointmentPickerDateActivity;
import edu.renvedex.eureka.modules.activities.DocuSignActivity;
import edu.renvedex.eureka.modules.activities.GeolocationActivity;
import edu.renvedex.eureka.modules.activities.MediaActivity;
import edu.renvedex.eureka.modules.activities.MedicationsActivity;
import edu.renvedex.eureka.modules.activities.SamsungHealthActivity;
import edu.renvedex.eureka.modules.activities.SamsungWatchActivity;
import edu.renvedex.eureka.pojos.studies.evisits.activity.Activity;
import edu.renvedex.eureka.pojos.studies.evisits.complete.Complete;
import edu.renvedex.eureka.utils.EurekaActivityUtils;
import edu.renvedex.eureka.utils.SharedPrefs;

public abstract class ActivityLauncher extends EurekaBaseActivity implements ActivityCompletionListener {

    /**
     * Created in onCreate and null until then; the survey, push-notification and device-connection
     * branches of onActivityStep dereference it.
     */
    public TaskPresenter mActivityPresenter;

    @Override
    public void onActivityStep(Activity mActivity, int currentTaskAssignmentId) {
        if (mActivity != null) {
            String studyIDStr = SharedPrefs.getInstance().getString("study_id");
            // Stays 0 when the stored id is empty, and that 0 then goes into analytics, extras and
            // requests; a non-numeric stored value makes parseInt throw NumberFormatException.
            int studyID = 0;
            if (!studyIDStr.isEmpty()) {
                studyID = Integer.parseInt(studyIDStr);
            }

            EurekaActivityUtils.saveActivityStartedAnalytics(studyID, mActivity.getActivityIndex(), mActivity.getPermalink(), currentTaskAssignmentId);
            // Saved before the switch, so the id is persisted for every item type, including types
            // that match no case.
            SharedPrefs.getInstance().saveInt(currentTaskAssignmentId, "CURRENT_TASK_ASSIGNMENT_ID");

            // Switching on a String throws NullPointerException if the item type is null; a type
            // that matches no case does nothing and leaves this screen open.
            switch (mActivity.getItemType()) {
                case "appointment-picker": {
                    // Branches that start a screen call closeScreen right after it, so the new
                    // screen replaces this one; the surveyor, device-connection,
                    // allowed-geofencing and push-notification paths leave this screen open.
                    Intent i = new Intent(this, AppointmentPickerDateActivity.class);
                    startActivity(i);
                    closeScreen();
                    break;
                }
                case "medication": {
                    Intent i = new Intent(this, MedicationsActivity.class);
                    startActivity(i);
                    closeScreen();
                    break;
                }

                case "geolocation-activity": {
                    Intent i = new Intent(this, GeolocationActivity.class);
                    i.putExtra("study_name", mActivity.getName());
                    i.putExtra("study_id", studyID);
                    startActivity(i);
                    closeScreen();
                    break;
                }
                case "surveyor-survey": {
                    // An empty stored language falls back to "en"; the default branch of
                    // eureka-survey applies the same rule.
                    String selectedLang = SharedPrefs.getInstance().getString("ACTIVITY_LANGUAGE_SELECTED");
                    if (selectedLang.isEmpty()) {
                        selectedLang = "en";
                    }

                    mActivityPresenter.loadSurvey(studyID, mActivity.getPermalink(), currentTaskAssignmentId, selectedLang);
                    break;
                }
                case "docusign": {
                    Intent i = new Intent(this, DocuSignActivity.class);
                    i.putExtra("DOCUSIGN_NAME", mActivity.getName());
                    i.putExtra("DOCUSIGN_DESCRIPTION", mActivity.getDescription());
                    // getMetadata() is dereferenced directly, so this item type needs non-null
                    // metadata or NullPointerException is thrown.
                    i.putExtra("DOCUSIGN_TEMPLATE_NAME", mActivity.getMetadata().getTemplateName());
                    startActivity(i);
                    closeScreen();
                    break;
                }
                case "samsung": {
                    // Only the "samsung-watch" permalink is handled; any other samsung permalink
                    // does nothing and the screen stays open.
                    switch (mActivity.getPermalink()) {
                        case "samsung-watch": {
                            Intent i = new Intent(this, SamsungWatchActivity.class);
                            i.putExtra("study_name", mActivity.getName());
                            i.putExtra("study_id", studyID);
                            i.putParcelableArrayListExtra("SAMSUNG_WATCH_PAGE_LIST", mActivity.getMetadata().getSamsungWatchPageList());
                            startActivity(i);
                            closeScreen();
                            break;
                        }
                    }
                    break;
                }
                case "media-button-screen": {
                    Intent i = new Intent(this, MediaActivity.class);
                    i.putExtra("study_name", mActivity.getName());
                    i.putExtra("study_id", studyID);
                    i.putExtra("METADATA_MEDIA_TITLE", mActivity.getMetadata().getTitle());
                    i.putExtra("METADATA_MEDIA_DESC", mActivity.getMetadata().getMediaDescription());
                    i.putExtra("METADATA_MEDIA_LINK", mActivity.getMetadata().getMediaLink());
                    i.putExtra("METADATA_MEDIA_ASSET", mActivity.getMetadata().getMediaAsset());
                    i.putExtra("METADATA_MANDATORY", mActivity.getMetadata().getMandatory());
                    startActivity(i);
                    closeScreen();
                    break;
                }
                case "shipping-address": {
                    // Without metadata nothing starts and the screen stays open.
                    if (mActivity.getMetadata() != null) {
                        startActivity(EurekaActivityUtils.getShippingAddressIntent(mActivity));
                        closeScreen();
                    }
                    break;
                }
                case "device-connection": {
                    // Only the integration value is null-checked; getMetadata() itself must be
                    // non-null for this type.
                    if (mActivity.getMetadata().getIntegration() != null) {
                        TaskPresenter presenter = mActivityPresenter;
                        String integration = mActivity.getMetadata().getIntegration();
                        int integrationStudyID = studyID;
                        String name = mActivity.getName();
                        ((EurekaBaseActivity) presenter.view).showProgress(true);
                        OAuthUrlCallback callback = new OAuthUrlCallback(presenter, name, integration);
                        // The request runs asynchronously and OAuthUrlCallback gets the response
                        // together with the presenter, activity name and integration; this screen
                        // is not closed here.
                        ApiClientFactory.getApiService(false, null).getAuthorizeUrlForStudy(integration, integrationStudyID).enqueue(callback);
                    }
                    break;
                }
                case "eureka-survey": {
                    String selectedLang;

                    // selectedLang is only assigned in the default branch, which follows the same
                    // steps as surveyor-survey.
                    switch (mActivity.getPermalink()) {
                        case "geofencing": {
                            // If geolocation is already allowed, the study's default geofences are
                            // fetched and GeolocationStartCallback handles them with the task
                            // assignment id. Otherwise GeolocationActivity opens to ask for
                            // permission and also receives the task assignment id as an extra,
                            // which the geolocation-activity case does not send.
                            if (SharedPrefsReader.readBoolean("GEOLOCATION_ALLOWED")) {
                                TaskPresenter presenter = mActivityPresenter;
                                GeolocationStartCallback callback = new GeolocationStartCallback(presenter, studyID, currentTaskAssignmentId);
                                ApiClientFactory.getApiService(false, null).getDefaultGeofences(studyID).enqueue(callback);
                            } else {
                                Intent i = new Intent(this, GeolocationActivity.class);
                                i.putExtra("study_name", mActivity.getName());
                                i.putExtra("study_id", studyID);
                                i.putExtra("CURRENT_TASK_ASSIGNMENT_ID", currentTaskAssignmentId);
                                startActivity(i);
                                closeScreen();
                            }
                            break;
                        }
                        case "healthcare-permission": {
                            Intent i = new Intent(this, SamsungHealthActivity.class);
                            i.putExtra("study_name", mActivity.getName());
                            i.putExtra("study_id", studyID);
                            startActivity(i);
                            closeScreen();
                            break;
                        }
                        case "push-notifications": {
                            // Completes the task assignment straight away without opening any
                            // screen.
                            mActivityPresenter.completeTaskAssignment(studyID, currentTaskAssignmentId);
                            break;
                        }
                        default: {
                            selectedLang = SharedPrefs.getInstance().getString("ACTIVITY_LANGUAGE_SELECTED");
                            if (selectedLang.isEmpty()) {
                                selectedLang = "en";
                            }

                            mActivityPresenter.loadSurvey(studyID, mActivity.getPermalink(), currentTaskAssignmentId, selectedLang);
                            break;
                        }
                    }
                    break;
                }
            }
        } else {
            closeScreen();
        }
    }

    /**
     * Every exit path in this class goes through this method, so a subclass override changes how
     * all of them leave.
     */
    public void closeScreen() {
        finish();
    }

    @Override
    public void onActivityCompleted() {
        closeScreen();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 23 is handled; any other code gets only the superclass handling.
        switch (requestCode) {
            case 23: {
                if (resultCode == RESULT_OK && data != null && data.getExtras() != null) {
                    final Complete CompleteObj = data.getExtras().getParcelable("ACTIVITY_COMPLETE_OBJ");
                    // Bundle.getInt returns 0 for a missing key, and the study_id check below
                    // treats 0 as no study.
                    final int study_id = data.getExtras().getInt("study_id");

                    if (CompleteObj != null) {
                        // Example: a Complete with both a transition page and a task assignment id
                        // opens the transition screen. If either is missing and study_id is 5, the
                        // Complete is returned to the caller as a RESULT_OK extra. If either is
                        // missing and study_id is 0, nothing is forwarded.
                        if (CompleteObj.getTransitionPage() != null && CompleteObj.getCurrentTaskAssignmentId() != null) {
                            Intent mIntent = EurekaActivityUtils.getTransitionIntent(CompleteObj.getActivity(), CompleteObj.getTransitionPage(), CompleteObj.getCurrentTaskAssignmentId(), CompleteObj.getCurrentLocale(), CompleteObj.getLanguages());
                            startActivity(mIntent);
                            closeScreen();
                        } else if (study_id != 0) {
                            Intent i = new Intent();
                            i.putExtra("ACTIVITY_COMPLETE_OBJ", CompleteObj);
                            setResult(RESULT_OK, i);
                            closeScreen();
                        }
                    }
                    // Reached for every OK result that has extras, even when CompleteObj is null,
                    // so the screen closes in each of those cases.
                    closeScreen();
                }
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Builds the presenter used by the survey, task-completion and device-connection branches,
        // passing this activity to it.
        mActivityPresenter = new TaskPresenter(this, new ApiEnvironment(7));
    }
}
