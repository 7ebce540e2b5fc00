/*
 * Routes links tapped in the consent agreement text by scheme: mailto links open a send-to intent,
 * tel links open the dialer, and every other URL opens inside the in-app web view activity.
 */
package app.listeners2;

import android.content.Intent;
import android.net.Uri;

import edu.renvedex.eureka.common.EurekaWebViewActivity;
import edu.renvedex.eureka.modules.settings.StudyConsentAgreementActivity;

import org.researchstack.backbone.ui.step.layout.TextViewLinkHandler;

public class ConsentLinkHandler extends TextViewLinkHandler {

    public final StudyConsentAgreementActivity activity;

    public ConsentLinkHandler(StudyConsentAgreementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLinkClick(String url) {
        if (url.startsWith("mailto:")) {
            activity.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse(url)));
        } else if (url.startsWith("tel:")) {
            activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(url)));
        } else {
            // Anything that is not mailto or tel, including plain http and https links, lands
            // here; the URL reaches the web view activity through the "URL" extra.
            Intent intent = new Intent(activity, EurekaWebViewActivity.class);

            intent.putExtra("URL", url);
            activity.startActivity(intent);
        }
    }
}
