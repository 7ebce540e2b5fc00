/*
 * Configures a WebView for the owning fragment. When a page finishes loading, it hides the
 * fragment's progress indicator and may show a continue button labelled from the finished URL's
 * query. It also sends mailto: and tel: links to outside apps and loads other top-frame URLs in
 * the same WebView.
 */
package edu.renvedex.eureka.modules.activities;

import android.annotation.TargetApi;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class DocuSignWebViewClient extends WebViewClient
{
    /**
     * Owning fragment, whose listener, continue_btn and startActivity are used; startActivity
     * needs the fragment to be attached when a link is clicked.
     */
    public final DocuSignWebViewFragment fragment;

    /**
     * Constructor
     *
     * @param fragment DocuSignWebViewFragment
     */
    public DocuSignWebViewClient(DocuSignWebViewFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Progress is hidden before any URL check, so this happens for every finished page. The
     * contains tests only pre-filter the raw string; the parsed query decides. Example:
     * ...?show_button=continue&mobile=true labels and shows the button "Continue", while
     * mobile=false or mobile=0 leaves it unchanged.
     */
    @Override
    public void onPageFinished(WebView view, String url)
    {
        super.onPageFinished(view, url);
        if (fragment.listener != null) {
            fragment.listener.showProgress(false);
        }
        if (url.contains("show_button") && url.contains("mobile")) {
            Uri uri = Uri.parse(url);
            String showButton = uri.getQueryParameter("show_button");
            boolean mobile = uri.getBooleanQueryParameter("mobile", false);

            // An empty show_button is excluded here, because substring(0,1) would throw on it.
            if (mobile && showButton != null && !showButton.isEmpty() && fragment.continue_btn != null) {
                String firstLetter = showButton.substring(0,1);
                String remainder = showButton.substring(1);
                String buttonText = firstLetter.toUpperCase() + remainder;

                fragment.continue_btn.setText(buttonText);
                fragment.continue_btn.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Returning true keeps the WebView from navigating by itself, so URLs that are not mail or
     * phone links are reloaded here through loadUrl.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url)
    {
        if (url.startsWith("mailto:")) {
            fragment.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse(url)));
        } else if (url.startsWith("tel:")) {
            fragment.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(url)));
        } else {
            view.loadUrl(url);
        }
        return true;
    }

    /**
     * API 24 and later use this variant with the same routing, except that sub-frame requests
     * return false.
     */
    @TargetApi(24)
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Uri data = request.getUrl();
        if (data.toString().startsWith("mailto:")) {
            fragment.startActivity(new Intent(Intent.ACTION_SENDTO, data));
        } else if (data.toString().startsWith("tel:")) {
            fragment.startActivity(new Intent(Intent.ACTION_DIAL, data));
        } else if (!request.isForMainFrame()) {
            // A frame loads its own page, so the top-level page stays.
            return false;
        } else {
            view.loadUrl(data.toString());
        }
        return true;
    }


}
