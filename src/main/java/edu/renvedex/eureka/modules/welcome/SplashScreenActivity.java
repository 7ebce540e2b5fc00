/*
 * Serves as the launch screen. onCreate moves old preference entries into SharedPrefs once, tags
 * crash reports with the stored user id, builds the LoginPresenter and, on API 26+, registers the
 * notification channel. Deep link sessions start in onStart and again in onNewIntent, reporting to
 * a MultiCallbackHandler, while onResume passes the intent's URI to DynamicLinkDataSingleton.
 * navigateNext then checks the network, the pending link parameter and the stored AUTH_TOKEN and
 * JTI, and either resumes the session through the presenter or calls onStudySelected.
 * showStudyDetail and onStudySelected start the next screen as a new task stack, sharing state
 * through SharedPrefs, the link singleton and navigationPending.
 */
package edu.renvedex.eureka.modules.welcome;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import androidx.core.app.TaskStackBuilder;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.modules.home.HomeActivity;
import edu.renvedex.eureka.modules.login.NewPasswordActivity;
import edu.renvedex.eureka.modules.onboarding.OnboardingPasswordActivity;
import edu.renvedex.eureka.modules.onboarding.OnboardingPhoneVerificationActivity;
import edu.renvedex.eureka.pojos.referrals.ReferralStudy;
import edu.renvedex.eureka.utils.DynamicLinkDataSingleton;
import edu.renvedex.eureka.utils.SharedPrefs;
import edu.renvedex.eureka.utils.Utils;

import app.account.sync.LoginPresenter;
import app.home.listeners.ActivityFlowBaseActivity;
import app.listeners.MultiCallbackHandler;
import app.network.ApiEnvironment;
import app.referral.ReferralStudyView;

import java.util.Map;
import java.util.Set;

import deeplink.DeepLinkSession;

public class SplashScreenActivity extends ActivityFlowBaseActivity implements ReferralStudyView {
    /**
     * Created in onCreate; navigateNext and onStudySelected call it, so neither may run before
     * onCreate.
     */
    public LoginPresenter presenter;
    /**
     * Set when a surveyor-survey notification starts loading an activity, so a later
     * onStudySelected call with the same intent extras does not load it a second time; onCreate
     * resets it to false.
     */
    public boolean navigationPending;
    public static final int DEFAULT_VALUE = 0;
    @Override
    public void showError(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showStudyList() {

    }

    @Override
    public void showStudyDetail(ReferralStudy studyObj) {
        // A study whose permalink is "sugar" is refused: the user sees the not-available message
        // and the flow goes on as if no study was passed. For a non-null study, getStudy() and
        // getPermalink() must not return null, or this line throws.
        if (studyObj != null && studyObj.getStudy().getPermalink().equals("sugar")) {
            showError(getString(R.string.study_not_available));
            studyObj = null;
        }

        Intent intent;
        // ONBOARDING_PHONE_STATUS picks the next screen: 2001 goes to phone verification, 2002 to
        // password setup, and any other value to the welcome screen.
        if(SharedPrefs.getInstance().getInt("ONBOARDING_PHONE_STATUS") == 2001) {
            intent = new Intent(this, OnboardingPhoneVerificationActivity.class);
        } else if (SharedPrefs.getInstance().getInt("ONBOARDING_PHONE_STATUS") == 2002) {
            intent = new Intent(this, OnboardingPasswordActivity.class);
        } else {
             intent = new Intent(this, WelcomeScreenActivity.class);
            if (studyObj != null) {
                // The referral colour and id are stored only on the welcome path; the onboarding
                // screens get the study only through the extra.
                SharedPrefs.getInstance().saveString(studyObj.getStudy().getSkin().getColor(), "referral_study_main_color");
                SharedPrefs.getInstance().saveInt(studyObj.getStudy().getId(), "referral_study_id");
            }
        }

        // The extra is put even when studyObj is null, so each target must accept a missing study.
        intent.putExtra("referral_study_obj", studyObj);
        // TaskStackBuilder makes the target the root of a fresh task, so pressing back does not
        // return to the splash screen.
        TaskStackBuilder.create(SplashScreenActivity.this).addNextIntent(intent).startActivities();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

       // One-time migration: each entry of getAllSharedPreferences is copied into the SharedPrefs
       // instance with the save method that matches its runtime type (Integer, String, Boolean or
       // Set).
       if( !SharedPrefs.getInstance().getBoolean("SHARED_PREFS_MIGRATED")) {

           Map<String, ?> allEntries = SharedPrefs.getAllSharedPreferences();
           for (Map.Entry<String, ?> entry : allEntries.entrySet()) {
               if (entry.getValue() instanceof Integer) {
                   SharedPrefs.getInstance().saveInt((Integer) entry.getValue(), entry.getKey());
               } else if (entry.getValue() instanceof String) {
                   SharedPrefs.getInstance().saveString((String) entry.getValue(), entry.getKey());
               } else if (entry.getValue() instanceof Boolean) {
                   SharedPrefs.getInstance().saveBoolean((Boolean) entry.getValue(), entry.getKey());
               } else if(entry.getValue() instanceof Set) {
                   SharedPrefs.getInstance().saveStringSet((Set) entry.getValue(), entry.getKey());
               }
               // Every visited key is removed after the copy attempt, including entries of any
               // other type, which are dropped without a copy.
               SharedPrefs.removeFromSharedPreferences(entry.getKey(), SplashScreenActivity.this);
           }
           // The flag is written only after the loop, so if the loop throws partway, the migration
           // runs again on the next launch.
           SharedPrefs.getInstance().saveBoolean(true, "SHARED_PREFS_MIGRATED");
       }

       // The value is used with isEmpty() directly below, so the read must yield a non-null
       // string for a missing key.
       String userId = SharedPrefs.getInstance().getString("USER_ID");

       // The id goes on crash reports only when present.
       if (!userId.isEmpty()) {
           FirebaseCrashlytics.getInstance().setUserId(userId);
       }

        presenter = new LoginPresenter(this, new ApiEnvironment(1), true);
        navigationPending = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create the NotificationChannel, but only on API 26+ because
            // the NotificationChannel class is new and not in the support library
            CharSequence name = getString(R.string.channel_name);
            String description = getString(R.string.channel_description);
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            // The channel id comes from a string resource; on API 26+ a notification must name
            // this same id to be shown in this channel.
            NotificationChannel channel = new NotificationChannel(getString(R.string.NOTIFICATION_CHANNEL_ID), name, importance);
            channel.setDescription(description);
            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            // getSystemService can return null, in which case no channel is created.
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }
    }

