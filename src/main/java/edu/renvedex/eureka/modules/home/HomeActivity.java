/*
 * Hosts the home screen with its impact, home and profile tabs, and routes the user from it to
 * other screens. onCreate styles the bottom navigation, then either asks the presenter for a "JTI"
 * value or starts loading enrolled studies, time zone sync and push token upload. The presenter
 * answers through the HomeScreen and fragment callbacks. Three of those callbacks share
 * pendingCount, and only the one that brings it to zero runs handleDeepLinks. That method picks at
 * most one route from stored resume data, the DynamicLinkDataSingleton parameter, referral extras
 * or a forwarded activity result, while redirectCount limits study-selector broadcasts to one
 * redirect until a result comes back.
 */
package edu.renvedex.eureka.modules.home;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.TaskStackBuilder;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.network.ApiEnvironment;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.callbacks2.HomeScreen;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.common.CustomViewPager;
import edu.renvedex.eureka.common.LocationPermissionRequestDialog;
import edu.renvedex.eureka.modules.causes.StudiesSelectorActivity;
import edu.renvedex.eureka.modules.measurements.BloodPressureMeasurementChartActivity;
import edu.renvedex.eureka.modules.measurements.CholesterolMeasurementChartActivity;
import edu.renvedex.eureka.modules.measurements.GlucoseLevelsMeasurementChartActivity;
import edu.renvedex.eureka.modules.measurements.Hba1cMeasurementChartActivity;
import edu.renvedex.eureka.modules.measurements.HeightMeasurementChartActivity;
import edu.renvedex.eureka.modules.measurements.WaistSizesMeasurementChartActivity;
import edu.renvedex.eureka.modules.measurements.WeightsMeasurementChartActivity;
import edu.renvedex.eureka.modules.onboarding.OnboardingEmailActivity;
import edu.renvedex.eureka.modules.onboarding.OnboardingPhoneVerificationActivity;
import edu.renvedex.eureka.modules.study.StudyOverviewActivity;
import edu.renvedex.eureka.pojos.GlobalPermissions;
import edu.renvedex.eureka.pojos.causes.AvailableStudy;
import edu.renvedex.eureka.pojos.geolocation.GeolocationSettings;
import edu.renvedex.eureka.pojos.referrals.ReferralStudy;
import edu.renvedex.eureka.pojos.users.impact.Causes;
import edu.renvedex.eureka.pojos.users.studies.Enrollment;
import edu.renvedex.eureka.pojos.users.studies.Enrollments;
import edu.renvedex.eureka.pojos.users.studies.Study;
import edu.renvedex.eureka.pojos.users.studies.StudyStatus;
import edu.renvedex.eureka.utils.DynamicLinkDataSingleton;
import edu.renvedex.eureka.utils.SharedPrefs;

import app.home.listeners.HomePermissionResultHandler;

import java.util.ArrayList;
import java.util.List;

import app.listeners.SharedPrefsReader;

import app.callbacks.HomePresenter;

import app.ui.BroadcastReceiverRegistrar;
import app.ui.EurekaBaseActivity;

