package onboarding;

import android.annotation.TargetApi;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import edu.renvedex.eureka.modules.study.ConsentActivity;

/**
 * Web view client of the consent text: hides the progress when the page is done, opens mail and
 * phone links in the matching apps and loads every other link in the same view.
 */
public class ConsentWebViewClient extends WebViewClient {

    public final ConsentActivity activity;

    public ConsentWebViewClient(ConsentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.showProgress(false);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return openLink(view, Uri.parse(url));
    }

    @TargetApi(24)
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // A frame loads its own page, so the top-level page stays; mail and phone links still
        // open their apps.
        String scheme = request.getUrl().getScheme();
        if (!request.isForMainFrame() && !"mailto".equals(scheme) && !"tel".equals(scheme)) {
            return false;
        }
        return openLink(view, request.getUrl());
    }

    private boolean openLink(WebView view, Uri url) {
        String link = url.toString();
        if (link.startsWith("mailto:")) {
            activity.startActivity(new Intent(Intent.ACTION_SENDTO, url));
        } else if (link.startsWith("tel:")) {
            activity.startActivity(new Intent(Intent.ACTION_DIAL, url));
        } else {
            view.loadUrl(link);
        }
        return true;
    }
}
