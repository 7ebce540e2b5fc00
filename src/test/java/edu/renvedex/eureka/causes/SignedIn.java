/*
 * Helpers for the causes tests: user() gets a signed-in user from AppDriver, and tick() checks a
 * checkbox found by its exact text anywhere in the current window. find walks the view tree depth
 * first in child order, so the first match wins.
 */
package edu.renvedex.eureka.causes;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import edu.renvedex.eureka.testing.AppDriver;

import java.io.IOException;

import standin.server.Store;

/** What a sign-up or sign-in leaves behind, and ticking a cause in a list. */
final class SignedIn {
    /**
     * Counter appended to the first argument of each user() call, so each call passes a different
     * value; nothing here resets it between tests.
     */
    private static int u0 = 10;

    private SignedIn() {
    }

    static Store.User user() throws IOException {
        // Post-increment: the first call passes "555010010", the next "555010011", and so on.
        return AppDriver.signedInUser("5550100" + (u0++), "239");
    }

    /** Ticks the cause's checkbox in the current screen's list. */
    static void tick(AppDriver app, String causeName) {
        // Searching from the decor view reaches checkboxes anywhere in the window, list rows
        // included.
        CheckBox box = find(app.current().getWindow().getDecorView(), causeName);
        // A missing cause fails at once with its name, instead of the test going on with nothing
        // ticked.
        if (box == null) throw new IllegalArgumentException("no cause '" + causeName + "' listed");
        box.setChecked(true);
        app.settle();
    }

    /**
     * Returns null when nothing under v matches. The text must match exactly, case included.
     */
    private static CheckBox find(View v, String text) {
        if (v instanceof CheckBox && text.contentEquals(((CheckBox) v).getText())) return (CheckBox) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                CheckBox c = find(((ViewGroup) v).getChildAt(i), text);
                if (c != null) return c;
            }
        }
        return null;
    }
}
