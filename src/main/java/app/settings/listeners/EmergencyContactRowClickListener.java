/*
 * Handles a tap on an emergency contact row. For edit it starts the add/edit contact screen with
 * this contact; for any other action it asks for confirmation before deletion. Both paths find the
 * hosting activity through the holder's binding adapter, whose listener must be an
 * EmergencyContactsListener for the casts to work. The dialog texts come from fields on that
 * activity.
 */
package app.settings.listeners;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import edu.renvedex.eureka.modules.settings.AddEditEmergencyContactActivity;
import edu.renvedex.eureka.modules.settings.EmergencyContactsActivity;
import edu.renvedex.eureka.modules.settings.adapters.EmergencyContactsAdapter;
import edu.renvedex.eureka.pojos.users.emergency_contacts.EmergencyContact;

import app.listeners2.RetryDialogListener;
import app.listeners2.EmergencyContactsListener;

import app.listeners.DismissDialogListener;

public final class EmergencyContactRowClickListener implements View.OnClickListener {
    public final int action;
    public final EmergencyContactsAdapter.EmergencyContactViewHolder holder;
    public final EmergencyContact emergencyContact;

    public EmergencyContactRowClickListener(EmergencyContactsAdapter.EmergencyContactViewHolder emergencyContactViewHolder, EmergencyContact emergencyContact, int action) {
        this.action = action;
        this.holder = emergencyContactViewHolder;
        this.emergencyContact = emergencyContact;
    }

    @Override
    public final void onClick(View v) {
        // Action 0 opens the contact for editing, any other value asks to delete it
        switch (action) {
            case 0:
                {
                    // getBindingAdapter() returns the adapter that bound this holder; it is cast
                    // to EmergencyContactsAdapter so its listener can be reached.
                    EmergencyContactsListener listener = (EmergencyContactsListener) ((EmergencyContactsAdapter) holder.getBindingAdapter()).listener;
                    Intent intent = new Intent(listener.activity, AddEditEmergencyContactActivity.class);
                    intent.putExtra("EMERGENCY_CONTACT_OBJ", emergencyContact);
                    // The screen is started with plain startActivity, so no result comes back
                    // here.
                    listener.activity.startActivity(intent);
                    return;
                }
            default:
                {
                    EmergencyContactsAdapter.EmergencyContactsListener adapterListener = ((EmergencyContactsAdapter) holder.getBindingAdapter()).listener;
                    // Only the contact's id goes to the confirmation listener, not the whole
                    // contact object.
                    int contactId = emergencyContact.getId();
                    EmergencyContactsListener listener = (EmergencyContactsListener) adapterListener;
                    AlertDialog.Builder builder = new AlertDialog.Builder(listener.activity);
                    EmergencyContactsActivity activity = listener.activity;
                    String deleteDialogTitle = activity.deleteDialogTitle;
                    // Title and message of the confirmation dialog
                    builder.setTitle(deleteDialogTitle);
                    builder.setMessage(activity.deleteDialogMessage);
                    // The id was captured as an int when the row was clicked, so confirming acts
                    // on this row's contact id.
                    builder.setPositiveButton(activity.dialogOkButtonText, new RetryDialogListener(listener, contactId));
                    // Cancelling uses a shared dismiss listener, so nothing specific to this row
                    // is kept for that button.
                    builder.setNegativeButton(listener.activity.dialogCancelButtonText, DismissDialogListener.DISMISS_DEFAULT);
                    builder.show();
                    return;
                }
        }
    }
}
