/*
 * Pairs the sharing preferences view with an API environment. SharingPreferencesCallback reads the
 * view from it for progress, errors and finishing the screen.
 */
package app.onboarding.callbacks;

import views.SharingPreferencesView;
import app.network.ApiEnvironment;

public class SharingPreferencesContext {

    public SharingPreferencesView view;
    public ApiEnvironment preferencesService;

    public SharingPreferencesContext(SharingPreferencesView view, ApiEnvironment preferencesService) {
        this.view = view;
        this.preferencesService = preferencesService;
    }

}
