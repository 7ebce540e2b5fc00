/*
 * Holds the screen and the ApiEnvironment that ChangePasswordCallback reads; view must be an
 * EurekaBaseActivity for the callback's casts.
 */
package app.api.callbacks;

import views.ChangePasswordView;
import app.network.ApiEnvironment;

public class ChangePasswordDeps {

    public ChangePasswordView view;
    public ApiEnvironment repository;

    public ChangePasswordDeps(ChangePasswordView view, ApiEnvironment repository) {
        this.view = view;
        this.repository = repository;
    }
}
