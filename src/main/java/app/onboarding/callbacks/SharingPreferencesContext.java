package app.onboarding.callbacks;

import onboardingviews.SharingPreferencesView;
import sharingdata.SharingApi;

/**
 * Holds the sharing preferences view and SharingApi. The callback casts the view to
 * StudyOnboardingSharingPreferencesActivity.
 */
public class SharingPreferencesContext {

    public SharingPreferencesView view;
    public SharingApi preferencesService;

    public SharingPreferencesContext(SharingPreferencesView view, SharingApi preferencesService) {
        this.view = view;
        this.preferencesService = preferencesService;
    }

}
