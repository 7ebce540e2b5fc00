/*
 * One click listener serves two buttons of the study consent screen, picked by the action code the
 * constructor stores. Action 0 closes the screen. Any other code sends an e-mail to the activity's
 * contact, first writing a fallback address into that field when it is null, so later clicks reuse
 * it.
 */
package app.listeners2;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import edu.renvedex.eureka.modules.settings.StudyConsentActivity;

public final class ContactCoordinatorClickListener implements View.OnClickListener {
    public final int               action;
    public final StudyConsentActivity  activity;

    @Override
    public final void onClick(View v) {
        // Only 0 is matched exactly, so any nonzero action code, not just 1, takes the e-mail
        // branch.
        switch (action) {
            case 0 -> {
                StudyConsentActivity consentActivity = activity;
                int defaultValue = StudyConsentActivity.defaultValue;
                consentActivity.finish();
            }
            default -> {
                StudyConsentActivity consentActivity = activity;
                // Fall back to the default coordinator address.
                if (consentActivity.contact == null) consentActivity.contact = "coordinator@research.example";
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                // The contact goes into a mailto URI with ACTION_SENDTO, so only e-mail apps are
                // offered; the address is not encoded.
                intent.setData(Uri.parse("mailto:" + consentActivity.contact));
                consentActivity.startActivity(intent);
            }
        }
    }

    public ContactCoordinatorClickListener(StudyConsentActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
}
