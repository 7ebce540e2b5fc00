package app.callbacks;

import app.callbacks2.CausesView;
import data.ApiService;

/**
 * Holds the view and ApiService read by the cause callbacks. Both fields can be reassigned.
 */
public class CausesContext {

    public CausesView view;
    public ApiService repository;

    public CausesContext(CausesView view, ApiService repository) {
        this.view = view;
        this.repository = repository;
    }
}
