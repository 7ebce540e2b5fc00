/*
 * Holds the causes view and the API environment, which CausesCallback and MultipleEnrollCallback
 * read from.
 */
package app.callbacks;

import app.callbacks2.CausesView;
import app.network.ApiEnvironment;

public class CausesContext {

    public CausesView view;
    public ApiEnvironment repository;

    public CausesContext(CausesView view, ApiEnvironment repository) {
        this.view = view;
        this.repository = repository;
    }
}
