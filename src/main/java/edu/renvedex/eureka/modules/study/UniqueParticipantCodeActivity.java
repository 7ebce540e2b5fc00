/*
 * Collects a participant's code for a study and submits it for verification. onCreate reads the
 * study and onboarding position from the intent and logs an Upc analytics event. It tints the
 * toolbar and a disabled, half-transparent confirm button, and sets up a non-swipeable pager
 * holding the input page and a success page. The input fragment reports each edit through
 * onCodeChanged, which enables the button from six characters on, and submission through
 * onNextClicked. submitCode sends the code with a bearer token and hands the reply to a
 * UniqueCodeCallback built on the presenter.
 */
package edu.renvedex.eureka.modules.study;

import androidx.core.content.ContextCompat;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import onboarding.OnboardingBaseActivity;
import onboarding.PageChangeListener;
import onboarding.UniqueParticipantCodeClickListener;

import com.segment.analytics.Analytics;
import com.segment.analytics.Properties;

import app.onboarding.callbacks.UniqueCodeCallback;
import app.onboarding.callbacks.UniqueParticipantCodePresenter;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.common.CustomViewPager;
import edu.renvedex.eureka.pojos.causes.AvailableStudy;
import edu.renvedex.eureka.pojos.causes.StudyContact;
import edu.renvedex.eureka.utils.AuthUtils;
import edu.renvedex.eureka.utils.SharedPrefs;

import app.ui.EurekaBaseActivity;
import app.ui.TabPagerAdapter;
import app.network.ApiClientFactory;
import app.network.ApiEnvironment;

import views.ErrorCapable;

import java.util.HashMap;


/**
 * This activity shows a simple input to introduce the participant's unique code.
 *
 */
public class UniqueParticipantCodeActivity extends OnboardingBaseActivity implements ErrorCapable, UniqueParticipantCodeInputFragment.UpcInputFragmentListener {

