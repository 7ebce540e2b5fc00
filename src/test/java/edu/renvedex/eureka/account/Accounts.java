package edu.renvedex.eureka.account;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.testing.AppDriver;

import java.io.IOException;

import standin.server.AccountRoutes;
import standin.server.Store;

/** The account tests' shared steps: a registered user, a signed-in one, the server's account state. */
final class Accounts {
    private Accounts() {
    }

    static Store store() throws IOException {
        return AppDriver.server().store;
    }

    static AccountRoutes routes() throws IOException {
        return AccountRoutes.of(store());
    }

    /** The server outlives a test: each test's people get their own emails and phones. */
    private static int next = 1000;

    static String email(String name) {
        return name + (next++) + "@example.com";
    }

    static String phone() {
        return "55512" + (next++ % 100000 + 100000);
    }

    /** A registered user (US phone, verified), not signed in on the device. */
    static Store.User registered() throws IOException {
        Store.User u = unverified();
        routes().phoneVerified(u.id);
        return u;
    }

    /** A registered user whose phone was never verified. */
    static Store.User unverified() throws IOException {
        return store().addUser("Ada", "Lovelace", email("ada"), phone(), "239", "12/10/1985", "secret1");
    }

    /** What a sign-in leaves behind on the device. */
    static Store.User signedIn(Store.User u) throws IOException {
        return AppDriver.signedIn(u);
    }

    /** The page shown in a screen's navigation host (reset and new password screens). */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T page(Activity screen) {
        Fragment host = ((FragmentActivity) screen).getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return (T) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * Asserts that the app shows the screen, waiting a few more rounds for it (a chain of calls on a busy machine can pause longer than one settle waits for).
     */
    static void on(AppDriver app, String expected) {
        for (int i = 0; i < 5 && !expected.equals(app.current().getClass().getSimpleName()); i++) app.settle();
        org.junit.Assert.assertEquals(expected, app.current().getClass().getSimpleName());
    }

    /** Asserts that the screen shows the text, waiting a few more rounds for it as on() does. */
    static void shows(AppDriver app, String text) {
        for (int i = 0; i < 5 && !app.screenText().contains(text); i++) app.settle();
        org.junit.Assert.assertTrue(app.screenText(), app.screenText().contains(text));
    }
}
