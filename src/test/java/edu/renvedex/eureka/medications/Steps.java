package edu.renvedex.eureka.medications;

import android.widget.AutoCompleteTextView;
import android.widget.ListPopupWindow;
import android.widget.ListView;

import edu.renvedex.eureka.testing.AppDriver;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import org.robolectric.util.ReflectionHelpers;

import standin.server.Store;

/** What a sign-in leaves behind, waiting for work off the main thread, and a tap on a suggestion. */
final class Steps {
    private Steps() {
    }

    static Store.User user(String email) throws IOException {
        return AppDriver.signedIn(AppDriver.server().store.addUser("Ada", "Lovelace", email, null, null, "1990-01-01", "secret1"));
    }

    /** Settles the app until the condition holds (work on other threads included), at most 10 s. */
    static void until(AppDriver app, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) app.settle();
    }

    /** Waits for the field's suggestions and taps the one at the position in its drop-down. */
    static void pickSuggestion(AppDriver app, AutoCompleteTextView field, int position) {
        until(app, () -> field.getAdapter().getCount() > position);
        field.showDropDown();
        app.settle();
        ListView list = ((ListPopupWindow) ReflectionHelpers.getField(field, "mPopup")).getListView();
        list.performItemClick(list.getChildAt(position), position, position);
        app.settle();
    }
}
