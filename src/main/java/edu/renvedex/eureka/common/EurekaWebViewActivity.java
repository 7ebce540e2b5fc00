package edu.renvedex.eureka.common;

import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.ui.ActivityValueCallback;
import app.ui.EurekaBaseActivity;
import app.ui.EurekaWebViewClient;
import app.ui.WebViewCloseListener;
import edu.renvedex.eureka.R;

/**
 * Shows the web page given in the "URL" extra (privacy policy, links in consent texts). Cookies of
 * earlier pages are removed first; mail and phone links leave the app through EurekaWebViewClient.
 * The close button finishes the screen.
 */
public class EurekaWebViewActivity extends EurekaBaseActivity {

    /**
     * Read by the cookie-removal callback; assigned in a static block so it is not inlined.
     */
    public static final int defaultValue;

    static {
        defaultValue = 0;
    }

    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eureka_web_view);
        LinearLayout parent = findViewById(R.id.web_view_parent);
        rootView = parent;
        webView = findViewById(R.id.web_view);
        ImageView closeButton = findViewById(R.id.web_view_close_btn);
        closeButton.setOnClickListener(new WebViewCloseListener(this, 0));

        CookieManager.getInstance().removeAllCookies(ActivityValueCallback.EUREKA_CALLBACK);
        CookieManager.getInstance().flush();

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new EurekaWebViewClient(this));

        String url = getIntent().getStringExtra("URL");
        if (url != null) {
            showProgress(true);
            webView.loadUrl(edu.renvedex.eureka.utils.WebHosts.resolve(url));
        }
    }
}
