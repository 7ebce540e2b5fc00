/*
 * Screen with two switches for the global sharing preferences: anonymous identity and sharing all
 * data with studies. onCreate sets both switches from the stored booleans "anonym_identity" and
 * "share_data" and gives each its own SharingCheckedListener. On back press, the switch states are
 * compared with the stored values; if either differs, both are returned to the caller as 0/1
 * extras with RESULT_OK. In onboarding mode, every onPause also sends both values through the
 * GlobalSharingDeps presenter.
 */
package edu.renvedex.eureka.modules.settings;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import app.api.callbacks.GlobalSharingDeps;
import app.listeners.SharedPrefsReader;
import app.listeners2.MultiClickListener;
import app.listeners2.SharingCheckedListener;
import app.ui.EurekaBaseActivity;

import views.GlobalSharingView;

import butterknife.BindView;
import butterknife.ButterKnife;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.pojos.users.profile.Profile;
import edu.renvedex.eureka.utils.Constants;
import edu.renvedex.eureka.utils.SharedPrefs;

import app.network.ApiEnvironment;

public class EditSharingActivity extends EurekaBaseActivity implements GlobalSharingView {
    @BindView(R.id.toolbar_teal_back_button_imgv) public ImageView toolbar_teal_back_button_imgv;
    @BindView(R.id.toolbar_white_title) public TextView toolbar_white_title;
    @BindView(R.id.share_data_anonymously_switch) public Switch share_data_anonymously_switch;
    @BindView(R.id.share_all_data_with_studies_switch) public Switch share_all_data_with_studies_switch;
    @BindView(R.id.relativelayout_settings) public RelativeLayout relativelayout_settings;

    public GlobalSharingDeps presenter;
    public Profile profile;
    public boolean onboardingSharing;
    public static final int NONE = 0;

    @Override
    public
    void
    onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_sharing);

        ButterKnife.bind(this);
        rootView = relativelayout_settings;
        presenter = new GlobalSharingDeps(this, new ApiEnvironment(5));

        profile = getIntent().getParcelableExtra("PROFILE_OBJ");
        toolbar_white_title.setText(getString(R.string.sharing_preferences));

        // Without extras, or without the onboarding key, onboardingSharing keeps its default
        // false, so onPause never calls the presenter.
        if (getIntent().getExtras() != null) {
            onboardingSharing = getIntent().getExtras().getBoolean(Constants.SETTINGS_ONBOARDING_SHARING_PREFERENCES, false);
        }

        // The switches are set before their listeners are attached, so this initial setChecked
        // does not reach SharingCheckedListener.
        share_data_anonymously_switch.setChecked(SharedPrefs.getInstance().getBoolean("anonym_identity"));
        share_all_data_with_studies_switch.setChecked(SharedPrefs.getInstance().getBoolean("share_data"));

        toolbar_teal_back_button_imgv.setOnClickListener(new MultiClickListener(this));
        // The same listener class serves both switches; it is built with 0 for the anonymous
        // switch and 1 for the all-data switch.
        share_data_anonymously_switch.setOnCheckedChangeListener(new SharingCheckedListener(this, 0));
        share_all_data_with_studies_switch.setOnCheckedChangeListener(new SharingCheckedListener(this, 1));
    }

    /**
     * Example: stored anonym_identity true (1) and share_data false (0), with both switches on (1,
     * 1). The second pair differs, so both values go back with RESULT_OK. If both pairs match, no
     * result is set. setResult must come before super.onBackPressed, which finishes the activity.
     */
    @Override
    public
    void
    onBackPressed() {
        final int sharingAnonymous = share_data_anonymously_switch.isChecked() ? 1 : 0;
        final int sharingAllData = share_all_data_with_studies_switch.isChecked() ? 1 : 0;
        final int profileSharingAnonymous = SharedPrefsReader.readBoolean("anonym_identity") ? 1 : 0;
        final int profileSharingAllData = SharedPrefsReader.readBoolean("share_data") ? 1 : 0;

        if ((sharingAnonymous != profileSharingAnonymous) || (sharingAllData != profileSharingAllData)) {
            final Intent intent = new Intent();
            intent.putExtra("SETTINGS_SHARE_DATA_ANONYMOUSLY", sharingAnonymous);
            intent.putExtra("SETTINGS_SHARE_ALL_DATA_WITH_STUDIES", sharingAllData);
            setResult(RESULT_OK, intent);
        }
        super.onBackPressed();
    }

    @Override
    public
    void
    onPause() {
        super.onPause();

        // onPause runs on every pause, not only when leaving, so in onboarding mode the
        // configuration call can be sent more than once per visit.
        if (onboardingSharing) {
            final int anonymousSharing = share_data_anonymously_switch.isChecked() ? 1 : 0;
            final int shareAllDataWithStudies = share_all_data_with_studies_switch.isChecked() ? 1 : 0;
            presenter.executeSharingConfigurationCall(anonymousSharing, shareAllDataWithStudies);
        }
    }
}
