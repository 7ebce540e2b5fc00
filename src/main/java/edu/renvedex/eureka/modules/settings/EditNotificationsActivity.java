/*
 * Lets the user turn two notification preferences on or off and send them to the server. onCreate
 * reads the launch extras and the stored preferences, which set the switch states, the next
 * button's visibility and an optional tint. saveNotificationSettings turns the switches into
 * "1"/"0" strings and passes them, with stored identifiers, to the presenter's helper.
 * onBackPressed returns changed values to the caller, and onPause saves automatically when the
 * screen was opened with the onboarding flag.
 */
package edu.renvedex.eureka.modules.settings;

import app.api.callbacks.NotificationSettingsBinding;
import app.api.callbacks.NotificationSettingsCallback;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.ui.EurekaBaseActivity;
import app.listeners2.MultiClickListener;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.pojos.users.profile.Profile;
import edu.renvedex.eureka.utils.Constants;
import edu.renvedex.eureka.utils.SharedPrefs;

import app.network.ApiEnvironment;

import views.EditNotificationsView;

public class EditNotificationsActivity extends EurekaBaseActivity implements EditNotificationsView {

    @BindView(R.id.new_study_notifications_switch)
    public Switch new_study_notifications_switch;

    @BindView(R.id.new_eureka_features_notification_switch)
    public Switch new_eureka_features_notification_switch;

    @BindView(R.id.toolbar_white_title)
    public TextView toolbar_white_title;

    @BindView(R.id.toolbar_teal_back_button_imgv)
    public ImageView toolbar_teal_back_button_imgv;

    @BindView(R.id.relativelayout_settings)
    public RelativeLayout relativelayout_settings;

    @BindView(R.id.btn_next)
    public Button btn_next;

    public NotificationSettingsBinding presenter;

    public Profile profile;

    public static final int DEFAULT_INDEX = 0;
    /**
     * onboardingPushEnabled comes from the extras; when true, every onPause sends the current
     * switch values.
     */
    public boolean onboardingPushEnabled;
    /**
     * evisitPushEnabled comes from the extras; when true, it shows btn_next and stops
     * onBackPressed from returning a result.
     */
    public boolean evisitPushEnabled;
    /**
     * Color string from the extras; when present and non-empty, it tints btn_next and the back
     * arrow.
     */
    public String activityMainColor;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_notifications);
        ButterKnife.bind(this, this.getWindow().getDecorView());

        rootView = relativelayout_settings;

        this.presenter = new NotificationSettingsBinding(this, new ApiEnvironment(5));

        // The profile extra is read before the null check on extras, and it is null when absent.
        profile = getIntent().getParcelableExtra("PROFILE_OBJ");
        toolbar_white_title.setText(getString(R.string.notification_preferences));
        // Without extras, all three fields keep their defaults: both flags false and no color.
        if (getIntent().getExtras() != null) {
            onboardingPushEnabled = getIntent().getExtras().getBoolean(Constants.SETTINGS_STUDY_ONBOARDING_PUSH_NOTIFICATIONS, false);
            evisitPushEnabled = getIntent().getExtras().getBoolean(Constants.EVISIT_ACTIVITY_PUSH_NOTIFICATIONS,false);
            activityMainColor = getIntent().getExtras().getString("ACTIVITY_MAIN_COLOR");
        }
        // A switch starts checked only when its stored value is exactly "1"; any other stored
        // value shows it as off.
        new_study_notifications_switch.setChecked(SharedPrefs.getInstance().getString("ALLOW_NEW_STUDIES_NOTIFICATIONS").equals("1"));
        new_eureka_features_notification_switch.setChecked(SharedPrefs.getInstance().getString("ALLOW_NEW_FEATURES_NOTIFICATIONS").equals("1"));
        toolbar_teal_back_button_imgv.setOnClickListener(new MultiClickListener(this));
        if (evisitPushEnabled) btn_next.setVisibility(View.VISIBLE);

        // Color.parseColor accepts forms such as #RRGGBB and throws IllegalArgumentException on an
        // unknown string, so the extra must be a valid color. The arrow is swapped to a white
        // drawable, then tinted with SRC_ATOP, which paints the color over the drawable's opaque
        // pixels.
        if(activityMainColor != null && !activityMainColor.isEmpty()){
            btn_next.setBackgroundColor(Color.parseColor(activityMainColor));
            toolbar_teal_back_button_imgv.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.back_arrow_white));
            toolbar_teal_back_button_imgv.setColorFilter(Color.parseColor(activityMainColor), android.graphics.PorterDuff.Mode.SRC_ATOP);
        }
    }

    /**
     * The view argument is not read, so onPause can pass null. push_permission is always "1", and
     * uuid and firebase_token are read from SharedPrefs at call time and passed after the two
     * preference values.
     */
    public void saveNotificationSettings(View view) {
        String allowNewStudies = new_study_notifications_switch.isChecked() ? "1" : "0";
        String allowNewFeatures = new_eureka_features_notification_switch.isChecked() ? "1" : "0";
        String push_permission = "1";
        NotificationSettingsBinding presenter = this.presenter;
        String uuid = SharedPrefs.getInstance().getString("uuid");
        String firebaseToken = SharedPrefs.getInstance().getString("firebase_token");

        ((EurekaBaseActivity) presenter.view).showProgress(true);
        // Progress is shown before the request, and the callback is built around the same
        // presenter.
        presenter.helper.updateNotificationSettings(push_permission, allowNewStudies, allowNewFeatures, uuid, firebaseToken,
                new NotificationSettingsCallback(presenter));
    }

    /**
     * Example: stored values are "1" and "0", and the user turns the first switch off, giving "0"
     * and "0". The first comparison then differs, so RESULT_OK carries both strings. With no
     * change, no result is set and the caller gets the default canceled result. setResult must
     * come before super.onBackPressed, which finishes the activity.
     */
    @Override
    public void onBackPressed() {
        if (!evisitPushEnabled) {
            String allowNewStudies = new_study_notifications_switch.isChecked() ? "1" : "0";
            String allowNewFeatures = new_eureka_features_notification_switch.isChecked() ? "1" : "0";

            if (!SharedPrefs.getInstance().getString("ALLOW_NEW_STUDIES_NOTIFICATIONS").equals(allowNewStudies) ||
                    !SharedPrefs.getInstance().getString("ALLOW_NEW_FEATURES_NOTIFICATIONS").equals(allowNewFeatures)) {
                Intent returnIntent = new Intent();
                returnIntent.putExtra("SETTINGS_NOTIFICATION_NEW_STUDY", allowNewStudies);
                returnIntent.putExtra("SETTINGS_NOTIFICATION_NEW_FEATURES", allowNewFeatures);
                setResult(Activity.RESULT_OK, returnIntent);
            }
        }

        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The save runs on every pause, not only on leaving, so sending the app to the background
        // also sends the values.
        if (onboardingPushEnabled) saveNotificationSettings(null);
    }
}
