/*
 * Checks the hidden environment selector that opens when the version number is tapped. The
 * phone-verification switch writes its flag at once. Picking an environment stores its URL and
 * name, returns to the welcome screen and shows both settings there.
 */
package edu.renvedex.eureka.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import edu.renvedex.eureka.testing.AppDriver;
import edu.renvedex.eureka.testing.AppTest;
import edu.renvedex.eureka.utils.SharedPrefs;

import org.junit.Test;

/** The hidden environment selector and the phone-verification switch. */
public class EnvironmentTest extends AppTest {

    @Test
    public void choosingAnEnvironmentPointsTheAppAtItAndTheSwitchIsStored() throws Exception {
        // Starts from a URL other than the test server's, so the later equality with
        // server().url() shows that the selection wrote it.
        SharedPrefs.getInstance().saveString("http://127.0.0.1:9/", "API_ENV_URL");
        app.launch().settle().click("version_num_txt");
        Accounts.on(app, "MultibranchSelectorActivity");

        app.click("phone_verification_switch");
        assertTrue(SharedPrefs.getInstance().getBoolean("ENV_SETTINGS_PHONE_VERIFICATION"));

        Accounts.shows(app, "Local QA");
        RecyclerView list = (RecyclerView) app.view("recycler_view_multibranch");
        // The list holds two environments, and tapping the row at position 1 must select Local QA,
        // as the assertions after settle check.
        assertEquals(2, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(edu.renvedex.eureka.R.id.linearlayout_parent).performClick();
        app.settle();

        Accounts.on(app, "WelcomeScreenActivity");
        assertEquals(AppDriver.server().url(), SharedPrefs.getInstance().getString("API_ENV_URL"));
        assertEquals("Local QA", SharedPrefs.getInstance().getString("API_ENV_NAME"));
        Accounts.shows(app, "Environment Local QA selected");
        assertEquals("Local QA", ((TextView) app.view("env_txt")).getText().toString());
        assertEquals("Phone verification: true", ((TextView) app.view("phone_verification_txt")).getText().toString());
    }
}
