package edu.renvedex.eureka.modules.settings;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.EurekaBaseActivity;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.utils.Constants;
import edu.renvedex.eureka.utils.SettingsActions;
import edu.renvedex.eureka.utils.WebHosts;

/**
 * Shows the About page, the FAQs page or a study's DocuSign consent in a WebView. The
 * SETTINGS_ACTION_TYPE extra picks the page: OPEN_ABOUT and OPEN_FAQS load the fixed pages,
 * OPEN_DOCUSIGN loads the DOCUSIGN_TEMPLATE_URL extra.
 */
public class AboutFaqsActivity extends EurekaBaseActivity {

    public WebView webView;
    public ImageView toolbar_teal_back_button_imgv;
    public TextView toolbar_white_title;

    public SettingsActions actionType;
    public String url;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_faqs);

        webView = findViewById(R.id.webView);
        toolbar_teal_back_button_imgv = findViewById(R.id.toolbar_teal_back_button_imgv);
        toolbar_white_title = findViewById(R.id.toolbar_white_title);

        actionType = (SettingsActions) getIntent().getSerializableExtra("SETTINGS_ACTION_TYPE");
        // Any other or missing action type shows the About page.
        if (actionType == SettingsActions.OPEN_FAQS) {
            url = Constants.FAQS_URL;
            toolbar_white_title.setText(R.string.settings_faqs);
        } else if (actionType == SettingsActions.OPEN_DOCUSIGN) {
            url = getIntent().getStringExtra(Constants.DOCUSIGN_TEMPLATE_URL);
            toolbar_white_title.setText(R.string.settings_consent_document);
        } else {
            url = Constants.ABOUT_URL;
            toolbar_white_title.setText(R.string.settings_about);
        }

        toolbar_teal_back_button_imgv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Progress stays on until the page has finished loading.
        showProgress(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String pageUrl) {
                super.onPageFinished(view, pageUrl);
                showProgress(false);
            }
        });
        if (url != null) {
            webView.loadUrl(WebHosts.resolve(url));
        } else {
            showProgress(false);
        }
    }
}
