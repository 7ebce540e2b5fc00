package app.settings.listeners;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.d_2;

import edu.renvedex.eureka.modules.settings.AddEditEmergencyContactActivity;
import edu.renvedex.eureka.modules.settings.EmergencyContactsActivity;
import edu.renvedex.eureka.modules.settings.adapters.EmergencyContactsAdapter;
import edu.renvedex.eureka.pojos.users.emergency_contacts.EmergencyContact;

import settingscallbacks.DeleteEmergencyContactListener;
import settingscallbacks.EmergencyContactsListener;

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
                    // The adapter's listener must be an EmergencyContactsListener, or this cast
                    // throws ClassCastException.
                    EmergencyContactsListener listener = (EmergencyContactsListener) holder.this$0.listener;
                    Intent intent = new Intent(listener.activity, AddEditEmergencyContactActivity.class);
                    intent.putExtra("EMERGENCY_CONTACT_OBJ", emergencyContact);
                    // Plain startActivity, so no result comes back, unlike the address edit flow.
                    listener.activity.startActivity(intent);
                    return;
                }
            default:
                {
                    EmergencyContactsAdapter.ContactActionListener adapterListener = holder.this$0.listener;
                    // Only the id is read now and handed to the delete listener, not the whole
                    // contact.
                    int contactId = emergencyContact.getId();
                    EmergencyContactsListener listener = (EmergencyContactsListener) adapterListener;
                    d_2.a_2 builder = new d_2.a_2(listener.activity);
                    EmergencyContactsActivity activity = listener.activity;
                    String deleteDialogTitle = activity.deleteDialogTitle;
                    // Title and message of the confirmation dialog
                    AlertController.b_2 params = builder.a;
                    params.d = deleteDialogTitle;
                    params.f = activity.deleteDialogMessage;
                    // The delete listener gets the adapter listener and the id read at click time.
                    builder.c(activity.dialogOkButtonText, new DeleteEmergencyContactListener(listener, contactId));
                    builder.b(listener.activity.dialogCancelButtonText, DismissDialogListener.INSTANCE);
                    builder.d();
                    return;
                }
        }
    }
}
