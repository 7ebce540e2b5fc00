package edu.renvedex.eureka.samsung;

import edu.renvedex.eureka.testing.AppDriver;
import edu.renvedex.eureka.testing.AppTest;
import edu.renvedex.eureka.utils.SharedPrefs;

import standin.server.AccountRoutes;
import standin.server.HomeRoutes;
import standin.server.Store;

/**
 * A signed-in user in the Cardiac Rehab Watch Study's visit (study 4: Samsung Health steps, then
 * the Galaxy Watch) with one activity left, as the home screen leaves things when the study is opened.
 */
abstract class Visit extends AppTest {
    static final int WATCH_STUDY = 4;
    private static int users;
    Store.User user;
    HomeRoutes.Task task;

    void inVisitWithOnlyLeft(String permalink) throws Exception {
        Store store = AppDriver.server().store;
        users++;
        user = store.addUser("Grace", "Hopper", "grace" + users + "@mail.example", "55598700" + users, "239",
                "1985-12-09", "secret12");
        AppDriver.signedIn(user);
        for (HomeRoutes.Task t : HomeRoutes.of(AppDriver.server()).enrol(user.id, WATCH_STUDY, 1).tasks) {
            t.done = !permalink.equals(t.activity.get("permalink").getAsString());
            if (!t.done) task = t;
        }
        SharedPrefs p = SharedPrefs.getInstance();
        p.saveString(String.valueOf(WATCH_STUDY), "study_id");
        p.saveString("#e5484d", "ACTIVITY_MAIN_COLOR");
    }

    /** The user's phone verified (else Home asks for it), the activity started from Home. */
    void startTheActivity() throws Exception {
        AccountRoutes.of(AppDriver.server().store).phoneVerifiedAtSignUp(user.id);
        app.startFromHome();
    }
}
