/*
 * Drives the home screen's network work. Each method sends one API request and reacts to the
 * result on the HomeScreen view, which is cast to EurekaBaseActivity for progress and errors and
 * to HomeActivity for screen state. generateJti starts the session chain: UserJtiCallback stores
 * the JTI, then has the activity's presenter load the profile, sync the time zone and upload the
 * push token. SharedPrefs carries state across calls, such as the referral key, the last synced
 * time zone, the user id and the geolocation flag. saveGlobalPermissions chains into
 * loadGeolocation when the server allows geofencing.
 */
package app.callbacks;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessaging;

import app.callbacks2.HomeScreen;
import app.listeners.MultiCallbackHandler;
import app.network.ApiClientFactory;
import app.network.NetUtilsKt;
import app.ui.EurekaBaseActivity;
import app.network.ApiEnvironment;
import edu.renvedex.eureka.modules.home.HomeActivity;
import edu.renvedex.eureka.pojos.GlobalPermissions;
import edu.renvedex.eureka.pojos.error.APIError;
import edu.renvedex.eureka.pojos.geolocation.GeolocationSettings;
import edu.renvedex.eureka.pojos.users.profile.UserTimeZone;
import edu.renvedex.eureka.pojos.users.studies.Enroll;
import edu.renvedex.eureka.pojos.users.studies.StudyStatus;
import edu.renvedex.eureka.utils.AuthUtils;
import edu.renvedex.eureka.utils.GeolocationUtils;
import edu.renvedex.eureka.utils.SharedPrefs;

import java.util.TimeZone;

public class HomePresenter {

    /**
     * Must be an EurekaBaseActivity, and a HomeActivity for the callbacks that cast to it;
     * otherwise the casts throw.
     */
    public final HomeScreen view;
    public final ApiEnvironment repository;

    public HomePresenter(HomeScreen view, ApiEnvironment repository) {
        this.view = view;
        this.repository = repository;
    }

    /**
     * Fetches the current Firebase messaging token. Success goes to a MultiCallbackHandler bound
     * to this presenter, and a failure is only recorded to Crashlytics through
     * CommonCallbacks.errorLogger.
     */
    public void uploadPushToken() {
        FirebaseMessaging.getInstance().getToken()
                .addOnSuccessListener(new MultiCallbackHandler(this))
                .addOnFailureListener(CommonCallbacks.errorLogger);
    }

    /**
     * Asks the server for the user's session JTI. UserJtiCallback stores it and then starts the
     * profile load, time-zone sync and push-token upload.
     */
    public void generateJti(String userId) {
        ((EurekaBaseActivity) view).showProgress(true);
        // The bearer token is read at call time and passed in explicitly.
        ApiClientFactory.createService(false, null).getUserJti(AuthUtils.getBearerToken(), userId)
                .enqueue(new UserJtiCallback(this));
    }

    /**
     * Loads the user's enrollments; EnrollmentsCallback builds the home tabs from them.
     */
    public void getEnrolledStudies() {
        ApiClientFactory.getService(false, null).getEnrollments().enqueue(new EnrollmentsCallback(this));
    }

    /**
     * Checks the integration authentication status of a study opened from an integration deep
     * link. IntegrationAuthCallback decides by the enrollment status what opens next.
     */
    public void getStudyDetailsByIntegrationId(int studyId, String integration) {
        ((EurekaBaseActivity) view).showProgress(true);
        ApiClientFactory.getService(false, null).getIntegrationAuthStatus(studyId, integration)
                .enqueue(new IntegrationAuthCallback(this, studyId));
    }

    /**
     * Joins the study of a confirmed referral, sending the stored referral key when there is one.
     * Once joined, the home and impact tabs are told to reload so the new study shows up.
     */
    public void enrollStudy(Integer studyId) {
        ((EurekaBaseActivity) view).showProgress(true);
        // An empty stored referral key is sent as null, so the server receives no referral.
        String referral = SharedPrefs.getInstance().getString("rfk");
        ApiClientFactory.getService(false, null).joinStudy(String.valueOf(studyId), referral.isEmpty() ? null : referral)
                .enqueue(new Callback<Enroll>() {
            @Override
            public void onFailure(Call<Enroll> call, Throwable t) {
                ((EurekaBaseActivity) view).showProgress(false);
                ((EurekaBaseActivity) view).showError(t.getLocalizedMessage());
            }

            @Override
            public void onResponse(Call<Enroll> call, Response<Enroll> response) {
                ((EurekaBaseActivity) view).showProgress(false);
                if (response.isSuccessful()) {
                    // The view must be a HomeActivity. The local broadcasts stay inside the app
                    // and tell both the home and impact tabs to reload.
                    LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance((HomeActivity) view);
                    broadcastManager.sendBroadcast(new Intent("reloadHome"));
                    broadcastManager.sendBroadcast(new Intent("reloadImpact"));
                } else {
                    APIError apiError = NetUtilsKt.parseApiError(response);
                    ((EurekaBaseActivity) view).showError(apiError.getError());
                }
            }
        });
    }

