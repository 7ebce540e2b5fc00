package app.listeners;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import edu.renvedex.eureka.modules.activities.OAuthActivity;

/**
 * Keeps navigation inside the web view, except mailto and tel links, which go to the mail and
 * dialer apps. Shows progress while a page loads.
 */
public class OAuthWebViewClient extends WebViewClient {

    public final OAuthActivity activity;

    public OAuthWebViewClient(OAuthActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * It will handle the request url and redirect it to the correct app, if needed.
     * Any other url is loaded in the webView.
     *
     * @param view The webView.
     * @param url The url being handled.
     * @return always true, as the url is always handled here.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // The prefix match is case-sensitive, so "MAILTO:" is loaded in the web view.
        if (url.startsWith("mailto:")) {
            activity.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse(url)));
        } else if (url.startsWith("tel:")) {
            activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(url)));
        } else {
            view.loadUrl(url);
        }

        // Returning true stops the web view loading the URL itself. Other links load only through
        // the explicit loadUrl above.
        return true;
    }

    /**
     * It will handle the request and redirect it to the correct app, if needed.
     * Any other url is loaded in the webView, or, for a frame, in that frame.
     *
     * @param view The webView.
     * @param request The request being handled.
     * @return false for a frame's own page, else true, as the request is handled here.
     */
    @TargetApi(24)
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // This overload is used on API 24 and later and must route links the same way as the
        // string overload.
        Uri uri = request.getUrl();

        if (uri.toString().startsWith("mailto:")) {
            activity.startActivity(new Intent(Intent.ACTION_SENDTO, uri));
        } else if (uri.toString().startsWith("tel:")) {
            activity.startActivity(new Intent(Intent.ACTION_DIAL, uri));
        } else if (!request.isForMainFrame()) {
            // A frame loads its own page, so the top-level page stays.
            return false;
        } else {
            view.loadUrl(uri.toString());
        }

        return true;
    }

    @Override
    public void onPageFinished(WebView view, final String url) {
        super.onPageFinished(view, url);

        activity.showProgress(false);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);

        // Progress is shown here and hidden in onPageFinished.
        activity.showProgress(true);
    }
}
