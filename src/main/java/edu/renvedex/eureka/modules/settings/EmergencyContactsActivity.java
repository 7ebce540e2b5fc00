/*
 * Shows the user's emergency contacts in a vertical RecyclerView and opens the add/edit screen for
 * new ones. onCreate builds the list with an EmergencyContactsAdapter and
 * EmergencyContactsListener. It passes contactsReceiver with the "emergency-contacts-updated"
 * action to BroadcastReceiverRegistrar, then asks the EmergencyContactsHolder presenter for the
 * contacts. Each broadcast the receiver handles replaces the adapter's list, stores the contact
 * count, sends "emergency-contacts-reloaded" and shows a message for the action code it carries.
 * The receiver is unregistered in onDestroy.
 */
package edu.renvedex.eureka.modules.settings;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.callbacks.EmergencyContactsHolder;
import app.listeners2.EmergencyContactsListener;
import app.listeners2.MultiClickListener;
import app.ui.BroadcastReceiverRegistrar;
import app.ui.EurekaBaseActivity;

import views.EmergencyContactsView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.modules.settings.adapters.EmergencyContactsAdapter;
import edu.renvedex.eureka.pojos.users.emergency_contacts.EmergencyContact;
import edu.renvedex.eureka.utils.LoadersAndMessages;
import edu.renvedex.eureka.utils.SharedPrefs;

import java.util.ArrayList;

import app.network.ApiEnvironment;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class EmergencyContactsActivity extends EurekaBaseActivity implements EmergencyContactsView {
    @BindView(R.id.toolbar_teal_back_button_imgv) public ImageView toolbar_teal_back_button_imgv;
    @BindView(R.id.toolbar_white_title) public TextView toolbar_white_title;
    @BindView(R.id.emergency_contacts_rv) public RecyclerView rvEmergencyContacts;
    @BindView(R.id.linearlayout_parent_emergency_contacts) public LinearLayout linearLayoutParent;

    @BindString(R.string.settings_emergency_contact_deleted_message) public String actionContactDeletedMessage;
    @BindString(R.string.settings_emergency_contact_modified_message) public String actionContactModifiedMessage;
    @BindString(R.string.settings_emergency_contact_added_message) public String actionContactAddedMessage;
    @BindString(R.string.delete_emergency_contact_title) public String deleteDialogTitle;
    @BindString(R.string.delete_emergency_contact_message) public String deleteDialogMessage;
    @BindString(R.string.all_delete_button) public String dialogOkButtonText;
    @BindString(R.string.all_cancel) public String dialogCancelButtonText;

    public EmergencyContactsAdapter adapter;
    public static final int NONE = 0;
    public EmergencyContactsHolder presenter;

    /**
     * An intent without the action extra yields NONE (0), which maps to no message text. The list
     * is applied before the reload broadcast and the message, so listeners of
     * "emergency-contacts-reloaded" run after the saved count has been updated.
     */
    public BroadcastReceiver contactsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final ArrayList<EmergencyContact> contactList = intent.getParcelableArrayListExtra("EMERGENCY_CONTACT_LIST");
            final int action = intent.getIntExtra("ACTION_EMERGENCY_CONTACT", NONE);
            updateContacts(contactList);
            // Tell other screens that the contact list was reloaded
            LocalBroadcastManager.getInstance(EmergencyContactsActivity.this).sendBroadcast(new Intent("emergency-contacts-reloaded"));
            showActionMessage(action);
        }
    };

    /**
     * The adapter is given this list object itself and fully redrawn. The list size is saved under
     * "SETTINGS_EMERGENCY_CONTACTS", so an empty list stores 0.
     */
    public void
    updateContacts(
        final ArrayList<EmergencyContact> contactList
    ) {
        adapter.contacts = contactList;
        adapter.notifyDataSetChanged();
        SharedPrefs.getInstance().saveInt(contactList.size(), "SETTINGS_EMERGENCY_CONTACTS");
    }

    /**
     * Codes 1000, 999 and 998 select the deleted, added and modified texts. Any other code,
     * including NONE, leaves the message empty, but successMessage is still called with it.
     */
    public final
    void
    showActionMessage(
        final int action
    ) {
        String message = "";

        switch (action) {
            case 1000:
                message = actionContactDeletedMessage;
                break;
            case 999:
                message = actionContactAddedMessage;
                break;
            case 998:
                message = actionContactModifiedMessage;
                break;
        }
        LoadersAndMessages.successMessage(linearLayoutParent, message, this);
    }

    public
    void
    goToNewContact(
        final View view
    ) {
        // No extras are passed and no result is awaited, so this list changes only when the update
        // broadcast arrives.
        final Intent intent = new Intent(this, AddEditEmergencyContactActivity.class);
        startActivity(intent);
    }

    @Override
    public
    void
    onCreate(
        Bundle savedInstanceState
    ) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emergency_contacts);

        ButterKnife.bind(this);
        rootView = linearLayoutParent;
        presenter = new EmergencyContactsHolder(this, new ApiEnvironment(5));

        toolbar_teal_back_button_imgv.setOnClickListener(new MultiClickListener(this));
        toolbar_white_title.setText(getString(R.string.settings_emergency_contacts));

        // Registration lasts from onCreate to onDestroy, so broadcasts are handled even while the
        // activity is stopped in the background.
        BroadcastReceiverRegistrar.register("emergency-contacts-updated", LocalBroadcastManager.getInstance(this), contactsReceiver);

        // Declares that the RecyclerView's own size does not depend on adapter contents, so data
        // changes do not force it to be re-measured.
        rvEmergencyContacts.setHasFixedSize(true);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvEmergencyContacts.setLayoutManager(layoutManager);

        final EmergencyContactsListener contactsListener = new EmergencyContactsListener(this);
        adapter = new EmergencyContactsAdapter(this, contactsListener);
        rvEmergencyContacts.setAdapter(adapter);

        // The fetch is requested last, after the adapter exists, because the receiver writes
        // straight into adapter.
        presenter.executeGetEmergencyContactsCall();
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops further broadcasts from reaching a receiver
        // whose activity is being torn down.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(contactsReceiver);
        super.onDestroy();
    }
}
