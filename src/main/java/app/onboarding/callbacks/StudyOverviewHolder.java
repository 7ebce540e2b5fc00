package app.onboarding.callbacks;

import api.ApiService;
import views.StudyTimelineView;

/**
 * Carries the timeline view and API service that TimelineDataCallback reads.
 */
public class StudyOverviewHolder {
    public StudyTimelineView view;
    public ApiService api;

    public StudyOverviewHolder(StudyTimelineView view, ApiService api) {
        this.view = view;
        this.api = api;
    }
}
