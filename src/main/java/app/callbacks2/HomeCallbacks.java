/*
 * Declares what a home screen host must provide: showing impact, level-up, survey and transition
 * screens, handling a tapped activity, toggling progress and error display, reloading home or
 * impact content, and receiving timeline and geolocation data. The interface itself holds no state
 * and sets no call order.
 */
package app.callbacks2;

import android.content.Intent;

import edu.renvedex.eureka.pojos.geolocation.GeolocationSettings;
import edu.renvedex.eureka.pojos.studies.evisits.activity.Activity;
import edu.renvedex.eureka.pojos.studies.evisits.complete.Complete;
import edu.renvedex.eureka.pojos.users.studies.Timeline;
import edu.renvedex.eureka.researchstack.tasks.SurveyorActivityTask;

public interface HomeCallbacks {

    void showImpactActivity(Complete complete, int id);

    void showLevelUpActivity(Complete complete, int id);

    void showSurvey(SurveyorActivityTask task);

    void handleActivity(Activity activity, int position);

    void showProgress(boolean progress);

    void showError(String error);

    void reloadHome();

    void reloadImpact();

    void setTimelineData(Timeline timelineData);

    void setGeolocationSettings(GeolocationSettings geolocationSettings, int id, int radius);

    void showOauthDialog(String id, String resource, String type, boolean cancelable);

    void onActivityCompleted();

    void showTransitionActivity(Intent intent);
}
