/*
 * Runs a screen with a back arrow, an action that opens an email app to a fixed address, and a
 * sign-out path. The activity implements SettingsView and passes itself to PushTokenRegistrar,
 * which goToLogout invokes. Of the SettingsView callbacks, only signOut does work. It records the
 * sign-out event and resets analytics, then wipes stored preferences except three values. It then
 * cancels notifications, replaces the task with the welcome screen and stops geolocation.
 */
package edu.renvedex.eureka.modules.login;

import android.app.NotificationManager;
import android.app.TaskStackBuilder;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.segment.analytics.Analytics;
import com.segment.analytics.Properties;

import app.ui.EurekaBaseActivity;
import app.ui.EurekaClickListener;
import app.api.callbacks.PushTokenRegistrar;
import app.network.ApiEnvironment;
import views.SettingsView;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.modules.welcome.WelcomeScreenActivity;
import edu.renvedex.eureka.pojos.GlobalNotifications;
import edu.renvedex.eureka.pojos.globalsharingpreferences.GlobalSharingPreferences;
import edu.renvedex.eureka.utils.GeolocationUtils;
import edu.renvedex.eureka.utils.SharedPrefs;

public class LoginEmailRequiredActivity extends EurekaBaseActivity implements SettingsView{
    @BindView(R.id.email_already_registered_txt) public TextView email_already_registered_txt;
    @BindView(R.id.toolbar_teal_back_button_imgv) public ImageView toolbar_teal_back_button_imgv;
    @BindView(R.id.logout_btn) public Button logout_button;
    /**
     * Built with this activity as its view; goToLogout calls registerPushToken on it.
     */
    public PushTokenRegistrar logoutPresenter;
    public static final int DEFAULT_INDEX =0;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_email_required);
        ButterKnife.bind(this, this.getWindow().getDecorView());
        toolbar_teal_back_button_imgv.setOnClickListener(new EurekaClickListener(this));
        //Presenters
        logoutPresenter = new PushTokenRegistrar(this, new ApiEnvironment(5));
    }

    public void goToLogout(View view) {
        logoutPresenter.registerPushToken();
    }
    public void goToSendEmail(View view) {
        // ACTION_SENDTO with a mailto URI limits the handlers to email apps.
        Intent email = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:coordinator@research.example"));
        try {
            startActivity(email);
        } catch (ActivityNotFoundException e) {
            // No email app is installed; nothing to open.
        }
    }

    @Override
    public void showProgress(boolean value) {
      //Not Implemented
    }

    @Override
    public void onPreferencesLoaded(GlobalSharingPreferences response) {
        //Not implemented
    }

    @Override
    public void onNotificationsLoaded(GlobalNotifications notifications) {
        //Not implemented
    }

    @Override
    public void showError(String response) {
        //Not implemented
    }

    /**
     * Order matters here. The three values are read before removeAllValues and written back after
     * it, so the stored user id, study id and database encryption key survive sign-out.
     * saveString, saveInt and saveByteArray take the value first and the key second.
     */
    @Override
    public void signOut() {
        Analytics analytics = Analytics.with(this);

        Properties props = new Properties();
        props.put("category_id", 2);
        props.put("category_name", "settings_page");

        // Segment
        analytics.track("AppDelegate_DidSignOut", props, null);


        // reset clears the Segment identity after the sign-out event has been tracked under it.
        Analytics.with(this).reset();

        String userId = SharedPrefs.getInstance().getString("GEOLOCATION_USER_ID");
        int studyId = SharedPrefs.getInstance().getInt("GEOLOCATION_STUDY_ID");
        byte[] realmDBEncryptionKey = SharedPrefs.getInstance().getByteArray("REALM_DB_ENCRYPTION_KEY");
        SharedPrefs.getInstance().removeAllValues();
        SharedPrefs.getInstance().saveString(userId, "GEOLOCATION_USER_ID");
        SharedPrefs.getInstance().saveInt(studyId, "GEOLOCATION_STUDY_ID");
        SharedPrefs.getInstance().saveByteArray(realmDBEncryptionKey, "REALM_DB_ENCRYPTION_KEY");
        // getSystemService may return null, hence the check before cancelling.
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.cancelAll();
        }

        Intent welcomeScreen = new Intent(this, WelcomeScreenActivity.class);
        // Uses the framework TaskStackBuilder; the welcome screen and its declared parents replace
        // the current task before geolocation is stopped.
        TaskStackBuilder.create(this).addNextIntentWithParentStack(welcomeScreen).startActivities();

        GeolocationUtils.stopGeolocationService(this);
    }
}
