package app.api.callbacks;

import app.services.ApiService;
import app.views.ContactInfoView;

/**
 * Holds the contact-info view and ApiService. EnrollmentsCallback also casts view to
 * EurekaBaseActivity.
 */
public class EnrollmentsBinding {

    public ContactInfoView view;
    public ApiService helper;

    public EnrollmentsBinding(ContactInfoView view, ApiService helper) {
        this.view = view;
        this.helper = helper;
    }
}
