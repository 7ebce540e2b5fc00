/*
 * Walks a signed-in user through a study's onboarding and checks what the server records at each
 * step. The steps run through the overview, impact overlays, consent, a signing page, the
 * participant code, notifications, welcome, sharing preferences and the timeline. overview builds
 * the intent the studies list would send, from the seeded study data. interruptedAt enrols a user
 * at a step and stores that step and study for resuming. resumeAt adds opening the overview, so a
 * test can start mid-onboarding. Session.await polls because each step opens only after a server
 * reply.
 */
package edu.renvedex.eureka.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import edu.renvedex.eureka.modules.study.StudyOverviewActivity;
import edu.renvedex.eureka.pojos.causes.AvailableStudy;
import edu.renvedex.eureka.testing.AppDriver;
import edu.renvedex.eureka.testing.AppTest;
import edu.renvedex.eureka.utils.SharedPrefs;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import standin.server.AccountRoutes;
import standin.server.HomeRoutes;
import standin.server.Store;

/** Enrolment, consent, DocuSign, participant code, information steps, timeline. */
public class OnboardingTest extends AppTest {

    /** The study overview as the studies list opens it. */
    static Intent overview(int studyId) throws Exception {
        // Scans the store's seeded studies for the id. The first match is converted with Gson into
        // the object the app passes, so the screen sees the seeded fields.
        for (JsonElement s : AppDriver.server().store.seed("studies").getAsJsonArray()) {
            if (s.getAsJsonObject().get("id").getAsInt() != studyId) continue;
            AvailableStudy study = new Gson().fromJson(s, AvailableStudy.class);
            Intent i = new Intent(RuntimeEnvironment.getApplication(), StudyOverviewActivity.class);
            i.putExtra("AVAILABLE_STUDY_OBJECT", study);
            // The main color extra is taken from the study's skin.
            i.putExtra("ACTIVITY_MAIN_COLOR", study.getSkin().getColor());
            return i;
        }
        // An unknown id fails the test here rather than opening an empty overview.
        throw new IllegalArgumentException("no study " + studyId);
    }

    /** Enrolled at an onboarding step, left unfinished: the next Home resumes it. */
    private void interruptedAt(int studyId, int position) throws Exception {
        Store.User u = Session.signIn();
        // The server enrolment is set at the step. The two prefs keys below are what the resume
        // tests expect Home or the overview to read, and saveInt takes the value first, the key
        // second.
        Session.home().enrol(u.id, studyId, position);
        SharedPrefs.getInstance().saveInt(position, "STUDY_ONBOARDING_RESUME_STEP_ID");
        SharedPrefs.getInstance().saveInt(studyId, "STUDY_ID_TO_RESUME");
    }

    @Test
    public void joiningAStudyRunsItsStepsOneAfterAnother() throws Exception {
        Store.User u = Session.signIn();
        app.start(overview(3));
        // The overview's questions come with the study's overview from the server.
        RecyclerView faqs = (RecyclerView) app.view("recyclerView_study_overview_faq_container");
        // The adapter appears only once the overview reply arrives, so this settles up to 20
        // times.
        for (int i = 0; i < 20 && faqs.getAdapter() == null; i++) app.settle();
        // The seeded overview for study 3 carries one question.
        assertEquals(1, faqs.getAdapter().getItemCount());
        app.click("button_study_overview_lets_go");
        Session.await(app, "StudyOnboardingImpactActivity");
        // Both overlays must be dismissed before the first step opens.
        app.click("overlay_1_btn");
        app.click("overlay_2_btn");
        // Each next step opens from the screen of the one before, and goes on past it.
        Session.await(app, "ConsentActivity");
        app.click("consent_agree_btn");
        Session.await(app, "StudyOnboardingDocuSignActivity");
        // Study 3's steps as these tests use them: 2 is consent, 3 the signing page, 4 the
        // participant code and 5 notifications. Agreeing records consent 31 as approved and moves
        // the position to 3.
        HomeRoutes.Enrolment e = Session.home().enrolment(u.id, 3);
        assertEquals("approved", e.consents.get(31));
        assertEquals(3, e.position);
    }

    @Test
    public void joiningAStudyAlreadyJoinedGoesOnAtTheStepReached() throws Exception {
        Store.User u = Session.signIn();
        // Already enrolled in study 2 at step 1, Let's go jumps straight to consent instead of
        // starting over.
        Session.home().enrol(u.id, 2, 1);
        app.start(overview(2)).click("button_study_overview_lets_go");
        Session.await(app, "ConsentActivity");
    }

    @Test
    public void anInterruptedOnboardingResumesOnTheNextHome() throws Exception {
        interruptedAt(2, 1);
        app.launch();
        Session.await(app, "ConsentActivity");
        // The recorded order shows Home opening the overview, which then resumes at consent.
        assertEquals("[SplashScreenActivity, HomeActivity, StudyOverviewActivity, ConsentActivity]",
                app.visited().toString());
    }

    /** The signed-in user's id. */
    private static int me() {
        // USER_ID is kept as a string, and parseInt fails unless it holds a decimal integer.
        return Integer.parseInt(SharedPrefs.getInstance().getString("USER_ID"));
    }

    /** The overview reopened on an unfinished onboarding: it resumes at the stored step. */
    private void resumeAt(int studyId, int position) throws Exception {
        interruptedAt(studyId, position);
        // Opening the overview directly, without Home, is expected to resume at the stored step as
        // well.
        app.start(overview(studyId));
    }

