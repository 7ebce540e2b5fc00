package app.api.callbacks;

import bc.ChangePasswordView;
import t3.ApiService;

/**
 * Holds the view and service that a ChangePasswordCallback works with.
 */
public class ChangePasswordDeps {

    public ChangePasswordView view;
    public ApiService repository;

    public ChangePasswordDeps(ChangePasswordView view, ApiService repository) {
        this.view = view;
        this.repository = repository;
    }
}
