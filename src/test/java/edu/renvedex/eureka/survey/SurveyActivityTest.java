/*
 * Takes the weekly check-in activity of an enrolled study through the survey screens, then checks
 * what reaches the server and where the app goes next. inVisit sets up the enrolment so the
 * check-in is the one open task. openCheckIn skips Home by seeding SharedPrefs and building the
 * task from a fresh response set, the way the study visit opens it. answerTheCheckIn gives one
 * fixed answer per step, and sent and value read those answers back from the server's stored
 * responses. The other tests cover conditional questions, mandatory and range checks, an
 * already-submitted set and a following activity.
 */
package edu.renvedex.eureka.survey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import edu.renvedex.eureka.pojos.survey.ResponseSet;
import edu.renvedex.eureka.pojos.survey.TaskAssignment;
import edu.renvedex.eureka.pojos.survey.answers.ResponseSetAnswers;
import edu.renvedex.eureka.pojos.survey.answers.ResponseSetContainer;
import edu.renvedex.eureka.researchstack.SurveyorActivitySurveyProcessor;
import edu.renvedex.eureka.researchstack.tasks.SurveyorActivityTask;
import edu.renvedex.eureka.researchstack.ui.SurveyorViewTaskActivity;
import edu.renvedex.eureka.testing.AppDriver;
import edu.renvedex.eureka.testing.AppTest;
import edu.renvedex.eureka.utils.SharedPrefs;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import app.network.ApiClientFactory;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import standin.server.HomeRoutes;
import standin.server.Store;
import standin.server.SurveyRoutes;

/** A survey activity from Home, and the rules its steps and its submission rest on. */
public class SurveyActivityTest extends AppTest {
    private static final int HEART_STUDY = 1;
    private static final String CHECK_IN = "weekly-check-in";
    private Store.User user;
    private HomeRoutes.Task checkIn;

    /** Enrolled in the Heart Rhythm Study, its visit open, the weekly check-in the only activity left. */
    private void inVisit() throws Exception {
        user = Surveys.signIn();
        // Every task but the check-in is marked done, so finishing it closes the visit unless a
        // test reopens another task.
        HomeRoutes.Enrolment visit = HomeRoutes.of(AppDriver.server()).enrol(user.id, HEART_STUDY, 4);
        for (HomeRoutes.Task t : visit.tasks) {
            if (t.activity.get("permalink").getAsString().equals(CHECK_IN)) checkIn = t;
            else t.done = true;
        }
    }

    /** The survey screen for the check-in, as the study visit's presenters open it. */
    private ResponseSet openCheckIn() throws Exception {
        inVisit();
        SharedPrefs p = SharedPrefs.getInstance();
        // These are the keys the survey screen reads for the study, its colour and the task
        // assignment. The assignment id is expected back at 0 once the activity completes.
        p.saveString(String.valueOf(HEART_STUDY), "study_id");
        p.saveString("#e5484d", "timeline_study_color");
        p.saveInt(checkIn.id, "CURRENT_TASK_ASSIGNMENT_ID");
        // Asking the server for a new response set yields the access code the submission uses. The
        // step list is then built from that same set, as the app does.
        ResponseSet set = ApiClientFactory.createAuthenticatedService(false, "application/vnd.eureka.v2")
                .createResponseSet(HEART_STUDY, CHECK_IN, new TaskAssignment(checkIn.id, "en")).execute().body();
        SurveyorActivityTask task = new SurveyorActivityTask(set.getSurvey().getUuid(),
                new SurveyorActivitySurveyProcessor("").getStepList(set), set, HEART_STUDY, CHECK_IN);
        app.start(SurveyorViewTaskActivity.newIntent(RuntimeEnvironment.getApplication(), task)).settle();
        return set;
    }

    /** The stored response to a question of the user's answered check-in. */
    private JsonArray sent(String question) throws Exception {
        JsonArray found = new JsonArray();
        // get(0) takes the first stored response set for the user's check-in. A question with
        // several picks yields several entries, kept in stored order.
        for (JsonElement e : SurveyRoutes.of(AppDriver.server()).responsesOf(user.id, CHECK_IN).get(0)) {
            if (e.getAsJsonObject().get("question_uuid").getAsString().equals(question)) found.add(e);
        }
        return found;
    }