public class HomeActivity extends EurekaBaseActivity implements ImpactFragment.OnImpactFragmentInteractionListener,
        HomeFragment.OnHomeFragmentInteractionListener, ProfileFragment.OnProfileFragmentInteractionListener, HomeScreen {

    /**
     * Zero means "no value" for the two onboarding resume preferences, and handleDeepLinks also
     * writes it back to clear the resume step.
     */
    static final int DEFAULT_VALUE = 0;

    @BindView(R.id.main_tab_content)
    public CustomViewPager viewPager;
    @BindView(R.id.constraint_layout_parent)
    public ConstraintLayout constraint_layout_parent;
    @BindView(R.id.bottom_navigation)
    public BottomNavigationView bottom_navigation;

    /**
     * profileFragment must be set before onStudiesLoaded runs, since that callback writes its
     * studies list; homeFragment is null-checked before its welcome title is refreshed.
     */
    public ImpactFragment impactFragment;
    public HomeFragment homeFragment;
    public ProfileFragment profileFragment;

    /**
     * Study targeted by the current referral or deep link flow; handleDeepLinks sets it before
     * handleStudyStatus reads it to open the overview.
     */
    public Study study;
    /**
     * Read by the resume branch of handleDeepLinks to find the study to reopen; when it is null or
     * has no list, that branch does nothing.
     */
    public Enrollments enrollments;

    public Enrollment enrollment;

    // Counter for deep link redirects to avoid redirecting more than once
    private int redirectCount;

    public HomePresenter presenter;

    /**
     * Overwritten from preferences on every handleDeepLinks call.
     */
    private int resumeStudyId;

    public GeolocationSettings geolocationSettings;
    private LocationPermissionRequestDialog locationPermissionDialog;
    public GlobalPermissions globalPermissions;

    /**
     * Outstanding load callbacks: onCausesLoaded, onStudiesLoaded and onProfileLoaded each
     * decrement it, and handleDeepLinks runs only on the call that makes it exactly zero. For
     * example, starting from 3, the third callback triggers it, whatever the order.
     */
    public int pendingCount;

    /**
     * Acts only while redirectCount is below 1, so two broadcasts in a row open the selector once.
     * Only a reset to 0 in onActivityResult or in the forwarded-result branch of handleDeepLinks
     * lets the next broadcast through.
     */
    private BroadcastReceiver openStudySelectorReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (redirectCount < 1) {
                redirectCount++;
                bottom_navigation.setSelectedItemId(R.id.page_home);
                onProgressToggled(false);
            }
        }
    };

    /**
     * The three launchers are registered in field initializers, so registration happens during
     * construction, before the activity starts, as the Activity Result API requires. Each uses the
     * same handler type with its own integer argument: 0, 1 or 2.
     */
    private final ActivityResultLauncher<Intent> studySelectorLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    new HomePermissionResultHandler(this, 0));

    public final ActivityResultLauncher<String[]> permissionsLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(),
                    new HomePermissionResultHandler(this, 1));

    private final ActivityResultLauncher<Intent> settingsLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    new HomePermissionResultHandler(this, 2));

    /**
     * Both buttons dismiss the dialog stored by showLocationPermissionDialog, null-checked in case
     * it was never shown.
     */
    private final LocationPermissionRequestDialog.PermissionRequestListener locationPermissionListener =
            new LocationPermissionRequestDialog.PermissionRequestListener() {
                @Override
                public void onPositiveClick() {
                    // On Android 11 and later the app's settings page opens instead of the runtime
                    // prompt. Android 10 adds background location to the request, and older
                    // versions ask only for fine and coarse location.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        Intent i = new Intent();
                        i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // The package name is read from getPackageName() rather than fixed here.
                        Uri uri = Uri.fromParts("package", HomeActivity.this.getPackageName(), null);
                        i.setData(uri);
                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                        settingsLauncher.launch(i, null);

                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        permissionsLauncher.launch(new String[]{
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.ACCESS_BACKGROUND_LOCATION
                        }, null);

                    } else {
                        permissionsLauncher.launch(new String[]{
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION
                        }, null);
                    }

                    if (null != locationPermissionDialog) locationPermissionDialog.dismiss();
                }

                @Override
                public void onNegativeClick() {
                    if (null != locationPermissionDialog) locationPermissionDialog.dismiss();
                }
            };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // The fields bound here are used right after, so binding must come before the rootView
        // assignment and the navigation styling.
        ButterKnife.bind(this, getWindow().getDecorView());
        rootView = constraint_layout_parent;

        // Paired by index with the colors below: a selected item gets the accent color and any
        // other item gets grey. The minus sign negates the state to mean not selected.
        int[][] states = new int[][] {
                new int[] {android.R.attr.state_selected},
                new int[] {-android.R.attr.state_selected}
        };

        int[] colors = new int[] {
                ContextCompat.getColor(this, R.color.colorAccent),
                ContextCompat.getColor(this,R.color.battleshipGrey)
        };

        // A null tint leaves the menu icons in their own drawable colors, while the text still
        // follows the selection colors.
        bottom_navigation.setItemIconTintList(null);

        bottom_navigation.setItemTextColor(new ColorStateList(states, colors));

        presenter = new HomePresenter(this, new ApiEnvironment(4));
        geolocationSettings = null;

        // With no stored "JTI" value, only generateJti is called here; the study, time zone and
        // push token requests run only when one is already stored.
        if (SharedPrefs.getInstance().getString("JTI").isEmpty()) {
            String userId = SharedPrefs.getInstance().getString("USER_ID");
            presenter.generateJti(userId);

        } else {
            presenter.getEnrolledStudies();
            presenter.syncTimeZone();
            presenter.uploadPushToken();
        }

        // Paired with the unregister call in onDestroy.
        BroadcastReceiverRegistrar.register(
                "OPEN_STUDY_SELECTOR",
                LocalBroadcastManager.getInstance(this),
                openStudySelectorReceiver);
    }

    @Override
    public void onDestroy() {
        // The local broadcast manager would otherwise keep holding this receiver, and through it
        // this activity, after destruction.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(openStudySelectorReceiver);
        super.onDestroy();
    }

    @Override
    public void onCausesLoaded(ArrayList<Causes> causes) {
        if (--pendingCount == 0) {
            handleDeepLinks();
        }
    }

    @Override
    public void onProgressToggled(boolean isNotProgressFragment) {
        // Launched through studySelectorLauncher, so its result goes to the handler built with
        // argument 0. The broadcast receiver passes false for the HOME_SCREEN_STUDY_SELECTOR
        // extra.
        Intent intent = new Intent(this, StudiesSelectorActivity.class);
        intent.putExtra("HOME_REDIRECT_TO_IMPACT", true);
        intent.putExtra("HOME_SCREEN_STUDY_SELECTOR", isNotProgressFragment);
        studySelectorLauncher.launch(intent, null);
    }

    @Override
    public void onStudiesLoaded(List<Study> studies, boolean isVerificationCodeMissing) {
        // The list is copied into a new ArrayList for the profile fragment, so later changes to
        // the caller's list don't reach it.
        ArrayList<Study> enrolled = new ArrayList<>(studies);

        profileFragment.studies = enrolled;

        // A missing verification code sends the user to email onboarding with its parent stack
        // built. The counter below is still decremented, so deep link handling can proceed.
        if (isVerificationCodeMissing) {
            Intent launcherActivity = new Intent(this, OnboardingEmailActivity.class);
            launcherActivity.putExtra("IS_VERIFICATION_CODE_FLOW_MANDATORY", true);
            TaskStackBuilder.create(this).addNextIntentWithParentStack(launcherActivity).startActivities();
        }

        if (--pendingCount == 0) {
            handleDeepLinks();
        }
    }

    @Override
    public void onProfileLoaded() {
        if (--pendingCount == 0) {
            handleDeepLinks();
        }
    }

    public void showImpactTab() {
        bottom_navigation.setSelectedItemId(R.id.page_impact);
    }

    public void handleStudyStatus(StudyStatus studyStatus, boolean fromReferralStudy) {
        // A null enrollment flag counts as not enrolled, so the overview opens; only an explicit
        // true shows the already-enrolled message. The study field must be set before this call.
        if (studyStatus.isEnrolled() == null || !studyStatus.isEnrolled()) {
            openStudyOverview(study, fromReferralStudy);
        } else {
            showSuccess(getString(R.string.deeplink_study_already_enrolled));
        }
    }

    /**
     * Instantiating and displaying a permission request dialog.
     */
    public void showLocationPermissionDialog() {
        int color = ContextCompat.getColor(this,R.color.seafoamBlue);
        // Kept in a field so the listener's buttons can dismiss it.
        locationPermissionDialog =
                new LocationPermissionRequestDialog(this, color, locationPermissionListener);
        locationPermissionDialog.show();
    }

    /**
     * Opened with request code 3. resumeStudy becomes the back-button-to-home flag: true when
     * handleStudyStatus is reached from the "rfk" link, and false when resuming onboarding.
     */
    private void openStudyOverview(Study study, boolean resumeStudy) {
        Intent intent = new Intent(this, StudyOverviewActivity.class);
        intent.putExtra("AVAILABLE_STUDY_OBJECT", new AvailableStudy(study));
        intent.putExtra("ACTIVITY_MAIN_COLOR", study.getSkin().getColor());
        intent.putExtra("HIDE_CAUSE_BADGE", true);
        intent.putExtra("BACK_BUTTON_REDIRECTS_TO_HOME", resumeStudy);

        startActivityForResult(intent, 3);
    }

    /**
     * Links can start an activity or the deep link can be carrying data to make a server call and wait
     */
    private void handleDeepLinks() {
        if (homeFragment != null) {
            homeFragment.updateWelcomeTitle();
        }

        Intent intent = getIntent();

        // The launching intent's extras, preferences and the dynamic link singleton together pick
        // the route. The else-if chain below takes at most one branch, in this order: onboarding
        // resume, dynamic link with referral, integration link, referral alone, forwarded activity
        // result.
        boolean isRedirectedFromActivityResult = intent.getBooleanExtra("HANDLE_ACTIVITY_RESULT", false);
        ReferralStudy referralStudy = getIntent().getParcelableExtra("referral_study_obj");

        int resumeStepId = SharedPrefs.getInstance().getInt("STUDY_ONBOARDING_RESUME_STEP_ID");
        resumeStudyId = SharedPrefs.getInstance().getInt("STUDY_ID_TO_RESUME");

        // Both resume preferences must be non-zero. For example, step 5 and study 12 open the
        // enrolled study with id 12 and return. If no enrollment matches, nothing else here runs,
        // because the other branches are else-ifs.
        if (resumeStepId != DEFAULT_VALUE && resumeStudyId != DEFAULT_VALUE) {
            if (enrollments != null && enrollments.getEnrollmentList() != null) {
                for (Enrollment enrollment : enrollments.getEnrollmentList()) {
                    if (enrollment.getStudy().getId().intValue() == resumeStudyId) {
                        openStudyOverview(enrollment.getStudy(), false);
                        return;
                    }
                }
            }
        } else if (DynamicLinkDataSingleton.getInstance().getParameter() != null && referralStudy != null) {
            StudyStatus studyStatus = getIntent().getParcelableExtra("STUDY_STATUS_OBJ");

            DynamicLinkDataSingleton.getInstance().getParameter();

            Intent activity = null;
            String redirectTo = DynamicLinkDataSingleton.getInstance().getParameter();

            switch (redirectTo) {
                case "public_cause_id":
                    showImpactTab();
                    startActivity(new Intent(this, ImpactChooseCausesActivity.class));
                    break;
                case "rfk":
                    // Clears the resume step so the resume branch won't fire on a later call.
                    // Without a status extra the presenter fetches the status; otherwise it is
                    // handled right away.
                    SharedPrefs.getInstance().saveInt(DEFAULT_VALUE, "STUDY_ONBOARDING_RESUME_STEP_ID");
                    study = referralStudy.getStudy();
                    if (studyStatus == null) {
                        presenter.loadStudyStatus(referralStudy.getStudy().getId());
                    } else {
                        handleStudyStatus(studyStatus, true);
                    }
                    break;
                case "new_measurement":
                    // Maps the measurement name to its chart screen. An unknown name leaves
                    // activity null, so no tab changes and nothing opens; otherwise the profile
                    // tab is selected before the chart starts.
                    String newMeasurement = DynamicLinkDataSingleton.getInstance().getNewMeasurements();

                    switch (newMeasurement) {
                        case "hba1c":
                            activity = new Intent(this, Hba1cMeasurementChartActivity.class);
                            break;
                        case "weights":
                            activity = new Intent(this, WeightsMeasurementChartActivity.class);
                            break;
                        case "heights":
                            activity = new Intent(this, HeightMeasurementChartActivity.class);
                            break;
                        case "blood_pressures":
                            activity = new Intent(this, BloodPressureMeasurementChartActivity.class);
                            break;
                        case "cholesterols":
                            activity = new Intent(this, CholesterolMeasurementChartActivity.class);
                            break;
                        case "waist_sizes":
                            activity = new Intent(this, WaistSizesMeasurementChartActivity.class);
                            break;
                        case "glucose_levels":
                            activity = new Intent(this, GlucoseLevelsMeasurementChartActivity.class);
                            break;
                    }

                    if (activity != null) {
                        bottom_navigation.setSelectedItemId(R.id.page_profile);
                        startActivity(activity);
                    }
                    break;
                case "view":
                    // Only a stored "view" of "profile" switches tabs; any other value is ignored.
                    String view = SharedPrefs.getInstance().getString("view");
                    if (view.equals("profile")) {
                        bottom_navigation.setSelectedItemId(R.id.page_profile);
                    }
                    break;
            }

            DynamicLinkDataSingleton.getInstance().clearParameter();
        } else if (DynamicLinkDataSingleton.getInstance().getParameter() != null && DynamicLinkDataSingleton.getInstance().getParameter().equals("integration")) {
            String parameter = DynamicLinkDataSingleton.getInstance().getIntegration();
            int integrationId = DynamicLinkDataSingleton.getInstance().getPublicStudyId();
            presenter.getStudyDetailsByIntegrationId(integrationId, parameter);
            DynamicLinkDataSingleton.getInstance().clearParameter();
        } else if (referralStudy != null) {
            // A referral without a dynamic link parameter: the study is stored for
            // handleStudyStatus, its status is requested from the presenter, and the "study_key"
            // preference is removed.
            study = referralStudy.getStudy();
            SharedPrefs.getInstance().getString("study_key");
            presenter.loadStudyStatus(referralStudy.getStudy().getId());
            SharedPrefs.getInstance().removeValue("study_key");
        } else if (isRedirectedFromActivityResult) {
            // Replays a result forwarded through intent extras the way onActivityResult handles a
            // direct one. A missing result code counts as RESULT_OK, so request code 8 alone opens
            // the impact tab.
            Intent intentData = getIntent().getParcelableExtra("ACTIVITY_RESULT_INTENT_DATA");
            int requestCode = getIntent().getIntExtra("ACTIVITY_RESULT_REQUEST_CODE", 0);
            int resultCode = getIntent().getIntExtra("ACTIVITY_RESULT_RESULT_CODE", RESULT_OK);

            // Resetting the counter
            redirectCount = 0;

            if (resultCode == RESULT_OK) {
                switch (requestCode) {
                    case 8:
                        showImpactTab();
                        break;
                }
            }
        }
    }

    @Override
    public void onRetry() {
        String packageName = getPackageName();
        // Starts phone verification when the preference flag is true or the package name lacks
        // ".stage". For example, a package containing ".stage" with the flag false starts nothing.
        if (SharedPrefsReader.readBoolean("ENV_SETTINGS_PHONE_VERIFICATION") || !packageName.contains(".stage")) {
            Intent launcherActivity = new Intent(this, OnboardingPhoneVerificationActivity.class);
            launcherActivity.putExtra("IS_VERIFICATION_CODE_FLOW_MANDATORY", true);
            TaskStackBuilder.create(this).addNextIntentWithParentStack(launcherActivity).startActivities();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Resetting the counter
        redirectCount = 0;

        // The reset above lets the next OPEN_STUDY_SELECTOR broadcast redirect again. Of the
        // results, only request code 8 with RESULT_OK acts, switching to the impact tab.
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case 8:
                    showImpactTab();
                    break;
            }
        }
    }
}
