/*
 * Shows the sharing-preferences screen. After binding, it makes the container the inherited
 * rootView and creates a SharingPreferencesContext helper around this activity. It sets the two
 * switches from stored booleans and gives the toolbar back button a
 * SharingPreferencesClickListener built on this activity.
 */
package edu.renvedex.eureka.modules.study;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.onboarding.callbacks.SharingPreferencesContext;

import app.ui.EurekaBaseActivity;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.utils.SharedPrefs;

import views.SharingPreferencesView;

import onboarding.SharingPreferencesClickListener;

import app.network.ApiEnvironment;

public class StudyOnboardingSharingPreferencesActivity extends EurekaBaseActivity implements SharingPreferencesView {

    @BindView(R.id.relativeLayout_sharing_preferences_container) public RelativeLayout relativeLayout_sharing_preferences_container;
    @BindView(R.id.switch_sharing_preferences_share_data_anonymously) public Switch share_data_anonymously_switch;
    @BindView(R.id.switch_sharing_preferences_share_all_data_with_studies) public Switch share_all_data_with_studies_switch;

    @BindView(R.id.toolbar_white_title) public TextView toolbar_white_title;
    @BindView(R.id.toolbar_teal_back_button_imgv) public ImageView toolbar_teal_back_button_imgv;

    /**
     * Created in onCreate with this activity as its SharingPreferencesView; null until then.
     */
    public SharingPreferencesContext helper;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sharing_preferences);
        ButterKnife.bind(this, getWindow().getDecorView());

        // rootView is assigned only after binding, since the container field is null until
        // ButterKnife.bind runs.
        rootView = relativeLayout_sharing_preferences_container;
        helper = new SharingPreferencesContext(this, new ApiEnvironment(6));

        toolbar_white_title.setText(getString(R.string.sharing_preferences));

        // Starting switch states follow the stored anonym_identity and share_data flags.
        share_data_anonymously_switch.setChecked(SharedPrefs.getInstance().getBoolean("anonym_identity"));
        share_all_data_with_studies_switch.setChecked(SharedPrefs.getInstance().getBoolean("share_data"));

        toolbar_teal_back_button_imgv.setOnClickListener(new SharingPreferencesClickListener(this));
    }

}
