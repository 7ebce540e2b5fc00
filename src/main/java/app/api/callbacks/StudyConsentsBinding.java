package app.api.callbacks;

import app.network.ApiClientFactory;
import app.ui.EurekaBaseActivity;

import app.network.ApiEnvironment;
import views.ConsentView;

/**
 * Holds the consent view and ApiEnvironment. StudyConsentCallback casts view to StudyConsentActivity.
 */
public class StudyConsentsBinding {

    public final ConsentView view;
    public final ApiEnvironment helper;

    public StudyConsentsBinding(ConsentView view, ApiEnvironment helper) {
        this.view = view;
        this.helper = helper;
    }

    /**
     * Shows progress and requests the consents of the study; StudyConsentCallback lists them.
     */
    public void loadStudyConsent(String studyId) {
        ((EurekaBaseActivity) view).showProgress(true);
        ApiClientFactory.getApi(false, null).getStudyConsents(studyId).enqueue(new StudyConsentCallback(this));
    }
}