    private static String value(JsonElement response, String field) {
        JsonObject o = response.getAsJsonObject();
        // A JSON null reads as Java null instead of failing in getAsString.
        return o.get(field).isJsonNull() ? null : o.get(field).getAsString();
    }

    /** Answers every step of the check-in, the last one sending the answers. */
    private void answerTheCheckIn() {
        // The first two steps are an instruction and an image, which only need next.
        assertEquals("SurveyorInstructionStepLayout", Surveys.step(app));
        Surveys.next(app);
        assertEquals("SurveyorImageStepLayout", Surveys.step(app));
        Surveys.next(app);
        Surveys.type(app, "A calm week");
        Surveys.next(app);
        Surveys.type(app, "3");
        Surveys.next(app);
        Surveys.pick(app, "Yes");
        // The doctor and symptoms answers are picked together before a single next, so they share
        // one step.
        Surveys.pick(app, "Dizziness");
        Surveys.pick(app, "Tiredness");
        Surveys.next(app);
        // There is no next after the mood: the assert that follows shows the survey is already on
        // the date step.
        Surveys.pick(app, "Good");
        assertEquals("SurveyorDateLayout", Surveys.step(app));
        // The picker is accepted at its default value.
        Surveys.acceptPicker(app);
        Surveys.next(app);
        assertEquals("SurveyorTimeLayout", Surveys.step(app));
        Surveys.acceptPicker(app);
        Surveys.next(app);
        ((Spinner) app.view("spinner")).setSelection(2);
        Surveys.next(app);
        app.type("phone_input", "5550100");
        Surveys.next(app);
    }

    @Test
    public void checkInFromHomeIsAnsweredSentCompletedAndLevelsUp() throws Exception {
        inVisit();
        // Points seeded before launch are what let finishing the check-in open the level-up
        // screen.
        HomeRoutes.of(AppDriver.server()).addPoints(user.id, 90);
        app.launch();
        // Going through Home covers the full path: start button, kick-off, transition, then the
        // survey.
        Surveys.untilShown(app, "start_btn");
        app.click("start_btn");
        Surveys.until(app, "KickOffActivity");
        app.click("button_interstitial_start_activity");
        Surveys.until(app, "TransitionActivity");
        app.click("button_transtion_start_activity");
        Surveys.until(app, "SurveyorViewTaskActivity");

        answerTheCheckIn();
        Surveys.until(app, "LevelUpActivity");

        assertEquals("You have 20 impact points.", ((TextView) app.view("textView_level_up_study_paragraph")).getText().toString());
        assertTrue(checkIn.done);
        assertEquals("A calm week", value(sent("q-wc-feeling").get(0), "string_value"));
        assertEquals("3", value(sent("q-wc-episodes").get(0), "integer_value"));
        assertEquals("a-wc-doctor-yes", value(sent("q-wc-doctor").get(0), "answer_uuid"));
        assertEquals("a-wc-symptoms-dizzy", value(sent("q-wc-symptoms").get(0), "answer_uuid"));
        assertEquals("a-wc-symptoms-tired", value(sent("q-wc-symptoms").get(1), "answer_uuid"));
        assertEquals("a-wc-mood-good", value(sent("q-wc-mood").get(0), "answer_uuid"));
        // The date picker was accepted at its default, so the stored date is today in yyyy-MM-dd.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), value(sent("q-wc-last-episode").get(0), "datetime_value"));
        // Only the HH:mm shape is checked, because the time picker's default depends on the clock.
        assertTrue(value(sent("q-wc-bedtime").get(0), "datetime_value").matches("\\d\\d:\\d\\d"));
        assertEquals("a-wc-activity-some", value(sent("q-wc-activity").get(0), "answer_uuid"));
        assertEquals("5550100", value(sent("q-wc-phone").get(0), "string_value"));
    }

