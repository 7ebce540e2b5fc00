/*
 * Pairs the studies selector view with an API environment. AvailableStudiesCallback reads the view
 * from it and casts it to the selector activity.
 */
package app.cause.callbacks;

import app.network.ApiEnvironment;
import causeviews.StudiesSelectorView;

public class StudiesSelectorContext {

    public StudiesSelectorView view;
    public ApiEnvironment repository;

    public StudiesSelectorContext(StudiesSelectorView view, ApiEnvironment repository) {
        this.view = view;
        this.repository = repository;
    }

}
