/*
 * Shows one web page in a WebView under a toolbar with a back arrow and a title. onCreate reads
 * the "URL" and "TITLE" extras and shows progress. It installs an LtfWebViewClient built from this
 * activity and wipes cookies and the WebView's stored data. Last, it loads the URL after passing
 * it through WebHosts.resolve.
 */
package edu.renvedex.eureka.modules.settings;

import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.EurekaBaseActivity;

import app.listeners2.BooleanResultCallback;
import app.listeners2.LtfWebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import edu.renvedex.eureka.R;

public class LtfResourceWebViewActivity extends EurekaBaseActivity {

  @BindView(R.id.webView)
  public WebView webView;

  @BindView(R.id.toolbar_teal_back_button_imgv)
  public ImageView toolbar_teal_back_button_imgv;

  @BindView(R.id.toolbar_white_title)
  public TextView toolbar_white_title;
  

  /**
   * Read from the "URL" extra, and null if the intent has none.
   */
  public String url;


  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_about_faqs);
    ButterKnife.bind(this, getWindow().getDecorView());

    url = getIntent().getStringExtra("URL");
    String titleReceived = getIntent().getStringExtra("TITLE");
    // A missing "TITLE" extra gives null, which is passed straight to setText.
    toolbar_white_title.setText(titleReceived);

    toolbar_teal_back_button_imgv.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // finish() closes the page without setting any result.
        finish();
      }
    });

    // Progress is shown before loading starts. The web view client is constructed with this
    // activity.
    showProgress(true);
    webView.setWebViewClient(new LtfWebViewClient(this));

    // Clear cookies before loading the page
    CookieManager.getInstance().removeAllCookies(null);
    // removeAllCookies is given a null callback, so its outcome is not reported, while
    // removeSessionCookies reports its result to a BooleanResultCallback built with this activity.
    // Both removals run asynchronously.
    CookieManager.getInstance().removeSessionCookies(new BooleanResultCallback(this));
    // flush writes the current cookie state to persistent storage.
    CookieManager.getInstance().flush();

    // Clear cached data of the WebView
    webView.clearCache(true);
    // Besides the cache, saved form data, back history, SSL choices and find-in-page matches are
    // cleared for this WebView.
    webView.clearFormData();
    webView.clearHistory();
    webView.clearSslPreferences();
    webView.clearMatches();

    // The extra is not loaded as given: WebHosts.resolve maps it to the final URL first.
    webView.loadUrl(edu.renvedex.eureka.utils.WebHosts.resolve(url));
  }

}
