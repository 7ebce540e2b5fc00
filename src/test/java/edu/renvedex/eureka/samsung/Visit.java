package edu.renvedex.eureka.samsung;

import android.content.Intent;

import com.google.gson.Gson;

import edu.renvedex.eureka.modules.home.KickOffActivity;
import edu.renvedex.eureka.pojos.studies.evisits.activity.Kickoff;
import edu.renvedex.eureka.testing.AppDriver;
import edu.renvedex.eureka.testing.AppTest;
import edu.renvedex.eureka.utils.SharedPrefs;


import org.robolectric.RuntimeEnvironment;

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

    /** The study's kick-off screen: Start asks the server for the visit's next activity and opens it. */
    void startTheActivity() {
        Kickoff kickoff = new Gson().fromJson("{\"header\":\"Set up your devices\",\"paragraph\":\"Tap start.\"}", Kickoff.class);
        app.start(new Intent(RuntimeEnvironment.getApplication(), KickOffActivity.class).putExtra("KICKOFF_OBJ", kickoff));
        app.click("button_interstitial_start_activity");
    }
}
