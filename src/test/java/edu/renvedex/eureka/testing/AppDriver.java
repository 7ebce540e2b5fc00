package edu.renvedex.eureka.testing;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Looper;
import android.os.UserHandle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.work.Configuration;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkerParameters;
import androidx.work.impl.WorkManagerImpl;

import com.google.common.util.concurrent.ListenableFuture;

import edu.renvedex.eureka.utils.SharedPrefs;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;

import standin.server.AccountRoutes;
import standin.server.ApiServer;
import standin.server.Store;

/**
 * Drives the app as a user would: starts a screen, types into and clicks views by their id names,
 * goes back, and follows the screens that the app opens (Robolectric only records them), handing
 * results back to the screen that asked for them. Used by the start command and the tests.
 */
public final class AppDriver {
    private static ApiServer server;

    /** The API stand-in, started once per JVM on a free port. */
    public static synchronized ApiServer server() throws IOException {
        if (server == null) server = ApiServer.start(0);
        return server;
    }

    /** What a device gives an installed app: its install-time permissions. */
    public static void installAsOnDevice() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET,
                Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.RECEIVE_BOOT_COMPLETED,
                Manifest.permission.FOREGROUND_SERVICE);
    }

    /** Fresh stored settings for this app instance, pointing the app at the API stand-in. */
    public static void pointAppAtServer() throws IOException {
        resetSharedPrefs();
        SharedPrefs.getInstance().saveString(server().url(), "API_ENV_URL");
        // The fixed web hosts (utils/WebHosts): the geocoding stand-in is the server's "json" path.
        for (String host : new String[] {"PRIVACY_POLICY_HOST", "APP_PAGES_HOST", "STUDY_RESOURCES_HOST", "GEOCODING_URL", "STUDY_ASSETS_URL", "SURVEY_ASSETS_URL", "TRACKER_ASSETS_URL", "MEDIA_ASSETS_URL", "BRANCHES_URL"}) {
            SharedPrefs.getInstance().saveString(server().url(), host);
        }
    }

    /** A registered user with a current session, stored on the device as a sign-in leaves it. */
    public static Store.User signedInUser() throws IOException {
        return signedInUser(null, null);
    }

    /** The same with a mobile number in a country (by its id), verified at sign-up. */
    public static Store.User signedInUser(String phone, String countryId) throws IOException {
        Store store = server().store;
        Store.User u = store.addUser("Ada", "Lovelace", "ada" + System.nanoTime() + "@example.org", phone, countryId,
                "1990-01-01", "secret");
        AccountRoutes.of(store).phoneVerifiedAtSignUp(u.id);
        return signedIn(u);
    }

    /** What a sign-in leaves on the device for a registered user: a current session and the user's id. */
    public static Store.User signedIn(Store.User u) throws IOException {
        SharedPrefs.getInstance().saveString(server().store.newSession(u), "JTI");
        SharedPrefs.getInstance().saveString(String.valueOf(u.id), "USER_ID");
        return u;
    }

    /** Lets time pass on the main thread (and background threads work) until the condition holds, at most about 15 s. */
    public static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(25);
        }
    }

    /** Builds and starts the worker of the scheduled work as WorkManager does when the work is due. */
    public static ListenableFuture<ListenableWorker.Result> runScheduledWork(WorkInfo info, Class<? extends ListenableWorker> worker)
            throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        WorkManagerImpl wm = WorkManagerImpl.getInstance(ctx);
        Configuration c = wm.getConfiguration();
        Data input = CompletableFuture.supplyAsync(
                () -> wm.getWorkDatabase().workSpecDao().getWorkSpec(info.getId().toString()).input).get();
        WorkerParameters params = new WorkerParameters(info.getId(), input, info.getTags(),
                new WorkerParameters.RuntimeExtras(), 0, c.getExecutor(), wm.getWorkTaskExecutor(),
                c.getWorkerFactory(), null, null);
        return c.getWorkerFactory().createWorkerWithDefaultFallback(ctx, worker.getName(), params).startWork();
    }

    /**
     * Process-wide singletons outlive a test's app: SharedPrefs (bound to the old app's files) and
     * the local broadcast manager (holding the old screens' receivers).
     */
    public static void resetSharedPrefs() {
        clearStatic(SharedPrefs.class, "mInstance");
        clearStatic(androidx.localbroadcastmanager.content.LocalBroadcastManager.class, "mInstance");
    }

    private static void clearStatic(Class<?> c, String field) {
        try {
            Field f = c.getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Robolectric neither runs nor records the screens that android.app.TaskStackBuilder starts (it
     * goes through startActivitiesAsUser): here they go through startActivities, which it records
     * for the driver to follow (AppTestRunner installs this).
     */
    @Implements(TaskStackBuilder.class)
    public static class TaskStack {
        @RealObject
        private TaskStackBuilder real;

        @Implementation
        protected void startActivities(Bundle options, UserHandle user) {
            RuntimeEnvironment.getApplication().startActivities(real.getIntents(), options);
        }
    }

    private static final class Screen {
        final ActivityController<? extends Activity> controller;
        /** The intent that asked for this screen's result, and the screen that gets it (null: none). */
        final Intent intent;
        Screen resultTo;

        Screen(ActivityController<? extends Activity> controller, Intent intent, Screen resultTo) {
            this.controller = controller;
            this.intent = intent;
            this.resultTo = resultTo;
        }
    }

    private final Deque<Screen> stack = new ArrayDeque<>();
    private final List<String> visited = new ArrayList<>();

    /** Starts the app at its launcher. */
    public AppDriver launch() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return start(launch);
    }

    public AppDriver start(Intent intent) {
        open(intent, intent, null);
        return this;
    }

    /** From the launcher: Home lists the pending activities; its Start opens the kick-off page, whose Start opens the next one. */
    public AppDriver startFromHome() {
        launch();
        for (int i = 0; i < 20 && !screenText().contains("[start_btn]"); i++) settle();
        click("start_btn");
        return click("button_interstitial_start_activity");
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.peek().controller.get();
    }

    /** The names of the screens reached so far, in order. */
    public List<String> visited() {
        return visited;
    }

    public AppDriver type(String idName, String text) {
        ((TextView) view(idName)).setText(text);
        return settle();
    }

    public AppDriver click(String idName) {
        return touch(view(idName));
    }

    /** Clicks the view with the id that shows the text (a row of a list), scrolling down to it as a user would. */
    public AppDriver click(String idName, String text) {
        int id = view(idName).getId();
        View v = null;
        for (int i = 0; v == null && i < 100; i++) {
            for (android.app.Dialog d : showingDialogs()) {
                if (v == null) v = withText(d.getWindow().getDecorView(), id, text);
            }
            if (v == null) v = withText(current().getWindow().getDecorView(), id, text);
            if (v == null && !scrollDown(current().getWindow().getDecorView())) break;
        }
        if (v == null) throw new IllegalArgumentException("no view '" + idName + "' showing '" + text + "'");
        return touch(v);
    }

    /** Scrolls the first view that can go further down by half its height; false if none can. */
    private static boolean scrollDown(View v) {
        if (v.canScrollVertically(1)) {
            v.scrollBy(0, Math.max(1, v.getHeight() / 2));
            return true;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (scrollDown(((ViewGroup) v).getChildAt(i))) return true;
        }
        return false;
    }

    private static View withText(View v, int id, String text) {
        if (v.getId() == id && v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = withText(((ViewGroup) v).getChildAt(i), id, text);
            if (found != null) return found;
        }
        return null;
    }

    /** As a touch: a view that takes no clicks hands it to its parent; a disabled one takes it and does nothing. */
    private AppDriver touch(View v) {
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        if (v.isEnabled() && !v.performClick()) v.callOnClick();
        return settle();
    }

    public AppDriver back() {
        current().onBackPressed();
        return settle();
    }

    public View view(String idName) {
        Activity a = current();
        int id = a.getResources().getIdentifier(idName, "id", a.getPackageName());
        // Else one of the platform's own views (a dialog's buttons: button1 is the positive one).
        if (id == 0) id = a.getResources().getIdentifier(idName, "id", "android");
        View v = null;
        // The dialogs that are showing lie on top of the screen: their views come first.
        for (android.app.Dialog d : showingDialogs()) {
            if (v == null && id != 0) v = d.findViewById(id);
        }
        if (v == null && id != 0) v = a.getWindow().getDecorView().findViewById(id);
        if (v == null) throw new IllegalArgumentException("no view '" + idName + "' on " + a.getClass().getSimpleName());
        return v;
    }

    /** Runs the main looper until the app is quiet (replies from the server included), then follows new screens. */
    public AppDriver settle() {
        long quietSince = System.currentTimeMillis();
        long end = quietSince + 20_000;
        while (System.currentTimeMillis() < end) {
            // Work that ran on the main thread (a reply's callback may start the next call) is not quiet.
            boolean ran = !shadowOf(Looper.getMainLooper()).isIdle();
            shadowOf(Looper.getMainLooper()).idle();
            if (!followStarted() && !followFinished() && !ran) {
                if (System.currentTimeMillis() - quietSince > 300) break;
                try {
                    Thread.sleep(25);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    break;
                }
            } else {
                quietSince = System.currentTimeMillis();
            }
            if (!shadowOf(Looper.getMainLooper()).isIdle() || callInFlight()) quietSince = System.currentTimeMillis();
        }
        return this;
    }

    /** OkHttp names its thread after the URL while it runs a call. */
    private static boolean callInFlight() {
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.getName().startsWith("OkHttp http")) return true;
        }
        return false;
    }

    private void open(Intent intent, Intent request, Screen resultTo) {
        try {
            String name = intent.getComponent().getClassName();
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name, true,
                    RuntimeEnvironment.getApplication().getClassLoader());
            // A new, cleared task (as TaskStackBuilder starts one) ends the screens before it, once it shows.
            int newClearedTask = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
            List<Screen> cleared = new ArrayList<>();
            if ((intent.getFlags() & newClearedTask) == newClearedTask) cleared.addAll(stack);
            if (!stack.isEmpty()) stack.peek().controller.pause();
            ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).setup();
            stack.removeAll(cleared);
            for (Screen s : cleared) {
                if (!s.controller.get().isDestroyed()) s.controller.stop().destroy();
            }
            stack.push(new Screen(c, request, resultTo));
            visited.add(cls.getSimpleName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private boolean followStarted() {
        if (stack.isEmpty()) return false;
        // Robolectric records each start twice: with its request code, and in the plain list.
        ShadowActivity.IntentForResult forResult = shadowOf(current()).getNextStartedActivityForResult();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        int requestCode = -1;
        if (forResult != null) {
            next = forResult.intent;
            requestCode = forResult.requestCode;
        }
        if (next == null || next.getComponent() == null) return false;
        Screen from = stack.peek();
        if ((next.getFlags() & Intent.FLAG_ACTIVITY_FORWARD_RESULT) != 0) {
            // The new screen answers in the current one's stead, to the screen that asked it.
            open(next, from.intent, from.resultTo);
            from.resultTo = null;
        } else {
            open(next, next, requestCode >= 0 ? from : null);
        }
        return true;
    }

    private boolean followFinished() {
        boolean any = false;
        Screen top = stack.peek();
        // A finishing screen leaves, below the top too (it may have started the top one), the lowest first.
        for (Iterator<Screen> it = stack.descendingIterator(); it.hasNext(); ) {
            Screen done = it.next();
            if (!done.controller.get().isFinishing()) continue;
            it.remove();
            ShadowActivity shadow = shadowOf(done.controller.get());
            if (!done.controller.get().isDestroyed()) (done == top ? done.controller.pause() : done.controller).stop().destroy();
            any = true;
            if (done.resultTo != null && stack.contains(done.resultTo)) {
                shadowOf(done.resultTo.controller.get()).receiveResult(done.intent, shadow.getResultCode(), shadow.getResultIntent());
            }
        }
        if (!stack.isEmpty() && stack.peek() != top) stack.peek().controller.resume();
        return any;
    }

    /** The texts on screen, one "[id] text" a line (a showing dialog's after the screen's). */
    public String screenText() {
        StringBuilder sb = new StringBuilder();
        if (current() != null) collect(current().getWindow().getDecorView(), sb);
        for (android.app.Dialog d : showingDialogs()) collect(d.getWindow().getDecorView(), sb);
        return sb.toString();
    }

    /** The dialogs showing now, the latest first. */
    private static List<android.app.Dialog> showingDialogs() {
        List<android.app.Dialog> showing = new ArrayList<>();
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) showing.add(0, d);
        }
        return showing;
    }

    private static void collect(View v, StringBuilder sb) {
        if (!v.isShown() || !v.getGlobalVisibleRect(new Rect())) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) {
                String id = "";
                if (v.getId() != View.NO_ID) {
                    try {
                        id = v.getResources().getResourceEntryName(v.getId());
                    } catch (RuntimeException ignored) {
                        id = String.valueOf(v.getId());
                    }
                }
                sb.append('[').append(id).append("] ").append(t).append('\n');
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), sb);
        }
    }

    /** Saves the current screen as a PNG (native graphics only). */
    public File screenshot(File dir) throws IOException {
        View decor = current().getWindow().getDecorView();
        Bitmap bmp = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()),
                Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bmp));
        dir.mkdirs();
        File f = new File(dir, current().getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }
}
