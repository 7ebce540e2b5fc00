package app.api.callbacks;

import app.ui.EurekaBaseActivity;

import app.network.ApiEnvironment;
import views.ContactInfoView;

/**
 * Holds the contact-info view and ApiEnvironment. EnrollmentsCallback also casts view to
 * EurekaBaseActivity.
 */
public class EnrollmentsBinding {

    public ContactInfoView view;
    public ApiEnvironment helper;

    public EnrollmentsBinding(ContactInfoView view, ApiEnvironment helper) {
        this.view = view;
        this.helper = helper;
    }

    /**
     * Shows progress and requests the user's study enrollments; EnrollmentsCallback hands them to
     * the view.
     */
    public void loadEnrollments() {
        ((EurekaBaseActivity) view).showProgress(true);
        helper.getEnrollments(new EnrollmentsCallback(this));
    }
}
