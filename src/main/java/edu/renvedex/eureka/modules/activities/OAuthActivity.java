/*
 * Runs a WebView sign-in for an external integration, using a URL from the launch intent. It wipes
 * cookies and web data first, so no earlier session carries into the page. One of two toolbars is
 * shown. The normal flow themes the customizable toolbar and hides its back arrow. The settings
 * connection flow shows the white toolbar with a working back arrow. Next, back and skip go to
 * OAuthClickListener with codes 1, 0 and 2. Skip is only shown when the integration is optional.
 * Page navigation is handed to OAuthWebViewClient, and presenter, studyId, taskAssignmentId and
 * the normalized integrationSlug are set in onCreate next to the views.
 */
package edu.renvedex.eureka.modules.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.utils.SharedPrefs;

import app.activity.callbacks.ActivityStepCallback;
import app.listeners.ActivityLauncher;
import app.listeners.OAuthClickListener;
import app.listeners.OAuthValueCallback;
import app.listeners.OAuthWebViewClient;
import app.network.ApiEnvironment;
import app.presenter.EurekaActivityPresenter;

import androidx.core.content.ContextCompat;

public class OAuthActivity extends ActivityLauncher implements ActivityStepCallback {

    //region private and protected variables

    //static variables
    public static final int DEFAULT_VALUE = 0;

    //injected variables
    @BindView(R.id.toolbar_customizable_container) public Toolbar toolbar;
    @BindView(R.id.imageView_toolbar_customizable_back_button) public ImageView imageView_toolbar_customizable_back_button;
    @BindView(R.id.textView_toolbar_customizable_title) public TextView textView_toolbar_customizable_title;
    @BindView(R.id.toolbar_white) public Toolbar toolbar_white;
    @BindView(R.id.toolbar_teal_back_button_imgv) public ImageView toolbar_teal_back_button_imgv;
    @BindView(R.id.toolbar_white_title) public TextView toolbar_white_title;
    @BindView(R.id.linearlayout_parent) public LinearLayout linearLayout_parent;
    @BindView(R.id.webView) public WebView webView;
    @BindView(R.id.next_btn) public Button next_btn;
    @BindView(R.id.skip_btn) public Button skip_btn;

    //internal variables
    public String oauthUrl;
    public String mainColor;
    public String activityTitle;
    public EurekaActivityPresenter presenter;
    public int studyId;
    public int taskAssignmentId;
    /**
     * Applied to the toolbar, the next button and the skip text.
     */
    public int themeColor;
    /**
     * Read from the intent, then shortened to "fitbit" when it contains "fitbit-app".
     */
    public String integrationSlug;
    public boolean integrationOptional;
    /**
     * Chooses between the two toolbars in onCreate; false when the extra is absent.
     */
    public boolean isSettingsConnectionFlow;

    //endregion private and protected variables

    //region onCreate

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oauth);

        ButterKnife.bind(this, getWindow().getDecorView());

        rootView = linearLayout_parent;

        oauthUrl = getIntent().getStringExtra("OAUTH_URL");
        // The color is read from preferences here, not from the intent; null or empty falls back
        // to seafoamBlue.
        mainColor = SharedPrefs.getInstance().getString("ACTIVITY_MAIN_COLOR");
        activityTitle = getIntent().getStringExtra("ACTIVITY_TITLE");
        // The slug is required: the contains check below is called on it directly, so a launch
        // without "INTEGRATION_SLUG" throws NullPointerException.
        integrationSlug = getIntent().getStringExtra("INTEGRATION_SLUG");
        integrationOptional = getIntent().getBooleanExtra("INTEGRATION_OPTIONAL", false);
        isSettingsConnectionFlow = getIntent().getBooleanExtra("IS_SETTINGS_CONNECTION_FLOW", false);
        taskAssignmentId = SharedPrefs.getInstance().getInt("CURRENT_TASK_ASSIGNMENT_ID");
        String studyIdText = SharedPrefs.getInstance().getString("study_id");
        // "" gives 0, digits give their value, and other text throws NumberFormatException.
        studyId = !studyIdText.isEmpty() ? Integer.parseInt(studyIdText) : DEFAULT_VALUE;
        presenter = new EurekaActivityPresenter(this, new ApiEnvironment(7));

        themeColor = (mainColor != null && !mainColor.isEmpty()) ? Color.parseColor(mainColor) : ContextCompat.getColor(this, R.color.seafoamBlue);
        // Any slug containing "fitbit-app" becomes "fitbit", and other slugs are kept unchanged.
        if(this.integrationSlug.contains("fitbit-app")){
            this.integrationSlug = "fitbit";
        }

        // Normal flow: the themed toolbar stays visible, its back arrow is hidden, and only a
        // non-empty title replaces the layout's text.
        if (!this.isSettingsConnectionFlow) {
            toolbar.setBackgroundColor(themeColor);
            next_btn.setBackgroundColor(themeColor);
            imageView_toolbar_customizable_back_button.setVisibility(View.INVISIBLE);
            if (activityTitle != null && !activityTitle.isEmpty()){ textView_toolbar_customizable_title.setText(activityTitle); }
        } else {
            // Settings flow: the white toolbar replaces the customizable one, and only its back
            // arrow gets a listener.
            toolbar_white.setVisibility(View.VISIBLE);
            toolbar.setVisibility(View.GONE);
            toolbar_teal_back_button_imgv.setOnClickListener(new OAuthClickListener(this, 0));
            if (activityTitle != null && !activityTitle.isEmpty()){ toolbar_white_title.setText(activityTitle); }
        }

        // The next button is wired in both flows, but only the normal flow tints it.
        next_btn.setOnClickListener(new OAuthClickListener(this, 1));

        // Without this flag, skip_btn keeps its layout visibility and gets no listener.
        if(this.integrationOptional){
            skip_btn.setOnClickListener(new OAuthClickListener(this, 2));
            skip_btn.setTextColor(themeColor);
            skip_btn.setVisibility(View.VISIBLE);
        }

        /** OAUTH */
        webView.setWebViewClient(new OAuthWebViewClient(this));

        // All cookies are cleared before loading, so the provider's page opens with no stored
        // login. The first call passes no callback, the second reports through OAuthValueCallback,
        // and flush writes the cleared store to disk.
        CookieManager.getInstance().removeAllCookies(null);
        CookieManager.getInstance().removeSessionCookies(new OAuthValueCallback());
        CookieManager.getInstance().flush();

        WebSettings webSettings = webView.getSettings();
        // Script and DOM storage are turned on for the provider's pages. Form-data saving is
        // turned off, and cache, form data, history, SSL choices and find matches are cleared.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webView.clearCache(true);
        webView.clearFormData();
        webView.clearHistory();
        webView.clearSslPreferences();
        webView.clearMatches();
        webView.getSettings().setSaveFormData(false);
        // The load comes last, so the first page already goes through OAuthWebViewClient with the
        // cleared state and final settings.
        webView.loadUrl(oauthUrl);
    }

    //endregion onCreate
}
