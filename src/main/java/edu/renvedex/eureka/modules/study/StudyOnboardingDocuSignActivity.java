/*
 * Shows a study consent page from a URL in a WebView and, when the user continues, records an
 * analytics event and advances onboarding. onCreate reads the template URL, step position, study
 * id and next step id from the intent, and the colour and icon from SharedPrefs. It then styles
 * the toolbar, turns on progress, wipes cookies, cache and other WebView state, and only after
 * that loads the URL. continueToNextStep reads the fields that onCreate stored, so it depends on
 * onCreate having run.
 */
package edu.renvedex.eureka.modules.study;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.network.ApiEnvironment;

import app.onboarding.callbacks.OnboardingStepPresenter;

import app.ui.ActivityValueCallback;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.segment.analytics.Analytics;
import com.segment.analytics.Properties;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.utils.SharedPrefs;

import onboarding.DocuSignWebViewClient;
import onboarding.OnboardingBaseActivity;

public class StudyOnboardingDocuSignActivity extends OnboardingBaseActivity {
    public static final int DEFAULT_CODE;

    @BindView(R.id.toolbar_customizable_container) public Toolbar toolbar_customizable_container;
    @BindView(R.id.imageView_toolbar_customizable_back_button) public ImageView imageView_toolbar_customizable_back_button;
    @BindView(R.id.imageView_center_icon) public ImageView imageView_center_icon;

    @BindView(R.id.constraint_layout_parent) public ConstraintLayout constraint_layout_parent;

    @BindView(R.id.docusign_web_view) public WebView docusign_web_view;
    @BindView(R.id.continue_btn) public Button continue_btn;

    public int nextOnboardingStepId;
    public int studyOnboardingPosition;
    public int studyId;
    public String docusignTemplateUrl;
    public int studyColor;

    static {
        DEFAULT_CODE = 0;
    }

    /**
     * The View argument is not read. The Segment event is sent before onboarding advances and
     * carries the study id and position saved in onCreate; these are 0 when the intent lacked
     * them.
     */
    public void continueToNextStep(View view) {
        //
        // segment - track consent agreement
        //
        Analytics analytics = Analytics.with(this);
        Properties properties = new Properties();
        properties.putValue("study_id", studyId);
        properties.putValue("category_id", 3);
        properties.putValue("category_name", "study_onboarding");
        properties.putValue("position", studyOnboardingPosition);
        properties.putValue("flowitem_name", "consent");
        // A null options argument sends the event with the analytics client's default options.
        analytics.track("DocuSignConsent_Agreed", properties, null);

        OnboardingStepPresenter onboardingStepPresenter = new OnboardingStepPresenter(this, new ApiEnvironment(6));
        onboardingStepPresenter.continueOnboarding(studyId, nextOnboardingStepId);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_study_onboarding_docu_sign);
        ButterKnife.bind(this, getWindow().getDecorView());

        // rootView is a base-class field; it is pointed at the parent layout right after binding,
        // before anything else in this method runs.
        rootView = constraint_layout_parent;

        String docusignTemplateName = getIntent().getStringExtra("DOCUSIGN_TEMPLATE_NAME");
        docusignTemplateUrl = getIntent().getStringExtra("DOCUSIGN_TEMPLATE_URL");
        String studyIcon = SharedPrefs.getInstance().getString("STUDY_ICON");
        nextOnboardingStepId = getIntent().getIntExtra("NEXT_ONBOARDING_STEP_ID", 0);
        studyOnboardingPosition = getIntent().getIntExtra("study_onboarding_position", 0);
        studyId = getIntent().getIntExtra("study_id", 0);
        studyColor = SharedPrefs.getInstance().getInt("STUDY_COLOR");

        // hide the back button and the study icon
        imageView_toolbar_customizable_back_button.setVisibility(View.INVISIBLE);
        // Both are INVISIBLE rather than GONE, so they keep their space in the toolbar.
        imageView_center_icon.setVisibility(View.INVISIBLE);
        toolbar_customizable_container.setBackgroundColor(studyColor);
        continue_btn.setBackgroundColor(studyColor);

        showProgress(true);

        // set consent callbacks
        docusign_web_view.setWebViewClient(new DocuSignWebViewClient(this));

        // clear lingering cookies
        android.webkit.CookieManager.getInstance().removeAllCookies(null);
        // removeAllCookies gets a null callback, so its asynchronous result is not reported. The
        // session-cookie removal reports to ActivityValueCallback.DOCUSIGN_CALLBACK, and flush
        // then writes the cookie store's current state to persistent storage.
        android.webkit.CookieManager.getInstance().removeSessionCookies(ActivityValueCallback.DOCUSIGN_CALLBACK);
        android.webkit.CookieManager.getInstance().flush();

        //
        // Prepare webview to load HTML content
        //
        WebSettings settings = docusign_web_view.getSettings();
        // JavaScript and DOM storage are switched on before loadUrl, so the first page loaded
        // already runs with them.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);

        // clear the cache, form data, history and SSL preferences
        docusign_web_view.clearCache(true);
        docusign_web_view.clearFormData();
        docusign_web_view.clearHistory();
        docusign_web_view.clearSslPreferences();
        // clearMatches removes find-in-page highlights. These resets and the cookie wipe all
        // happen before loadUrl, so the page starts without state left from an earlier session in
        // this WebView.
        docusign_web_view.clearMatches();

        // finally load content into webview
        docusign_web_view.loadUrl(docusignTemplateUrl);
    }
}
