/*
 * Covers launch before any sign-in: where the splash goes given the stored session and the network
 * state, the one-time move of plain preferences into SharedPrefs, the offline screen's retry, and
 * the welcome pager. Each test first arranges preferences or the shadow ConnectivityManager, then
 * launches through AppTest's driver. It then reads the current activity or the list of screens
 * visited.
 */
package edu.renvedex.eureka.modules.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import edu.renvedex.eureka.R;

import edu.renvedex.eureka.testing.AppTest;
import edu.renvedex.eureka.utils.SharedPrefs;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Launch and resume, lost connectivity, welcome slides. */
public class StartTest extends AppTest {

    @Test
    public void withoutSessionTheSplashOpensWelcome() {
        app.launch().settle();
        // With no session stored, the splash opens the welcome screen.
        assertEquals("WelcomeScreenActivity", app.current().getClass().getSimpleName());
    }

    @Test
    public void withStoredSessionTheSplashOpensHome() {
        // Any stored JTI value counts as a session; index 1 of visited is the screen opened after
        // the launch screen.
        SharedPrefs.getInstance().saveString("a-session", "JTI");
        app.launch().settle();
        assertEquals("HomeActivity", app.visited().get(1));
    }

    @Test
    public void oldPlainPreferencesMoveIntoTheEncryptedStoreOnce() {
        SharedPreferences old = RuntimeEnvironment.getApplication().getSharedPreferences("Eureka", Context.MODE_PRIVATE);
        // commit writes synchronously, so both values are stored before the launch reads them.
        old.edit().putString("USER_FIRST_NAME", "Ada").putInt("ONBOARDING_PHONE_STATUS", 7).commit();
        app.launch().settle();
        assertEquals("Ada", SharedPrefs.getInstance().getString("USER_FIRST_NAME"));
        assertEquals(7, SharedPrefs.getInstance().getInt("ONBOARDING_PHONE_STATUS"));
        // After copying, the key is removed from the old store.
        assertFalse(old.contains("USER_FIRST_NAME"));

        // A second launch with a fresh driver copies nothing: the value written again to the old
        // store is ignored, and the earlier value stays.
        old.edit().putString("USER_FIRST_NAME", "Grace").commit();
        new edu.renvedex.eureka.testing.AppDriver().launch().settle();
        assertEquals("Ada", SharedPrefs.getInstance().getString("USER_FIRST_NAME"));
    }

    @Test
    public void noNetworkAtLaunchShowsTheOfflineScreen() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo connected = cm.getActiveNetworkInfo();
        // A null active network means the launch finds no connection and opens the offline screen.
        shadowOf(cm).setActiveNetworkInfo(null);
        app.launch().settle();
        assertEquals("NoConnectionActivity", app.visited().get(1));
    }

    @Test
    public void tryAgainClosesTheOfflineScreenOnlyWithTheNetworkBack() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo connected = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        app.start(new Intent(RuntimeEnvironment.getApplication(), NoConnectionActivity.class));
        Activity offline = app.current();
        int[] retries = {0};
        // The receiver counts local broadcasts of the retry action, which shows whether a retry
        // was announced.
        LocalBroadcastManager.getInstance(offline).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                retries[0]++;
            }
        }, new IntentFilter("NO_INTERNET_CONNECTION_BROADCAST_RECEIVER"));
        // While offline, try again does nothing and back is swallowed: the activity keeps running
        // and nothing is broadcast.
        app.click("try_again_btn");
        offline.onBackPressed();
        assertFalse(offline.isFinishing());
        assertEquals(0, retries[0]);

        // With the saved network restored, the same tap broadcasts once and finishes the screen;
        // idle delivers the broadcast before the count is read.
        shadowOf(cm).setActiveNetworkInfo(connected);
        offline.findViewById(R.id.try_again_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(offline.isFinishing());
        assertEquals(1, retries[0]);
    }

    @Test
    public void welcomeSlidesPageThroughAndTheFirstShowsVersionAndEnvironment() {
        app.launch().settle();
        // The first slide shows the version name with its code in parentheses, and the
        // environment's name.
        assertEquals("Version 1.8.9 (251)", ((TextView) app.view("version_num_txt")).getText().toString());
        assertEquals("Stage", ((TextView) app.view("env_txt")).getText().toString());
        ViewPager pager = (ViewPager) app.view("pager");
        assertEquals(4, pager.getAdapter().getCount());
        // Pages 1 to 3 are selected without smooth scrolling, so settle alone lands each one; the
        // last page shows "See your impact".
        for (int i = 1; i < 4; i++) {
            pager.setCurrentItem(i, false);
            app.settle();
            assertEquals(i, pager.getCurrentItem());
        }
        assertTrue(app.screenText().contains("See your impact"));
    }
}
