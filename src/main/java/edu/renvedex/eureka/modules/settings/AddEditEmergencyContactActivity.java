/*
 * onCreate fills the form from the passed contact if there is one, and saveContact checks the
 * fields before it sends either an update carrying the contact's id or an add. The reply goes to
 * EmergencyContactCallback or EmergencyContactAddCallback, both built around the
 * EmergencyContactsHolder presenter that holds this activity as its view.
 * sendContactsUpdatedBroadcast posts a contact list and an action code on the local broadcast and
 * closes the form.
 */
package edu.renvedex.eureka.modules.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.api.callbacks.EmergencyContactCallback;
import app.api.callbacks.EmergencyContactAddCallback;
import app.api.callbacks.EmergencyContactsHolder;
import app.network.ApiClientFactory;
import app.network.ApiEnvironment;
import app.ui.EurekaBaseActivity;
import app.ui.EurekaClickListener;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.pojos.users.emergency_contacts.EmergencyContact;
import edu.renvedex.eureka.pojos.users.emergency_contacts.EmergencyContactPhone;
import edu.renvedex.eureka.utils.Utils;

import java.util.ArrayList;

import views.AddEditContactView;

/**
 * Form for one emergency contact: first and last name, phone and email. With an
 * EMERGENCY_CONTACT_OBJ extra it edits that contact, otherwise it adds a new one. After a save
 * the whole list is reloaded and sent to the list screen with "emergency-contacts-updated"
 * (999 added, 998 modified).
 */
public class AddEditEmergencyContactActivity extends EurekaBaseActivity implements AddEditContactView {

    public ImageView toolbar_teal_back_button_imgv;
    public TextView toolbar_white_title;
    public EditText first_name_etxt;
    public EditText last_name_etxt;
    public EditText phone_etxt;
    public EditText email_etxt;
    public Button btn_save;
    public LinearLayout linearLayoutParent;

    /**
     * Built with this activity as its view; both save callbacks report to it.
     */
    public EmergencyContactsHolder presenter;
    /**
     * Null in add mode. When it is set, it selects edit mode both for the title and for the
     * request that saveContact sends.
     */
    public EmergencyContact emergencyContact;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_edit_emergency_contact);

        toolbar_teal_back_button_imgv = findViewById(R.id.toolbar_teal_back_button_imgv);
        toolbar_white_title = findViewById(R.id.toolbar_white_title);
        first_name_etxt = findViewById(R.id.emergency_contact_first_name_etxt);
        last_name_etxt = findViewById(R.id.emergency_contact_last_name_etxt);
        phone_etxt = findViewById(R.id.emergency_contact_phone_etxt);
        email_etxt = findViewById(R.id.emergency_contact_email_etxt);
        btn_save = findViewById(R.id.btn_save);
        linearLayoutParent = findViewById(R.id.linearlayout_parent_emergency_contact);
        rootView = linearLayoutParent;

        presenter = new EmergencyContactsHolder(this, new ApiEnvironment(5));

        emergencyContact = getIntent().getParcelableExtra("EMERGENCY_CONTACT_OBJ");
        if (emergencyContact != null) {
            toolbar_white_title.setText(R.string.edit_emergency_contact_title);
            first_name_etxt.setText(emergencyContact.getFirstName());
            last_name_etxt.setText(emergencyContact.getLastName());
            // The list screen shows the last phone of the contact, so the form edits that one.
            if (emergencyContact.getPhones() != null && emergencyContact.getPhones().size() > 0) {
                // Index size() - 1: with phones [a, b] the field shows b. A contact with no phones
                // leaves the field empty, so a number has to be typed before saving.
                EmergencyContactPhone phone = emergencyContact.getPhones().get(emergencyContact.getPhones().size() - 1);
                phone_etxt.setText(phone.getNumber());
            }
            email_etxt.setText(emergencyContact.getEmail());
        } else {
            toolbar_white_title.setText(R.string.add_emergency_contact_title);
        }

        toolbar_teal_back_button_imgv.setOnClickListener(new EurekaClickListener(this));
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveContact();
            }
        });
    }

    /**
     * Checks the form, then adds or updates the contact. Every field is required; the phone is
     * sent as digits only.
     */
    public void saveContact() {
        String firstName = first_name_etxt.getText().toString().trim();
        String lastName = last_name_etxt.getText().toString().trim();
        // Every non-digit is stripped: "(555) 123-4567" becomes "5551234567", and that digit
        // string is what gets checked and sent.
        String phone = phone_etxt.getText().toString().replaceAll("[^\\d]", "");
        String email = email_etxt.getText().toString().trim();

        // The checks run in order and stop at the first failure, so only one message shows at a
        // time.
        if (firstName.isEmpty() || lastName.isEmpty()) {
            showError(getString(R.string.error_first_last_name_msg));
            return;
        }
        // A field holding only symbols has been stripped to nothing by this point and is checked
        // as such.
        if (!Utils.isValidPhone(phone)) {
            showError(getString(R.string.emergency_contact_phone_error));
            return;
        }
        if (!Utils.isValidEmail(email)) {
            showError(getString(R.string.emergency_contact_email_error));
            return;
        }

        // Nothing in this class hides the progress again; that is left to the callbacks or the
        // presenter.
        showProgress(true);
        if (emergencyContact != null) {
            // Edit mode sends the existing contact's id along with the new values.
            ApiClientFactory.getApi(false, null)
                    .updateEmergencyContact(emergencyContact.getId(), firstName, lastName, phone, email)
                    .enqueue(new EmergencyContactCallback(presenter));
        } else {
            // Add mode sends the values without an id.
            ApiClientFactory.getApi(false, null)
                    .addEmergencyContact(firstName, lastName, phone, email)
                    .enqueue(new EmergencyContactAddCallback(presenter));
        }
    }

    /**
     * Hands the reloaded list and the action code to the list screen, then closes the form.
     */
    public void sendContactsUpdatedBroadcast(ArrayList<EmergencyContact> contacts, int action) {
        // The receiver has to read the same two keys, EMERGENCY_CONTACT_LIST and
        // ACTION_EMERGENCY_CONTACT, under this action string.
        Intent intent = new Intent("emergency-contacts-updated");
        intent.putParcelableArrayListExtra("EMERGENCY_CONTACT_LIST", contacts);
        intent.putExtra("ACTION_EMERGENCY_CONTACT", action);
        // LocalBroadcastManager delivers only inside this app's process, and sendBroadcast queues
        // the intent instead of delivering it at once, so receivers run after this call returns.
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        // The form finishes whether or not any receiver is registered.
        finish();
    }
}
