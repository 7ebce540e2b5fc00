/*
 * Opens the app the way a tapped background notification does: the splash activity is started with
 * the message's data as intent extras. Before that, signedInInAVisit sets up a signed-in, enrolled
 * user on the test server and in shared preferences. Each test then settles the app and checks
 * which activities were visited or which preference flag was set.
 */
package edu.renvedex.eureka.push;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import edu.renvedex.eureka.modules.welcome.SplashScreenActivity;
import edu.renvedex.eureka.testing.AppDriver;
import edu.renvedex.eureka.testing.AppTest;
import edu.renvedex.eureka.utils.SharedPrefs;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import standin.server.AccountRoutes;
import standin.server.HomeRoutes;
import standin.server.Store;

/**
 * A notification opened while the app is in the background comes in through the launcher
 * with the message's data as extras, as the system hands it over.
 */
public class OpenFromNotificationTest extends AppTest {

    /**
     * Creates the user with a session, marks the phone verified and enrols them through
     * HomeRoutes. Saving the session's jti under JTI and the id under USER_ID lets the splash
     * screen find a signed-in user.
     */
    private void signedInInAVisit() throws Exception {
        Store store = AppDriver.server().store;
        Store.User u = store.addUser("Ada", "Lovelace", "ada@mail.example", "5551230001", "239", "1990-04-02", "secret12");
        store.newSession(u);
        AccountRoutes.of(store).phoneVerifiedAtSignUp(u.id);
        HomeRoutes.of(AppDriver.server()).enrol(u.id, 1, 4);
        SharedPrefs.getInstance().saveString(u.jti, "JTI");
        SharedPrefs.getInstance().saveString(String.valueOf(u.id), "USER_ID");
    }

    /**
     * Only item_type differs between tests; the permalink, study id and colour extras stay the
     * same.
     */
    private Intent opened(String itemType) {
        return new Intent(RuntimeEnvironment.getApplication(), SplashScreenActivity.class)
                .putExtra("item_type", itemType).putExtra("permalink", "weekly-check-in")
                .putExtra("study_id", "1").putExtra("study_color", "#e5484d");
    }

    @Test
    public void aSurveyNotificationLoadsThatActivityThroughTheSplash() throws Exception {
        signedInInAVisit();
        app.start(opened("surveyor-survey")).settle();
        // The visited list is the failure message, and either activity name is accepted.
        assertTrue(app.visited().toString(), app.visited().contains("TransitionActivity")
                || app.visited().contains("SurveyorViewTaskActivity"));
    }

    @Test
    public void aRandomizationNotificationOpensHomeWithTheNotificationDetailFlagged() throws Exception {
        signedInInAVisit();
        app.start(opened("randomization-page")).settle();
        assertTrue(app.visited().toString(), app.visited().contains("HomeActivity"));
        // The item type string is also the preference key that flags the notification detail.
        assertTrue(SharedPrefs.getInstance().getBoolean("randomization-page"));
    }
}
