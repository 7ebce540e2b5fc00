package app.cause.callbacks;

import causedata.ApiProvider;
import causeviews.CauseDetailView;

/**
 * Holds the cause detail view and ApiProvider. The callbacks cast the view to activity types.
 */
public class CauseDetailContext {

    public CauseDetailView view;
    public ApiProvider repository;

    public CauseDetailContext(CauseDetailView view, ApiProvider repository) {
        this.view = view;
        this.repository = repository;
    }

}
