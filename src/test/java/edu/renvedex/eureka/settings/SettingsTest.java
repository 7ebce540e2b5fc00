package edu.renvedex.eureka.settings;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import edu.renvedex.eureka.modules.settings.SettingsActivity;
import edu.renvedex.eureka.pojos.users.profile.Profile;
import edu.renvedex.eureka.testing.AppDriver;
import edu.renvedex.eureka.testing.AppTest;
import edu.renvedex.eureka.utils.SharedPrefs;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.server.Store;

/** A signed-in user on the settings screen (reached from the profile tab with the user's profile); a tall screen shows every row. */
@Config(qualifiers = "w400dp-h3000dp")
public abstract class SettingsTest extends AppTest {
    protected Store.User user;

    @Before
    public void signIn() throws Exception {
        Store store = AppDriver.server().store;
        user = store.addUser("Ada", "Lovelace", "ada" + System.nanoTime() + "@example.org", "6175550100", "1",
                "12/10/1985", "secret1");
        store.newSession(user);
        SharedPrefs.getInstance().saveString(user.jti, "JTI");
        SharedPrefs.getInstance().saveString(String.valueOf(user.id), "USER_ID");
    }

    protected void openSettings() {
        Profile p = new com.google.gson.Gson().fromJson("{\"user_id\":" + user.id + ",\"first_name\":\"" + user.firstName
                + "\",\"last_name\":\"" + user.lastName + "\",\"email\":\"" + user.email + "\",\"phone\":\"" + user.phone
                + "\",\"phone_verified\":true}", Profile.class);
        app.start(new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class).putExtra("PROFILE_OBJ", p));
        app.settle();
    }

    /** Taps the list row (of any list on screen) that shows the text. */
    protected void clickRow(String text) {
        View row = find(app.current().getWindow().getDecorView(), text);
        if (row == null) throw new IllegalArgumentException("no row '" + text + "' on " + app.current().getClass().getSimpleName());
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performClick();
        app.settle();
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString().trim())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** Whether a text shows in the current screen's window (messages included), once the app is done. */
    protected boolean shows(String text) {
        return await(() -> find(app.current().getWindow().getDecorView(), text) != null);
    }

    protected boolean gone(String text) {
        return await(() -> find(app.current().getWindow().getDecorView(), text) == null);
    }

    protected void assertScreen(String name) {
        await(() -> screen().equals(name));
        assertEquals(name, screen());
    }

    /** Settles until the condition holds (a first reply may come after the app went quiet), 10 s at most. */
    private boolean await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) return false;
            app.settle();
        }
        return true;
    }

    /** Taps a button (DialogInterface.BUTTON_POSITIVE / _NEGATIVE) of the dialog on top. */
    protected void clickDialog(int which) {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        View b = d instanceof androidx.appcompat.app.AlertDialog ? ((androidx.appcompat.app.AlertDialog) d).getButton(which)
                : ((android.app.AlertDialog) d).getButton(which);
        b.performClick();
        app.settle();
    }

    protected String screen() {
        return app.current().getClass().getSimpleName();
    }
}
