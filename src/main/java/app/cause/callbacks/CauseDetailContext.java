/*
 * Bundles the cause detail view with an API environment so callbacks for that screen can reach
 * both through one object.
 */
package app.cause.callbacks;

import app.network.ApiEnvironment;
import causeviews.CauseDetailView;

public class CauseDetailContext {

    public CauseDetailView view;
    public ApiEnvironment repository;

    public CauseDetailContext(CauseDetailView view, ApiEnvironment repository) {
        this.view = view;
        this.repository = repository;
    }

}
