package app.listeners2;

import android.view.View;

import edu.renvedex.eureka.modules.settings.ContactInfoActivity;
import edu.renvedex.eureka.modules.settings.adapters.ContactInfoAdapter;

/**
 * Listener of the contact list; a picked contact shows the contact-team button of the screen.
 */
public class ContactInfoAdapterListener implements ContactInfoAdapter.ContactInfoListener {

    public final ContactInfoActivity activity;

    public ContactInfoAdapterListener(ContactInfoActivity activity) {
        this.activity = activity;
    }

    /**
     * Shows the button that writes to the picked contact.
     */
    public void showContactTeamButton() {
        activity.contact_team_btn.setVisibility(View.VISIBLE);
    }
}
