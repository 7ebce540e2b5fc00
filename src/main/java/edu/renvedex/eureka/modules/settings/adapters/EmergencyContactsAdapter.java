/*
 * Shows the user's emergency contacts as numbered cards with name, phone, email, and edit and
 * delete buttons. onBindViewHolder fills each card from the contact at its position. It also
 * attaches one EmergencyContactRowClickListener per button, giving each the holder and the
 * contact, and onViewRecycled removes both listeners. The contact list starts empty and is held in
 * a public field for callers to fill.
 */
package edu.renvedex.eureka.modules.settings.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.pojos.users.emergency_contacts.EmergencyContact;
import edu.renvedex.eureka.pojos.users.emergency_contacts.EmergencyContactPhone;

import java.util.ArrayList;

import app.settings.listeners.EmergencyContactRowClickListener;

public class EmergencyContactsAdapter extends RecyclerView.Adapter<EmergencyContactsAdapter.EmergencyContactViewHolder> {

    public ArrayList<EmergencyContact> contacts;
    public Context context;
    public EmergencyContactsAdapter.EmergencyContactsListener listener;

    public EmergencyContactsAdapter(Context context, EmergencyContactsAdapter.EmergencyContactsListener listener){
        this.context = context;
        this.listener = listener;
        this.contacts = new ArrayList<>();
    }

    @NonNull
    @Override
    public EmergencyContactsAdapter.EmergencyContactViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_emergency_contact, parent, false);

        return new EmergencyContactsAdapter.EmergencyContactViewHolder(view);
    }

    @Override
    public void onBindViewHolder(EmergencyContactViewHolder holder, int position) {

        // Positions start at 0, so the header number is position + 1: the first card reads 1 and
        // the third reads 3.
        holder.txtContactHeaderTitle.setText(context.getString(R.string.emergency_contact_header,
                (position + 1)));

        // The name comes from a format string with the first name and then the last name as
        // arguments.
        holder.txtContactName.setText(context.getString(R.string.profile_username,
                contacts.get(position).getFirstName(),
                contacts.get(position).getLastName()));

        // Each contact needs at least one phone; with zero phones the index below is -1 and get
        // throws.
        int phones_size = contacts.get(position).getPhones().size();

        // The last phone in the list is shown: with three phones, phones_size is 3 and index 2 is
        // read.
        holder.txtContactPhone.setText(contacts.get(position)
                .getPhones().get(phones_size - 1).getNumber());

        holder.txtContactEmail.setText(contacts.get(position).getEmail());

        EmergencyContact contact = contacts.get(position);

        // Edit gets 0 and delete gets 1 as the third argument, alongside the same holder and
        // contact.
        holder.btnEditContact.setOnClickListener(
                new EmergencyContactRowClickListener(holder, contact, 0));

        holder.btnDeleteContact.setOnClickListener(
                new EmergencyContactRowClickListener(holder, contact, 1));
    }

    @Override
    public int getItemCount() {
        // No null check: contacts starts as an empty list and must not be set to null.
        return this.contacts.size();
    }

    @Override
    public void onViewRecycled(@NonNull EmergencyContactsAdapter.EmergencyContactViewHolder holder) {
        super.onViewRecycled(holder);

        // Clearing the listeners releases the contacts they captured until the next bind sets
        // fresh ones.
        holder.btnEditContact.setOnClickListener(null);

        holder.btnDeleteContact.setOnClickListener(null);
    }

    public class EmergencyContactViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.settings_header_title_txt) public TextView txtContactHeaderTitle;
        @BindView(R.id.emergency_contact_name) public TextView txtContactName;
        @BindView(R.id.emergency_contact_phone) public TextView txtContactPhone;
        @BindView(R.id.emergency_contact_email) public TextView txtContactEmail;
        @BindView(R.id.btn_edit_emergency_contact) public Button btnEditContact;
        @BindView(R.id.btn_delete_emergency_contact) public Button btnDeleteContact;

        public EmergencyContactViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface EmergencyContactsListener{
    }
}
