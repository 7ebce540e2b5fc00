/*
 * Click handler for a contact row. It reads the enrollment at the holder's current adapter
 * position and takes an e-mail from that study's contact, or else from the first enrollment's
 * study contact. It passes the row position, a display name and that e-mail to
 * ContactInfoAdapter.selectContact, then asks the adapter's listener, cast to
 * ContactInfoAdapterListener, to show the contact-team button.
 */
package edu.renvedex.eureka.modules.settings.adapters;

import android.view.View;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.pojos.users.studies.Enrollment;

import app.listeners2.ContactInfoAdapterListener;

public class ContactEmailClickListener implements View.OnClickListener {

    public final ContactInfoAdapter adapter;
    public final ContactInfoAdapter.ContactInfoViewHolder holder;

    public ContactEmailClickListener(ContactInfoAdapter adapter, ContactInfoAdapter.ContactInfoViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v){
        // The position is read at click time rather than captured at bind, so the lookup follows
        // moves in the adapter's list; the same call is made again below for selectContact.
        Enrollment enrollment = adapter.enrollments.get(holder.getAdapterPosition());
        String email = null;

        // Studies without their own contact use the first study's contact. With neither, the
        // e-mail stays null and openContactEmail falls back to the coordinator address.
        if (enrollment.getStudy().getStudyContact() != null
                || adapter.enrollments.get(0).getStudy().getStudyContact() != null)
            email = (enrollment.getStudy().getStudyContact() != null? enrollment.getStudy() : adapter.enrollments.get(0).getStudy())
                    .getStudyContact().getEmail();

        // The team's own entry is matched by its localized title and shown under a separate team
        // string; every other study passes its own name.
        if (enrollment.getStudy().getName().equals(adapter.context.getString(R.string.contact_info_eureka_team_title))) {
            ContactInfoAdapter.selectContact(adapter, holder.getAdapterPosition(), adapter.context.getString(R.string.contact_info_eureka_team), email);
        } else {
            ContactInfoAdapter.selectContact(adapter, holder.getAdapterPosition(), enrollment.getStudy().getName(), email);
        }
        ((ContactInfoAdapterListener) adapter.listener).showContactTeamButton();
    }
}