    public void syncTimeZone() {
        final String timeZoneId = TimeZone.getDefault().getID();
        // Returns early when the device zone equals the last zone the server accepted. For
        // example, a device zone of Europe/Madrid with UTC stored sends an update; after it
        // succeeds, the next call stops here.
        if (timeZoneId.equals(SharedPrefs.getInstance().getString("USER_TIME_ZONE"))) {
            return;
        }

        UserTimeZone userTimeZone = new UserTimeZone();
        userTimeZone.setName(timeZoneId);
        userTimeZone.setOrigin(2);

        ApiClientFactory.getService(false, null).updateTimeZone(userTimeZone).enqueue(new Callback<Void>() {
            // Failures are ignored and the stored zone stays unchanged, so the next call tries
            // again.
            @Override
            public void onFailure(Call<Void> call, Throwable t) {
            }

            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (response.isSuccessful()) {
                    // The zone is saved only on success, which is why the early return above means
                    // the server already has it.
                    SharedPrefs.getInstance().saveString(timeZoneId, "USER_TIME_ZONE");
                }
            }
        });
    }

    public void loadGeolocation(int studyId) {
        ((EurekaBaseActivity) view).showProgress(true);


        ApiClientFactory.getService(false, null).getDefaultGeofences(studyId).enqueue(new Callback<GeolocationSettings>() {
            @Override
            public void onFailure(Call<GeolocationSettings> call, Throwable t) {
                ((EurekaBaseActivity) view).showProgress(false);
                ((EurekaBaseActivity) view).showError(t.getLocalizedMessage());
            }

            @Override
            public void onResponse(Call<GeolocationSettings> call, Response<GeolocationSettings> response) {
                if (response.isSuccessful()) {
                    GeolocationSettings settings = response.body();
                    HomeActivity activity = (HomeActivity) view;
                    // New settings replace the current ones when none are loaded yet or when they
                    // enable Google Places. Otherwise the existing settings stay and the service
                    // is not restarted; for example, loaded settings plus new ones with Google
                    // Places off leave everything as it is.
                    if (activity.geolocationSettings == null || settings.getEnableGooglePlaces()) {
                        activity.geolocationSettings = settings;
                        // USER_ID must be stored as a decimal integer string, because parseInt
                        // throws NumberFormatException on anything else.
                        int userId = Integer.parseInt(SharedPrefs.getInstance().getString("USER_ID"));
                        GeolocationSettings current = activity.geolocationSettings;
                        // Whether the service runs a background check comes from the Android
                        // parameters of the settings just stored.
                        GeolocationUtils.startGeolocationService(activity, userId, studyId, current,
                                current.getAndroidParameters().isBackgroundCheck());
                    }
                }
                ((EurekaBaseActivity) view).showProgress(false);
            }
        });
    }

    public void saveGlobalPermissions(GlobalPermissions globalPermissions) {
        // Null and false both become "0", and true becomes "1". For example, geofencing null and
        // health data true send "0" and "1".
        final String allowGeofencing = globalPermissions.getAllowGeofencing() != null && globalPermissions.getAllowGeofencing() ? "1" : "0";
        final String allowTrackHealthData = globalPermissions.getAllowTrackHealthData() != null && globalPermissions.getAllowTrackHealthData() ? "1" : "0";

        ApiClientFactory.getService(false, null).updateGlobalPermissions(allowGeofencing, allowTrackHealthData).enqueue(new Callback<GlobalPermissions>() {
            @Override
            public void onFailure(Call<GlobalPermissions> call, Throwable t) {
                ((EurekaBaseActivity) view).showProgress(false);
                ((EurekaBaseActivity) view).showError(t.getLocalizedMessage());
            }

            @Override
            public void onResponse(Call<GlobalPermissions> call, Response<GlobalPermissions> response) {
                if (response.isSuccessful()) {
                    GlobalPermissions response1 = response.body();
                    HomeActivity activity = (HomeActivity) view;
                    // Stores the server's returned value as the geolocation flag, not the value
                    // that was requested.
                    SharedPrefs.getInstance().saveBoolean(response1.getAllowGeofencing(), "GEOLOCATION_ALLOWED");
                    if (response1.getAllowGeofencing()) {
                        // Needs activity.enrollment to be set, because geolocation is loaded for
                        // that enrollment's study.
                        activity.presenter.loadGeolocation(activity.enrollment.getStudy().getId());
                    }

                } else {
                    // Some error happened here
                    APIError apiError = NetUtilsKt.parseApiError(response);
                    ((EurekaBaseActivity) view).showError(apiError.getError());
                }
                ((EurekaBaseActivity) view).showProgress(false);
            }
        });
    }

    public void loadStudyStatus(int studyId) {
        ((EurekaBaseActivity) view).showProgress(true);


        ApiClientFactory.getService(false, null).getStudyStatus(studyId).enqueue(new Callback<StudyStatus>() {
            @Override
            public void onFailure(Call<StudyStatus> call, Throwable t) {
                ((EurekaBaseActivity) view).showProgress(false);
                ((EurekaBaseActivity) view).showError(t.getLocalizedMessage());
            }

            @Override
            public void onResponse(Call<StudyStatus> call, Response<StudyStatus> response) {
                // The status body goes to HomeActivity.handleStudyStatus with false as its second
                // argument; an unsuccessful response shows the parsed error instead.
                if (response.isSuccessful()) {
                    ((HomeActivity) view).handleStudyStatus(response.body(), false);
                } else {
                    // Some error happened here
                    APIError apiError = NetUtilsKt.parseApiError(response);
                    ((EurekaBaseActivity) view).showError(apiError.getError());
                }
                ((EurekaBaseActivity) view).showProgress(false);
            }
        });
    }
}