    @Test
    public void aQuestionWhoseConditionFailsIsLeftOutGoingOnAndGoingBack() throws Exception {
        openCheckIn();
        Surveys.next(app);
        Surveys.next(app);
        Surveys.type(app, "A calm week");
        Surveys.next(app);
        // Zero racing episodes makes the doctor question's condition fail, so the next title is
        // the symptoms one.
        Surveys.type(app, "0");
        Surveys.next(app);
        assertEquals("Which of these did you notice?", ((TextView) app.view("rsb_survey_title")).getText().toString());

        // Back must land on the count question, not the skipped one. A new count of 2 then brings
        // the doctor question back.
        app.back();
        assertEquals("How many times did you feel your heart racing?", ((TextView) app.view("rsb_survey_title")).getText().toString());
        Surveys.type(app, "2");
        Surveys.next(app);
        assertEquals("Did you see a doctor about it?", ((TextView) app.view("rsb_survey_title")).getText().toString());
    }

    @Test
    public void mandatoryAnswersAndNumberRangesAreCheckedBeforeMovingOn() throws Exception {
        openCheckIn();
        Surveys.next(app);
        Surveys.next(app);
        // The free-text step offers skip, but the count step does not. Pressing next there with no
        // answer shows the mandatory message.
        assertTrue(app.view("surveyor_skip_button").isShown());
        app.click("surveyor_skip_button");
        assertEquals("How many times did you feel your heart racing?", ((TextView) app.view("rsb_survey_title")).getText().toString());
        assertFalse(app.view("surveyor_skip_button").isShown());
        Surveys.next(app);
        assertTrue(app.screenText().contains("Please answer the question to continue."));

        // 51 is one over the allowed maximum of 50, so the step stays put and shows the range
        // message.
        Surveys.type(app, "51");
        Surveys.next(app);
        assertTrue(app.screenText().contains("times must be 50 or less."));
        assertEquals("How many times did you feel your heart racing?", ((TextView) app.view("rsb_survey_title")).getText().toString());
        Surveys.type(app, "3");
        Surveys.next(app);
        assertEquals("Did you see a doctor about it?", ((TextView) app.view("rsb_survey_title")).getText().toString());
        // Answering the doctor question alone is not enough; the step also wants at least one
        // option picked.
        Surveys.pick(app, "No");
        Surveys.next(app);
        assertTrue(app.screenText().contains("Please select at least one option."));
    }

    @Test
    public void answersAlreadySentFromElsewhereStillCompleteTheActivity() throws Exception {
        ResponseSet set = openCheckIn();
        // An empty answer set is submitted first under the same access code. The app's own later
        // submission therefore meets a set that is already answered.
        ResponseSetAnswers elsewhere = new ResponseSetAnswers();
        elsewhere.setLocale("en");
        elsewhere.setResponseSetContainer(new ResponseSetContainer());
        elsewhere.getResponseSetContainer().setResponses(new ArrayList<>());
        assertEquals(200, ApiClientFactory.createAuthenticatedService(false, null)
                .submitResponseSetAnswers(HEART_STUDY, CHECK_IN, set.getResponseSetAccessCode(), elsewhere).execute().code());

        answerTheCheckIn();
        // The app must still mark the task done, reset CURRENT_TASK_ASSIGNMENT_ID to 0 and go to
        // the timeline.
        Surveys.until(app, "StudyTimelineActivity");
        assertTrue(checkIn.done);
        assertEquals(0, SharedPrefs.getInstance().getInt("CURRENT_TASK_ASSIGNMENT_ID"));
    }

    @Test
    public void withAnotherActivityLeftTheCompletedCheckInLeadsStraightToIt() throws Exception {
        openCheckIn();
        // Reopening the medications task makes it the next open activity, and the app opens it
        // straight after the check-in.
        for (HomeRoutes.Task t : HomeRoutes.of(AppDriver.server()).enrolment(user.id, HEART_STUDY).tasks) {
            if (t.activity.get("permalink").getAsString().equals("medications")) t.done = false;
        }
        answerTheCheckIn();
        Surveys.until(app, "MedicationsActivity");
        assertEquals("MedicationsActivity", app.current().getClass().getSimpleName());
        assertTrue(checkIn.done);
    }
}
