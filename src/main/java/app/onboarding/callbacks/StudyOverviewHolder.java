/*
 * Pairs a timeline view with an API environment; TimelineDataCallback reads its view.
 */
package app.onboarding.callbacks;

import app.network.ApiEnvironment;
import views.TimelineView;

public class StudyOverviewHolder {
    public TimelineView view;
    public ApiEnvironment api;

    public StudyOverviewHolder(TimelineView view, ApiEnvironment api) {
        this.view = view;
        this.api = api;
    }
}
