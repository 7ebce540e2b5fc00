/*
 * Joins a study from its overview screen and answers the two-question eligibility survey, once
 * eligibly and once not. On the eligible path the server enrolment position must move on. The flow
 * must then carry through consent to the study timeline with an active enrolment. On the failing
 * path the position stays where it was and no study is kept to resume. The app asks for the study
 * selector by local broadcast.
 */
package edu.renvedex.eureka.survey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.Gson;

import edu.renvedex.eureka.modules.study.StudyOverviewActivity;
import edu.renvedex.eureka.pojos.causes.AvailableStudy;
import edu.renvedex.eureka.testing.AppDriver;
import edu.renvedex.eureka.testing.AppTest;
import edu.renvedex.eureka.utils.SharedPrefs;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import standin.server.HomeRoutes;
import standin.server.Store;

/** The eligibility survey of a study's onboarding. */
public class EligibilitySurveyTest extends AppTest {
    private static final int HEART_STUDY = 1;
    private Store.User user;

    /** The study's overview, as the study cards open it; "Let's go" joins and starts its onboarding. */
    private void joinTheHeartStudy() throws Exception {
        user = Surveys.signIn();
        // The first seeded study is turned into the object the overview expects in its intent
        // extras, as a study card would pass it.
        AvailableStudy study = new Gson().fromJson(AppDriver.server().store.seed("studies").getAsJsonArray().get(0),
                AvailableStudy.class);
        app.start(new Intent(RuntimeEnvironment.getApplication(), StudyOverviewActivity.class)
                .putExtra("AVAILABLE_STUDY_OBJECT", study).putExtra("ACTIVITY_MAIN_COLOR", "#e5484d"));
        app.click("button_study_overview_lets_go");
        Surveys.until(app, "SurveyorViewTaskActivity");
    }

    /**
     * Age is typed and the diagnosis answer is picked, with a next after each, since neither step
     * moves on by itself.
     */
    private void answer(String age, String diagnosed) {
        Surveys.type(app, age);
        Surveys.next(app);
        Surveys.pick(app, diagnosed);
        Surveys.next(app);
    }

    @Test
    public void eligibleAnswersOpenTheEligibleScreenAndOnboardingGoesOn() throws Exception {
        joinTheHeartStudy();
        answer("34", "Yes");
        Surveys.until(app, "EligibleActivity");

        // The position is 2 here and 1 in the refused case below, so passing eligibility moves
        // onboarding one step further.
        assertEquals(2, HomeRoutes.of(AppDriver.server()).enrolment(user.id, HEART_STUDY).position);
        app.click("continue_btn");
        Surveys.until(app, "ConsentActivity");
        app.click("consent_agree_btn");
        // The consent opened from the eligible screen goes on past itself to the study's end.
        Surveys.until(app, "StudyTimelineActivity");
        assertEquals("StudyTimelineActivity", app.current().getClass().getSimpleName());
        assertEquals("active", HomeRoutes.of(AppDriver.server()).enrolment(user.id, HEART_STUDY).status);
    }

    @Test
    public void notEligibleAnswersOpenTheNotEligibleScreenThenTheOtherStudies() throws Exception {
        joinTheHeartStudy();
        // A one-element array lets the anonymous receiver count broadcasts, since a captured local
        // must be effectively final.
        int[] selectorOpened = {0};
        LocalBroadcastManager.getInstance(app.current()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                selectorOpened[0]++;
            }
        }, new IntentFilter("OPEN_STUDY_SELECTOR"));
        answer("16", "Yes");
        Surveys.until(app, "NotEligibleActivity");

        assertEquals(1, HomeRoutes.of(AppDriver.server()).enrolment(user.id, HEART_STUDY).position);
        // Zero shows that no study is left to resume after the refusal.
        assertEquals(0, SharedPrefs.getInstance().getInt("STUDY_ID_TO_RESUME"));
        app.click("other_studies_btn");
        assertEquals(1, selectorOpened[0]);
        assertTrue(app.visited().contains("NotEligibleActivity"));
        // The overview is not reopened; the other studies are reached only through the broadcast.
        assertFalse(app.current() instanceof StudyOverviewActivity);
    }
}
