package edu.renvedex.eureka.activities;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.google.gson.Gson;

import edu.renvedex.eureka.modules.home.KickOffActivity;
import edu.renvedex.eureka.pojos.studies.evisits.activity.Kickoff;
import edu.renvedex.eureka.testing.AppDriver;
import edu.renvedex.eureka.testing.AppTest;
import edu.renvedex.eureka.utils.SharedPrefs;

import java.time.Duration;

import org.robolectric.RuntimeEnvironment;

import standin.server.AccountRoutes;
import standin.server.ActivityRoutes;
import standin.server.HomeRoutes;
import standin.server.Store;

/**
 * A signed-in user in a study's visit (the Heart Rhythm Study unless said otherwise) with one
 * activity left to do, as the home screen leaves things when the study is opened (study id and
 * colour stored).
 */
public abstract class StudyActivityTest extends AppTest {
    protected static final int HEART_STUDY = 1;
    protected static final int SUGAR_STUDY = 2;
    private static int users;
    protected Store.User user;
    /** The (first) activity left to do (its task assignment). */
    protected HomeRoutes.Task task;

    /** Enrolled with onboarding done (its last step: 4 in the Heart Rhythm, 2 in the Blood Sugar Study). */
    protected void inVisitWithOnlyLeft(int studyId, String... permalinks) throws Exception {
        Store store = AppDriver.server().store;
        users++;
        user = store.addUser("Ada", "Lovelace", "ada" + users + "@mail.example", "55512300" + users, "239",
                "1990-04-02", "secret12");
        AppDriver.signedIn(user);
        HomeRoutes.Enrolment e = HomeRoutes.of(AppDriver.server()).enrol(user.id, studyId, studyId == HEART_STUDY ? 4 : 2);
        java.util.List<String> left = java.util.Arrays.asList(permalinks);
        for (HomeRoutes.Task t : e.tasks) {
            t.done = !left.contains(t.activity.get("permalink").getAsString());
            if (task == null && !t.done) task = t;
        }
        SharedPrefs p = SharedPrefs.getInstance();
        p.saveString(String.valueOf(studyId), "study_id");
        p.saveString("#e5484d", "ACTIVITY_MAIN_COLOR");
    }

    /** The study's kick-off screen: Start asks the server for the visit's next activity and opens it. */
    protected void startTheActivity() {
        Kickoff kickoff = new Gson().fromJson("{\"header\":\"Your next activity\",\"paragraph\":\"Tap start.\"}", Kickoff.class);
        app.start(new Intent(RuntimeEnvironment.getApplication(), KickOffActivity.class).putExtra("KICKOFF_OBJ", kickoff));
        app.click("button_interstitial_start_activity");
    }

    /** The user's phone verified (else Home asks for it), the activity started from Home. */
    protected void startFromHome() throws Exception {
        AccountRoutes.of(AppDriver.server().store).phoneVerifiedAtSignUp(user.id);
        app.startFromHome();
    }

    /**
     * Lets the screen catch up as a device would: time passes and frames are drawn, so layouts
     * pending after a reply and a pager's animated page change are done.
     */
    protected void framesDrawn() {
        View screen = app.current().getWindow().getDecorView();
        for (int frame = 0; frame < 3; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            screen.draw(new Canvas(Bitmap.createBitmap(Math.max(1, screen.getWidth()), Math.max(1, screen.getHeight()),
                    Bitmap.Config.ARGB_8888)));
        }
        app.settle();
    }

    protected ActivityRoutes routes() throws Exception {
        return ActivityRoutes.of(AppDriver.server());
    }
}