    /**
     * Picks the next screen. Without a network it opens NoConnectionActivity and does nothing
     * else. Otherwise a pending dynamic-link parameter is handled first, and when it does not lead
     * anywhere, the stored tokens decide.
     */
    public final void navigateNext() {
        if (!Utils.isNetworkAvailable(this)) {
            Intent intent = new Intent(SplashScreenActivity.this, NoConnectionActivity.class);
            startActivity(intent);
        }
        else {
            if (DynamicLinkDataSingleton.getInstance().getParameter() != null) {
                if (DynamicLinkDataSingleton.getInstance().getParameter().equals("rfk")) {
                    // An rfk link hands the referral code to the presenter to resume the session,
                    // and nothing else runs here.
                    presenter.continueSession(true, DynamicLinkDataSingleton.getInstance().getReferralCode());
                    return;
                } else if (DynamicLinkDataSingleton.getInstance().getParameter().equals("reset_password_token")) {
                    // A reset link is followed only when no JTI is stored; when a JTI is present,
                    // the code falls through to the token check below.
                    if (SharedPrefs.getInstance().getString("JTI").isEmpty()) {
                        Intent intent = new Intent(this, NewPasswordActivity.class);
                        intent.putExtra("reset_password_token", DynamicLinkDataSingleton.getInstance().getResetPasswordToken());
                        TaskStackBuilder.create(this)
                                .addNextIntent(intent)
                                .startActivities();
                        return;
                    }
                } else if (DynamicLinkDataSingleton.getInstance().getParameter().equals("view")) {
                    // A view link opens the welcome screen in login mode only when the stored view
                    // value is "login". The parameter is then cleared so the link is not acted on
                    // again; any other stored value falls through.
                    if (SharedPrefs.getInstance().getString("view").equals("login")) {
                        Intent intent = new Intent(this, WelcomeScreenActivity.class);
                        intent.putExtra("START_LOGIN_SCREEN", true);
                        TaskStackBuilder.create(this)
                                .addNextIntent(intent)
                                .startActivities();
                        DynamicLinkDataSingleton.getInstance().clearParameter();
                        return;
                    }
                }
            }
            // The session is resumed through the presenter only when both AUTH_TOKEN and JTI are
            // empty. If either is present, the user goes to HomeActivity, or first to the item of
            // the opened notification.
            if ((SharedPrefs.getInstance().getString("AUTH_TOKEN").isEmpty()) &&
                    (SharedPrefs.getInstance().getString("JTI").isEmpty())) {
                presenter.continueSession(true, null);
            } else {
                onStudySelected(null);
            }
        }
    }

