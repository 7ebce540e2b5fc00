package app.api.callbacks;

import api.ApiService;
import views.AddEditContactView;
import views.EmergencyContactsView;

/**
 * Exactly one of view and addressView is set, depending on the constructor used; the other stays
 * null.
 */
public class EmergencyContactsHolder {
    public EmergencyContactsView view;
    public AddEditContactView addressView;
    public ApiService repository;

    public EmergencyContactsHolder(EmergencyContactsView view, ApiService repository) {
        this.view = view;
        this.repository = repository;
    }

    public EmergencyContactsHolder(AddEditContactView addressView, ApiService repository) {
        this.addressView = addressView;
        this.repository = repository;
    }
}
