/*
 * Declares callbacks through which activity-task code asks its host screen to finish or reload,
 * show errors, progress or eligibility, open result screens built from a Complete response, launch
 * intents and send analytics. Because it extends Serializable, any implementation that is
 * serialized needs state that can be serialized as well.
 */
package edu.renvedex.eureka.researchstack;

import android.content.Intent;

import edu.renvedex.eureka.pojos.studies.evisits.activity.Activity;
import edu.renvedex.eureka.pojos.studies.evisits.complete.Complete;

import java.io.Serializable;

/**
 * Listener for display Activity task
 */
public interface SurveyorActivityTaskListener extends Serializable {

    void finishActivity();

    void showError(String error);

    void showProgress(boolean show);

    void reloadHome();

    void showTransitionActivity(Complete response);

    /**
     * index picks which impact entry in the Complete response the host shows.
     */
    void showImpactActivity(Complete response, int index);

    void showLevelUpActivity(Complete complete, int currentLevel);

    void handleActivity(Activity activityItem, int position);

    void reloadImpact();

    void sendTaskAssignmentZeroAnalytics(int studyId);

    void startActivityAndFinishCurrent(Intent intent);

    void requestStudyTimeline();

    void finishActivityWithResult();

    void showEligibility(boolean show);

    void sendDoubleTouchAnalytics(String activityTitle, int takeAgainDays);
}
