/*
 * Steers navigation in the signing web view. Mailto and tel links go to the system as send and
 * dial intents, and other main-frame links load in this same view. When a page finishes, progress
 * is hidden and, if the URL has a non-empty show_button parameter with mobile=true, the continue
 * button shows that text capitalized. The String overload serves older WebViews and the request
 * overload serves API 24 and up.
 */
package onboarding;

import android.annotation.TargetApi;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import edu.renvedex.eureka.modules.study.StudyOnboardingDocuSignActivity;

public class DocuSignWebViewClient extends WebViewClient {

    public final StudyOnboardingDocuSignActivity activity;

    public DocuSignWebViewClient(StudyOnboardingDocuSignActivity activity) {
        this.activity = activity;
    }

    @SuppressWarnings("deprecation")
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("mailto:")) {
            Intent i = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
            activity.startActivity(i);
        } else if (url.startsWith("tel:")) {
            Intent i = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
            activity.startActivity(i);
        } else {
            view.loadUrl(url);
        }
        // Returning true tells the WebView the URL was handled here, so it does not also load it
        // itself.
        return true;
    }

    @TargetApi(Build.VERSION_CODES.N)
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Uri url = request.getUrl();
        if (url.toString().startsWith("mailto:")) {
            Intent i = new Intent(Intent.ACTION_SENDTO, url);
            activity.startActivity(i);
        } else if (url.toString().startsWith("tel:")) {
            Intent i = new Intent(Intent.ACTION_DIAL, url);
            activity.startActivity(i);
        } else if (!request.isForMainFrame()) {
            // A frame loads its own page, so the top-level page stays.
            return false;
        } else {
            view.loadUrl(url.toString());
        }
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);

        activity.showProgress(false);

        // A quick substring test skips parsing for URLs that lack either word; it matches them
        // anywhere in the URL, so the parsed check below is still needed.
        if (!url.contains("show_button") || !url.contains("mobile")) return;

        Uri uri = Uri.parse(url);
        String buttonText = uri.getQueryParameter("show_button");
        boolean mobileUi = uri.getBooleanQueryParameter("mobile", false);

        if (!mobileUi || buttonText == null || buttonText.isEmpty()) return;

        // The empty check above ensures a first character exists. Only that character is
        // upper-cased, with the default locale, so show_button=continue gives Continue.
        String firstLetter = buttonText.substring(0, 1);
        String rest = buttonText.substring(1);
        String capitalizedBtnText = firstLetter.toUpperCase() + rest;

        activity.continue_btn.setText(capitalizedBtnText);
        activity.continue_btn.setVisibility(View.VISIBLE);
    }
}
