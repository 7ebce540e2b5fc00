/*
 * Lists the user's study enrollments as selectable contact rows and records which one the user
 * picks. Each bound row shows the study's image, name and a description. Its radio button is
 * checked only when its position matches selectedPosition. selectContact changes that position,
 * rebinds all rows, and writes the chosen name and contact into the hosting activity, which it
 * reaches through the listener. Row and radio clicks are handled by listener objects built with
 * the adapter and the holder.
 */
package edu.renvedex.eureka.modules.settings.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.modules.settings.ContactInfoActivity;
import edu.renvedex.eureka.pojos.users.studies.Enrollment;

import java.util.ArrayList;

import app.listeners2.ContactInfoAdapterListener;

public class ContactInfoAdapter extends RecyclerView.Adapter<ContactInfoAdapter.ContactInfoViewHolder> {

    public ArrayList<Enrollment> enrollments;
    public Context context;
    /**
     * -1 matches no row position, so no row is checked until selectContact sets one.
     */
    public int selectedPosition = -1;
    /**
     * Must be a ContactInfoAdapterListener: selectContact and onBindViewHolder cast it, and any
     * other type throws ClassCastException.
     */
    public ContactInfoListener listener;

    public ContactInfoAdapter( Context context, ContactInfoAdapter.ContactInfoListener listener){
        this.context = context;
        this.listener = listener;
        // Starts empty, so getItemCount gives 0 until enrollments is filled; getItemCount has no
        // null check.
        this.enrollments = new ArrayList<>();
    }

    // Marks the chosen row and updates the contact button and selected contact of the hosting activity.
    public static void selectContact(ContactInfoAdapter adapter, int position, String name, String contact){
        adapter.selectedPosition = position;
        // notifyDataSetChanged rebinds every row, so the old selection is unchecked and the new
        // one checked. Example: moving from 2 to 4 rebinds both rows, and only row 4 passes the
        // position check.
        adapter.notifyDataSetChanged();
        ContactInfoAdapterListener listener = (ContactInfoAdapterListener) adapter.listener;
        ContactInfoActivity activity = listener.activity;
        // The button text comes from a format string with the study name as its argument.
        activity.contact_team_btn.setText(activity.getString(R.string.contact_info_button_text, name));
        listener.activity.contactEmail = contact;
    }

    @NonNull
    @Override
    public ContactInfoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_settings_contact_info, parent, false);

        return new ContactInfoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ContactInfoViewHolder holder, int position) {

        Enrollment enrollment = this.enrollments.get(position);

        // Both skin and its images must be present to load a picture; the tile is preferred, and
        // type2 is the fallback when tile is null.
        if(enrollment.getStudy().getSkin() != null && enrollment.getStudy().getSkin().getImages() != null){

            if(enrollment.getStudy().getSkin().getImages().getTile() != null){

                Glide.with(context)
                        .load(enrollment.getStudy().getSkin().getImages().getTile())
                        .into(holder.imgStudyContact);
            }
            else{

                Glide.with(context)
                        .load(enrollment.getStudy().getSkin().getImages().getType2())
                        .into(holder.imgStudyContact);
            }
        }
        else{
            // Clearing the Glide request first stops a load started for this view's previous row
            // from replacing the launcher icon later.
            Glide.with(context).clear(holder.imgStudyContact);
            holder.imgStudyContact.setImageResource(R.mipmap.ic_launcher);
        }

        holder.txtStudyContactName.setText(enrollment.getStudy().getName());

        // The team row is told apart by comparing the study name with the localized title string,
        // so the name must be non-null. That name gets the team description; every other name gets
        // the study description.
        if(enrollment.getStudy().getName().equals(context.getString(R.string.contact_info_eureka_team_title))){
            holder.txtStudyContactDesc.setText(context.getString(R.string.contact_info_eureka_team_desc));
        }
        else{
            holder.txtStudyContactDesc.setText(context.getString(R.string.contact_info_study_desc));
        }

        // Recycle view solution
        if (position == selectedPosition) {
            // The selected row also shows the contact team button, each time it is bound.
            holder.radioStudySelected.setChecked(true);
            ((ContactInfoAdapterListener) listener).showContactTeamButton();
        } else {
            // Setting false explicitly is needed because the view may be recycled from a checked
            // row.
            holder.radioStudySelected.setChecked(false);
        }

        // Both listeners are rebuilt on every bind, so they refer to this holder's current row.
        holder.radioStudySelected.setOnClickListener(
                new ContactEmailClickListener(this, holder));

        holder.linearlayout_row.setOnClickListener(
                new ContactFallbackClickListener(this, holder));
    }

    @Override
    public int getItemCount() {
        return this.enrollments.size();
    }

    public class ContactInfoViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.linearlayout_row) public LinearLayout linearlayout_row;
        @BindView(R.id.study_contact_icon) public ImageView imgStudyContact;
        @BindView(R.id.study_contact_name_txt) public TextView txtStudyContactName;
        @BindView(R.id.study_contact_desc_txt) public TextView txtStudyContactDesc;
        @BindView(R.id.radio_btn) public RadioButton radioStudySelected;

        public ContactInfoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface ContactInfoListener{
    }
}
