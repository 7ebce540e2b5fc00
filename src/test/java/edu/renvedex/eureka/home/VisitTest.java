/*
 * Tests starting a study visit from Home for a user enrolled in study 3 at step 7, where Home
 * shows a start button. On a first visit the kickoff screen comes before the transition page,
 * whose language choice is saved locally. When the enrolment is marked as started, the kickoff is
 * skipped and the study id is added to a stored set. Backing out of the transition page leads to
 * the study timeline, which closes to Home.
 */
package edu.renvedex.eureka.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import edu.renvedex.eureka.testing.AppTest;
import edu.renvedex.eureka.utils.SharedPrefs;

import org.junit.Test;

import standin.server.HomeRoutes;
import standin.server.Store;

/** Starting a study visit from Home, the study timeline. */
public class VisitTest extends AppTest {

    @Test
    public void aVisitStartsWithTheKickoffThenTheTransitionPageInTheChosenLanguage() throws Exception {
        Store.User u = Session.signIn();
        Session.home().enrol(u.id, 3, 7);
        app.launch();
        // The pending list loads after the server replies, so wait for the start button before
        // clicking it.
        Session.awaitView(app, "start_btn");
        app.click("start_btn");
        assertEquals("KickOffActivity", app.current().getClass().getSimpleName());
        assertTrue(app.screenText().contains("Welcome to your first visit"));

        app.click("button_interstitial_start_activity");
        assertEquals("TransitionActivity", app.current().getClass().getSimpleName());
        assertTrue(app.screenText().contains("[textView_transtion_tile] Sleep tips"));
        // The language is tapped by its visible label. withText returns null when the label is
        // absent, so the click would then throw.
        Session.withText(app, "Español").performClick();
        // The choice is kept under ACTIVITY_LANGUAGE_SELECTED.
        assertEquals("es", SharedPrefs.getInstance().getString("ACTIVITY_LANGUAGE_SELECTED"));

        app.click("button_transtion_start_activity");
        assertEquals("MediaActivity", app.current().getClass().getSimpleName());
    }

    @Test
    public void aStudyWhoseVisitAlreadyStartedSkipsTheKickoff() throws Exception {
        Store.User u = Session.signIn();
        HomeRoutes.Enrolment e = Session.home().enrol(u.id, 3, 7);
        // Set on the server's enrolment before launch, so Home's first fetch already sees the
        // visit as started.
        e.visitStarted = true;
        app.launch();
        Session.awaitView(app, "start_btn");
        app.click("start_btn");
        assertFalse(app.visited().contains("KickOffActivity"));
        assertEquals("TransitionActivity", app.current().getClass().getSimpleName());
        // The study id is stored as the string "3" in the set.
        assertTrue(SharedPrefs.getInstance().getStringSet("started_studies_set").contains("3"));
    }

    @Test
    public void theStudyTimelineShowsItsStepsAndCloses() throws Exception {
        Store.User u = Session.signIn();
        Session.home().enrol(u.id, 3, 7).visitStarted = true;
        app.launch();
        Session.awaitView(app, "start_btn");
        app.click("start_btn");
        Session.await(app, "TransitionActivity");
        // Back from the transition page leads to the timeline, not Home. await covers the time it
        // takes to open.
        app.click("imageView_toolbar_customizable_back_button");
        Session.await(app, "StudyTimelineActivity");
        String screen = app.screenText();
        // The screen text is the failure message, and all three texts must be present.
        assertTrue(screen, screen.contains("Sleep Habits Study") && screen.contains("[bubble_title_txt] DONE")
                && screen.contains("[bubble_desc_txt] Joined the study"));
        app.click("close_btn");
        assertEquals("HomeActivity", app.current().getClass().getSimpleName());
    }
}
