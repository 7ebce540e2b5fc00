/*
 * Click handler for a contact row that picks an address in three cases. The team entry, matched by
 * its localized title, uses its study contact's e-mail under a separate team name. Other studies
 * use their contact e-mail when both the contact and the e-mail exist, and otherwise a fixed
 * coordinator address. Each path calls ContactInfoAdapter.selectContact with the holder's current
 * adapter position, then asks the adapter's listener to show the contact-team button.
 */
package edu.renvedex.eureka.modules.settings.adapters;

import android.view.View;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.pojos.users.studies.Enrollment;

import app.listeners2.ContactInfoAdapterListener;

public class ContactFallbackClickListener implements View.OnClickListener {

    public final ContactInfoAdapter adapter;
    public final ContactInfoAdapter.ContactInfoViewHolder holder;

    public ContactFallbackClickListener(ContactInfoAdapter adapter, ContactInfoAdapter.ContactInfoViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v){
        Enrollment enrollment = adapter.enrollments.get(holder.getAdapterPosition());

        if (enrollment.getStudy().getName().equals(adapter.context.getString(R.string.contact_info_eureka_team_title))) {
            ContactInfoAdapter.selectContact(adapter, holder.getAdapterPosition(), adapter.context.getString(R.string.contact_info_eureka_team), enrollment.getStudy().getStudyContact().getEmail());
        } else if(enrollment.getStudy().getStudyContact() != null && enrollment.getStudy().getStudyContact().getEmail() != null){
            ContactInfoAdapter.selectContact(adapter, holder.getAdapterPosition(), enrollment.getStudy().getName(), enrollment.getStudy().getStudyContact().getEmail());
        }else{
            // No contact e-mail for this study, use the default coordinator address
            ContactInfoAdapter.selectContact(adapter, holder.getAdapterPosition(), enrollment.getStudy().getName(), "coordinator@studyplatform.example");
        }

        ((ContactInfoAdapterListener) adapter.listener).showContactTeamButton();
    }
}
