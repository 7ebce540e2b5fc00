package app.api.callbacks;

import app.network.ApiEnvironment;
import views.AddEditContactView;
import views.EmergencyContactsView;

/**
 * Exactly one of view and contactView is set, depending on the constructor used; the other stays
 * null.
 */
public class EmergencyContactsHolder {
    public EmergencyContactsView view;
    public AddEditContactView contactView;
    public ApiEnvironment repository;

    public EmergencyContactsHolder(EmergencyContactsView view, ApiEnvironment repository) {
        this.view = view;
        this.repository = repository;
    }

    public EmergencyContactsHolder(AddEditContactView contactView, ApiEnvironment repository) {
        this.contactView = contactView;
        this.repository = repository;
    }

    /**
     * Shows progress and loads the emergency contact list; EmergencyContactsCallback puts it on
     * the list screen.
     */
    public void executeGetEmergencyContactsCall() {
        view.showProgress(true);
        repository.getEmergencyContacts(new EmergencyContactsCallback(this));
    }
}
