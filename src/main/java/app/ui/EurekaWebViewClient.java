/*
 * Keeps navigation inside the EurekaWebViewActivity's WebView: mailto links open an email app, tel
 * links open the dialer, and other links load into the same view. It also turns off the activity's
 * progress display when a page finishes loading.
 */
package app.ui;

import android.annotation.TargetApi;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import edu.renvedex.eureka.common.EurekaWebViewActivity;

public class EurekaWebViewClient extends WebViewClient
{
    public final EurekaWebViewActivity activity;

    public EurekaWebViewClient(EurekaWebViewActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url)
    {
        super.onPageFinished(view, url);
        activity.showProgress(false);
    }

    @Override
    public boolean shouldOverrideUrlLoading(final WebView view, final String url)
    {
        // Used on platforms before API 24. Returning true after each branch tells the WebView the
        // load was handled here.
        if (url.startsWith("mailto:"))
        {
            // ACTION_SENDTO with the mailto URI lets only email apps answer.
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
            activity.startActivity(intent);
        }
        else if (url.startsWith("tel:"))
        {
            // ACTION_DIAL fills in the number without placing the call.
            Intent tel = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
            activity.startActivity(tel);
        }
        else
        {
            view.loadUrl(url);
        }
        return true;
    }

    @TargetApi(24)
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request)
    {
        // Same routing as the string overload, plus a separate path for subframes.
        Uri url = request.getUrl();
        if (url.toString().startsWith("mailto:"))
        {
            Intent intent = new Intent(Intent.ACTION_SENDTO, url);
            activity.startActivity(intent);
        }
        else if (url.toString().startsWith("tel:"))
        {
            Intent tel = new Intent(Intent.ACTION_DIAL, url);
            activity.startActivity(tel);
        }
        else if (!request.isForMainFrame())
        {
            // A frame loads its own page, so the top-level page stays.
            return false;
        }
        else
        {
            view.loadUrl(url.toString());
        }
        return true;
    }
}
