package edu.renvedex.eureka.measurements;

import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import app.network.ApiClientFactory;
import app.network.ApiService;
import edu.renvedex.eureka.testing.AppDriver;

import java.io.IOException;
import java.time.Duration;
import java.util.Calendar;

import org.robolectric.shadows.ShadowDialog;

import standin.server.Store;

/** What a sign-in leaves behind, measurements recorded earlier, and the form's spinners and date picker. */
public final class Measured {
    private Measured() {
    }

    static Store.User signIn() throws IOException {
        return AppDriver.signedInUser(null, "239");
    }

    /** The signed-in user's API, as the app builds it (to record measurements taken earlier). */
    static ApiService api() {
        return ApiClientFactory.create(false, null);
    }

    /** Epoch seconds, days ago, as the forms send them. */
    static String daysAgo(int days) {
        return String.valueOf(System.currentTimeMillis() / 1000 - days * 86400L);
    }

    /**
     * Taps a tab of Home's bottom bar. Its pager scrolls to the page over the next frames, which a
     * device draws and Robolectric doesn't: the time passes and one frame is drawn.
     */
    public static void showTab(AppDriver app, String tabId) {
        app.click(tabId);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View decor = app.current().getWindow().getDecorView();
        decor.draw(new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888)));
        app.settle();
    }

    /** Taps the row of the current screen that shows the text. */
    public static void tapRow(AppDriver app, String text) {
        View v = find(app.current().getWindow().getDecorView(), text);
        while (v != null && !v.hasOnClickListeners()) v = (View) v.getParent();
        if (v == null) throw new IllegalArgumentException("no row '" + text + "' to tap");
        v.performClick();
        app.settle();
    }

    /** Taps the add control of the profile's row that shows the text. */
    static void tapAdd(AppDriver app, String text) {
        ((View) find(app.current().getWindow().getDecorView(), text).getParent())
                .findViewById(edu.renvedex.eureka.R.id.profile_measurement_add).performClick();
        app.settle();
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static void choose(AppDriver app, String spinnerId, int position) {
        ((Spinner) app.view(spinnerId)).setSelection(position);
        app.settle();
    }

    /** Taps the date field and sets the date in the picker it opens. */
    static void pickDate(AppDriver app, String dateFieldId, Calendar day) {
        app.click(dateFieldId);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
