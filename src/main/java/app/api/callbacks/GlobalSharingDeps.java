package app.api.callbacks;

import bc.GlobalSharingView;
import t3.ApiService;

/**
 * Holds the view and service that a GlobalSharingCallback works with.
 */
public class GlobalSharingDeps {

    public GlobalSharingView view;
    public ApiService repository;

    public GlobalSharingDeps(GlobalSharingView view, ApiService repository) {
        this.view = view;
        this.repository = repository;
    }
}
