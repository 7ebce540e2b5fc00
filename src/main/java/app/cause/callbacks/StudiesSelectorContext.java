package app.cause.callbacks;

import causedata.ApiProvider;
import causeviews.StudiesSelectorView;

/**
 * Holds the selector view and ApiProvider. AvailableStudiesCallback casts the view to
 * StudiesSelectorActivity.
 */
public class StudiesSelectorContext {

    public StudiesSelectorView view;
    public ApiProvider repository;

    public StudiesSelectorContext(StudiesSelectorView view, ApiProvider repository) {
        this.view = view;
        this.repository = repository;
    }

}
