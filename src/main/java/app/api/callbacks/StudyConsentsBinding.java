package app.api.callbacks;

import app.services.ApiService;
import app.views.StudyConsentView;

/**
 * Holds the consent view and ApiService. StudyConsentCallback casts view to StudyConsentActivity.
 */
public class StudyConsentsBinding {

    public final StudyConsentView view;
    public final ApiService helper;

    public StudyConsentsBinding(StudyConsentView view, ApiService helper) {
        this.view = view;
        this.helper = helper;
    }
}
