package views;

import edu.renvedex.eureka.pojos.users.studies.Timeline;

/**
 * Screen that draws a study timeline, implemented by StudyTimelineActivity. The timeline
 * callbacks hand it the loaded timeline.
 */
public interface TimelineView {

    void setTimelineData(Timeline timeline);
}