    @Override
    public void onStudySelected(ReferralStudy studyObj) {
        if (studyObj != null && studyObj.getStudy().getPermalink().equals("sugar")) {
            showError(getString(R.string.study_not_available));
            studyObj = null;
        }

        boolean linkRedirect = false;

        // The extras come from getIntent(), which onNewIntent replaces, so a notification that
        // arrives while this activity is alive is also seen here.
        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras().containsKey("item_type") && !navigationPending) {
                String type = getIntent().getStringExtra("item_type");
                if (type != null) {
                    if (type.equals("surveyor-survey")) {
                        String studyColor = getIntent().getStringExtra("study_color");
                        // A missing or empty study_color falls back to #5ad1d8.
                        studyColor = (studyColor == null || studyColor.isEmpty()) ? "#5ad1d8" : getIntent().getStringExtra("study_color");
                        // study_id arrives as a string; a missing or non-numeric value makes
                        // parseInt throw NumberFormatException.
                        int studyId = Integer.parseInt(getIntent().getStringExtra("study_id"));
                        String permalink = getIntent().getStringExtra("permalink");
                        // The colour and the id are each stored under two keys; the id is saved
                        // once as a string and once as an int.
                        SharedPrefs.getInstance().saveString(studyColor, "ACTIVITY_MAIN_COLOR");
                        SharedPrefs.getInstance().saveString(studyColor, "timeline_study_color");
                        SharedPrefs.getInstance().saveString(String.valueOf(studyId), "study_id");
                        SharedPrefs.getInstance().saveInt(studyId, "timeline_study_id");

                        if ("shipping-address".equals(permalink)) {
                            // The progress indicator and navigationPending are set before the load
                            // starts. linkRedirect then keeps the HomeActivity stack below from
                            // being started.
                            showProgress(true);
                            navigationPending = true;
                            presenter.loadEvisitActivity(studyId, permalink);
                        } else {
                            showProgress(true);
                            navigationPending = true;
                            presenter.loadEvisitActivity(studyId, permalink);
                        }
                        linkRedirect = true;
                    } else if (type.equals("randomization-page")) {
                        // The randomization-page flag is stored before HomeActivity is started.
                        SharedPrefs.getInstance().saveBoolean(true, "randomization-page");

                        Intent intent = new Intent(SplashScreenActivity.this, HomeActivity.class);
                        TaskStackBuilder.create(SplashScreenActivity.this)
                                .addNextIntent(intent)
                                .startActivities();

                    }
                }
            }
        }
        // When no surveyor-survey item was handled, HomeActivity is started; a given study is
        // passed along and its colour and id are stored.
        if (!linkRedirect) {
            Intent intent = new Intent(SplashScreenActivity.this, HomeActivity.class);
            if (studyObj != null) {
                intent.putExtra("referral_study_obj", studyObj);
                SharedPrefs.getInstance().saveString(studyObj.getStudy().getSkin().getColor(), "referral_study_main_color");
                SharedPrefs.getInstance().saveInt(studyObj.getStudy().getId(), "referral_study_id");
            }
            TaskStackBuilder.create(SplashScreenActivity.this)
                    .addNextIntent(intent)
                    .startActivities();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent); // important to set intent here, otherwise it keeps using the old one

        // The deep link session is initialised again with reInit set, using the same callback as
        // onStart.
        DeepLinkSession.SessionBuilder builder = DeepLinkSession.sessionBuilder(this);
        builder.callback = callback;
        builder.reInit = true;
        builder.init();
    }

    @Override
    public void onResume() {
        super.onResume();

        final Intent intent = getIntent();

        // The URI of the current intent, when there is one, is handed to DynamicLinkDataSingleton,
        // which navigateNext reads later. Because onNewIntent calls setIntent, the URI of a newer
        // intent is picked up here too.
        Uri uri = intent.getData();

        if (uri != null) {
            DynamicLinkDataSingleton.getInstance().setUriData(uri);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each start initialises a deep link session for the intent's data, reporting to the
        // shared callback.
        DeepLinkSession.SessionBuilder builder = DeepLinkSession.sessionBuilder(this);
        builder.callback = callback;
        builder.data = getIntent() != null ? getIntent().getData() : null; // optional, could be null
        builder.init();
    }

    /**
     * Field initialisers run during construction, so callback is already set when onStart first
     * uses it, even though it is declared below onStart.
     */
    public final DeepLinkSession.InitListener callback = new MultiCallbackHandler(this);

    @Override
    public void hideLoading2() {

    }
}