    public static final int DEFAULT_INT = 0;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.imageView_toolbar_customizable_back_button)
    public ImageView imageView_toolbar_customizable_back_button;
    @BindView(R.id.imageView_center_icon)
    public ImageView imageView_center_icon;
    @BindView(R.id.constraint_error_layout)
    public ConstraintLayout constraint_error_layout;
    @BindView(R.id.main_tab_content)
    public CustomViewPager mViewPager;
    @BindView(R.id.next_btn)
    public Button next_btn;

    public UniqueParticipantCodeInputFragment inputFragment;
    public UniqueParticipantCodePresenter presenter;

    public String mainColorHex;
    public String participantCode;
    /**
     * Stays 0 when no AvailableStudy extra is passed. It is logged to analytics and sent with the
     * verification request.
     */
    public int studyId;
    public AvailableStudy availableStudy;
    public int nextOnboardingStepId;
    public int onboardingPosition;
    public int pendingIndex;
    public int mainColor;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unique_participant_code);

        ButterKnife.bind(this, getWindow().getDecorView());
        // The error layout is given to the base class as rootView.
        rootView = constraint_error_layout;

        availableStudy = getIntent().getParcelableExtra("AVAILABLE_STUDY_OBJECT");
        // Missing extras fall back to DEFAULT_INT, which is 0.
        nextOnboardingStepId = getIntent().getIntExtra("NEXT_ONBOARDING_STEP_ID", DEFAULT_INT);
        onboardingPosition = getIntent().getIntExtra("study_onboarding_position", DEFAULT_INT);

        if (availableStudy != null) {
            studyId = availableStudy.getId();
        }

        mainColorHex = SharedPrefs.getInstance().getString("ACTIVITY_MAIN_COLOR");
        presenter = new UniqueParticipantCodePresenter(this, new ApiEnvironment(6));

        /*///////////// Analytics ////////////*/
        /*
         * Category Id: 3
         * Category Name: study_onboarding
         * Event Name: Upc
         * */
        Analytics analytics = Analytics.with(this);
        Properties properties = new Properties();
        properties.putValue("study_id", studyId);
        properties.putValue("category_id", 3);
        properties.putValue("category_name", "study_onboarding");
        properties.putValue("position", onboardingPosition);
        analytics.track("Upc", properties, null);

        imageView_toolbar_customizable_back_button.setOnClickListener(new UniqueParticipantCodeClickListener(this, 0));

        //Do not show the image
        imageView_center_icon.setVisibility(View.INVISIBLE);

        //Prepare the colors
        mainColor = ContextCompat.getColor(this, R.color.seafoamBlue);
        // A null or empty pref keeps seafoam blue. A non-empty string that parseColor rejects
        // throws.
        if(mainColorHex != null && !mainColorHex.isEmpty()) {
            mainColor = Color.parseColor(mainColorHex);
        }

        next_btn.setBackgroundColor(mainColor);
        toolbar.setBackgroundColor(mainColor);
        next_btn.setText(R.string.upc_button_label_confirm);
        // Alpha 128 of 255 shows the button at about half opacity while it is disabled.
        // onCodeChanged restores 255.
        next_btn.getBackground().setAlpha(128);
        next_btn.setEnabled(false);

        //Input fragment with its arguments
        String studyColor = mainColorHex;
        // The fragment gets the raw hex string, possibly null or empty, and the contact, possibly
        // null. It picks its own fallbacks for both.
        StudyContact studyContact = availableStudy != null ? availableStudy.getStudyContact() : null;
        UniqueParticipantCodeInputFragment fragment = new UniqueParticipantCodeInputFragment();
        Bundle argsBundle = new Bundle();
        argsBundle.putString("STUDY_COLOR_PARAM", studyColor);
        argsBundle.putParcelable("STUDY_CONTACT_PARAM", studyContact);
        fragment.setArguments(argsBundle);
        inputFragment = fragment;

        //Prepare the ViewPager
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        // Page 0 is the input fragment and page 1 the success fragment. The success page is added
        // straight to the adapter's fragments and titles lists, which must keep the same length
        // and order.
        adapter.addFragment(inputFragment, getString(R.string.upc_input));
        UniqueParticipantCodeSuccessFragment successFragment = new UniqueParticipantCodeSuccessFragment();
        String successTitle = getString(R.string.upc_success);
        adapter.fragments.add(successFragment);
        adapter.titles.add(successTitle);
        mViewPager.setAdapter(adapter);
        // Swiping is off, so pages change only from code.
        mViewPager.setPagingEnabled(false);

        mViewPager.addOnPageChangeListener(new PageChangeListener(this));

        next_btn.setOnClickListener(new UniqueParticipantCodeClickListener(this, 1));

    }

    @Override
    public void onBackPressed() {
        //we don't allow to step back in this case
    }

    @Override
    public void showError(String errorMsg) {
        super.showError(errorMsg);

        /*///////////// Analytics ////////////*/
        /*
         * Category Id: 3
         * Category Name: study_onboarding
         * Event Name: Upc_Not_Recognized
         * */
        Analytics analytics = Analytics.with(this);
        Properties properties = new Properties();
        properties.putValue("study_id", studyId);
        properties.putValue("category_id", 3);
        properties.putValue("category_name", "study_onboarding");
        properties.putValue("position", onboardingPosition);
        properties.putValue("Error", errorMsg);
        analytics.track("Upc_Not_Recognized", properties, null);
    }

    @Override
    public void onNextClicked() {
        submitCode();
    }

    @Override
    public void onCodeChanged(String input) {
        participantCode = input;
        if(participantCode.length() > 5) {
            next_btn.getBackground().setAlpha(255);
            next_btn.setEnabled(true);
        } else {
            next_btn.getBackground().setAlpha(128);
            next_btn.setEnabled(false);
        }
    }

    /**
     * Also reached through onNextClicked, which does no length check, so on that path this
     * null-or-empty test is the only check. Otherwise it shows progress through the presenter's
     * view and enqueues requestVerificationCode asynchronously, with the reply going to the
     * callback.
     */
    public final void submitCode() {
        if(participantCode == null || participantCode.isEmpty()) {
            showError(getString(R.string.upc_empty_error));
        } else {
            ((EurekaBaseActivity) presenter.view).showProgress(true);
            UniqueCodeCallback callback = new UniqueCodeCallback(presenter);
            // A new header map is built per submit, so the bearer token is read again each time.
            HashMap<String, String> headers = new HashMap<>();
            headers.put("Authorization", AuthUtils.getBearerToken());
            ApiClientFactory.createServiceWithConverter(ApiEnvironment.getInstance().getBaseUrl(), "application/vnd.eureka.v2", false, "RETROFIT_CONVERTER_STRING", headers)
                    .requestVerificationCode(studyId, participantCode)
                    .enqueue(callback);
        }
    }
}