    @Test
    public void anOptionalConsentCanBeSkipped() throws Exception {
        resumeAt(2, 1);
        Session.await(app, "ConsentActivity");
        // Study 2's consent 21 is optional: disagreeing records "skipped" and goes on to the
        // timeline.
        app.click("consent_disagree_btn");
        Session.await(app, "StudyTimelineActivity");
        assertEquals("skipped", Session.home().enrolment(me(), 2).consents.get(21));
    }

    @Test
    public void decliningAMandatoryConsentClosesItAndRecordsNothing() throws Exception {
        resumeAt(3, 2);
        Session.await(app, "ConsentActivity");
        // Study 3's consent at step 2 is mandatory. Disagreeing returns to the overview, no
        // consent is recorded and the position stays 2.
        app.click("consent_disagree_btn");
        assertEquals("StudyOverviewActivity", app.current().getClass().getSimpleName());
        HomeRoutes.Enrolment e = Session.home().enrolment(me(), 3);
        assertTrue(e.consents.isEmpty());
        assertEquals(2, e.position);
    }

    @Test
    public void theDocuSignStepLoadsTheSigningPageAndContinues() throws Exception {
        // The DocuSign step opens from the consent's screen, as in an onboarding run through.
        resumeAt(3, 2);
        Session.await(app, "ConsentActivity");
        app.click("consent_agree_btn");
        Session.await(app, "StudyOnboardingDocuSignActivity");
        WebView web = (WebView) app.view("docusign_web_view");
        // The expected page is built from the driver server's url(), so the assertion follows
        // whatever address it serves on.
        String page = AppDriver.server().url() + "docusign/sign/sleep-consent";
        assertEquals(page, shadowOf(web).getLastLoadedUrl());
        // The continue button stays hidden until signing finishes.
        assertEquals(View.GONE, app.view("continue_btn").getVisibility());
        // Once signed, DocuSign returns to the page with the button to show.
        shadowOf(web).getWebViewClient().onPageFinished(web, page + "?event=signing_complete&show_button=continue&mobile=true");
        assertEquals("Continue", Session.text(app, "continue_btn"));
        app.click("continue_btn");
        // Continuing moves on to step 4, the participant code.
        Session.await(app, "UniqueParticipantCodeActivity");
    }

    @Test
    public void aParticipantCodeOfTheStudyIsAcceptedAndTheStepContinues() throws Exception {
        resumeAt(3, 4);
        Session.await(app, "UniqueParticipantCodeActivity");
        // Typed in lower case, but the assertion below expects it saved in upper case.
        app.type("upc_edit_text", "sleep-1002");
        // next_btn is pressed twice before the notifications step opens.
        app.click("next_btn");
        app.click("next_btn");
        Session.await(app, "StudyOnboardingNotificationsActivity");
        assertEquals("SLEEP-1002", Session.home().enrolment(me(), 3).participantCode);
    }

    @Test
    public void anUnknownOrTakenParticipantCodeIsNotRecognised() throws Exception {
        Store.User other = Session.signIn();
        // SLEEP-1003 is put on the enrolment made for the first sign-in, before resumeAt signs in
        // and enrols again. The loop below expects that code to be refused.
        Session.home().enrol(other.id, 3, 4).participantCode = "SLEEP-1003";
        resumeAt(3, 4);
        Session.await(app, "UniqueParticipantCodeActivity");
        // Each code is tried in turn, and each must leave the screen in place with the same
        // message.
        for (String code : new String[]{"SLEEP-9999", "SLEEP-1003"}) {
            app.type("upc_edit_text", code);
            app.click("next_btn");
            assertEquals("UniqueParticipantCodeActivity", app.current().getClass().getSimpleName());
            assertTrue(app.screenText().contains("[snackbar_text] Participant code not recognized"));
        }
        // Neither refused code was saved.
        assertEquals(null, Session.home().enrolment(me(), 3).participantCode);
    }

    @Test
    public void theInformationStepsLeadThroughSharingPreferencesToTheTimeline() throws Exception {
        resumeAt(3, 5);
        Session.await(app, "StudyOnboardingNotificationsActivity");
        // Enabling notifications opens the settings screen, and going back from it continues to
        // the welcome step.
        app.click("button_enable_notifications");
        Session.await(app, "EditNotificationsActivity");
        ((CompoundButton) app.view("new_study_notifications_switch")).setChecked(true);
        app.back();
        Session.await(app, "WelcomeAboardActivity");
        int userId = me();
        // Turning the switch on is saved on the server's notification settings for this user.
        assertTrue(AccountRoutes.of(AppDriver.server().store).notificationsOf(userId)
                .get("allow_new_studies_notifications").getAsBoolean());
        app.click("textView_eligible_view_sharing_preferences");
        Session.await(app, "StudyOnboardingSharingPreferencesActivity");
        ((CompoundButton) app.view("switch_sharing_preferences_share_data_anonymously")).setChecked(true);
        app.click("toolbar_teal_back_button_imgv");
        Session.await(app, "WelcomeAboardActivity");
        // The anonymous-sharing switch is checked in local prefs, not on the server.
        assertTrue(SharedPrefs.getInstance().getBoolean("anonym_identity"));
        app.click("button_eligible_next");
        Session.await(app, "StudyTimelineActivity");
        // Next from the welcome step makes the enrolment active and opens the timeline.
        assertEquals("active", Session.home().enrolment(userId, 3).status);
    }
}
