package edu.renvedex.eureka.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import edu.renvedex.eureka.testing.AppDriver;
import edu.renvedex.eureka.utils.SharedPrefs;

import java.io.IOException;

import standin.server.HomeRoutes;
import standin.server.Store;

/** What a sign-in leaves behind, the Home stand-in's record of the user, and views by their text. */
final class Session {
    private Session() {
    }

    static Store.User signIn() throws IOException {
        Store.User u = AppDriver.signedInUser("5550100", "239");
        SharedPrefs.getInstance().saveString(u.firstName, "USER_FIRST_NAME");
        return u;
    }

    static HomeRoutes home() throws IOException {
        return HomeRoutes.of(AppDriver.server());
    }

    /** The first view under root (shown or not) whose text is the given one, or null. */
    static TextView withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = withText(((ViewGroup) root).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    static String text(AppDriver app, String idName) {
        return ((TextView) app.view(idName)).getText().toString();
    }

    /** Lets the app run until the named screen is on top (replies may take a while); fails if it never is. */
    static void await(AppDriver app, String screen) {
        for (int i = 0; i < 20 && !screen.equals(app.current().getClass().getSimpleName()); i++) app.settle();
        org.junit.Assert.assertEquals(screen, app.current().getClass().getSimpleName());
    }

    /** Lets the app run until a view with the id is on the current screen (lists fill in later). */
    static void awaitView(AppDriver app, String idName) {
        for (int i = 0; i < 20; i++) {
            try {
                app.view(idName);
                return;
            } catch (IllegalArgumentException notYet) {
                app.settle();
            }
        }
        app.view(idName);
    }

    static TextView withText(AppDriver app, String text) {
        return withText(app.current().getWindow().getDecorView(), text);
    }
}
