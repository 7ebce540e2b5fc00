/*
 * WebView client for the resource web view screen. It hides the activity's progress indicator once
 * a page finishes and takes over link handling: mailto and tel links go to outside apps, and other
 * links are loaded into the same WebView instead of a browser. Both the URL-string overload and
 * the request overload apply the same scheme checks.
 */
package app.listeners2;

import android.annotation.TargetApi;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import edu.renvedex.eureka.modules.settings.LtfResourceWebViewActivity;

public class LtfWebViewClient extends WebViewClient {

    public final LtfResourceWebViewActivity activity;

    public LtfWebViewClient(LtfResourceWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);

        // Runs for every finished page, including pages loaded through loadUrl below, so the
        // indicator is cleared after each navigation.
        activity.showProgress(false);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("mailto:")) {
            activity.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse(url)));
        } else if (url.startsWith("tel:")) {
            activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(url)));
        } else {
            view.loadUrl(url);
        }

        // Returning true tells the WebView it must not load the URL itself; the else branch has
        // already asked it to with loadUrl.
        return true;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.N)
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // On API 24 (N) and above the WebView calls this overload with a request instead of the
        // string one.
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
}
