package edu.renvedex.eureka.survey;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import edu.renvedex.eureka.testing.AppDriver;

import java.io.IOException;

import standin.server.Store;

/** A signed-in user, and answering the survey screen's current step as a user does. */
final class Surveys {
    private static int users;

    private Surveys() {
    }

    /** What a sign-in leaves behind. */
    static Store.User signIn() throws IOException {
        users++;
        return AppDriver.signedInUser("55501" + users, "1");
    }

    /** Settles until the named screen is on top (replies from the server included), at most 10 s. */
    static void until(AppDriver app, String screen) {
        long end = System.currentTimeMillis() + 10_000;
        while (!app.current().getClass().getSimpleName().equals(screen) && System.currentTimeMillis() < end) app.settle();
    }

    /** Settles until a view with this id is on screen, at most 10 s. */
    static void untilShown(AppDriver app, String id) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            app.settle();
            try {
                if (app.view(id).isShown()) return;
            } catch (IllegalArgumentException notYet) {
                // not on screen yet
            }
        }
    }

    /** The layout class of the step on screen. */
    static String step(AppDriver app) {
        return app.view("rsb_current_step").getClass().getSimpleName();
    }

    /** Types into the step's answer field. */
    static void type(AppDriver app, String text) {
        find(app.view("rsb_current_step"), EditText.class).setText(text);
    }

    /** Taps the option with this text (a single choice that is not the last step moves on). */
    static void pick(AppDriver app, String option) {
        View root = app.current().getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        View v = label(app.view("rsb_current_step"), option);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        app.settle();
    }

    /** Opens the step's date or time picker and accepts what it offers (today, now). */
    static void acceptPicker(AppDriver app) {
        app.click("time_edittext");
        Activity a = app.current();
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) {
                ((DialogFragment) f).getDialog().findViewById(a.getResources().getIdentifier("mdtp_ok", "id", a.getPackageName()))
                        .performClick();
            }
        }
        app.settle();
    }

    static void next(AppDriver app) {
        app.click("button_surveyor_submit_bar");
    }

    static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
    }

    private static View label(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View t = label(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }
}
