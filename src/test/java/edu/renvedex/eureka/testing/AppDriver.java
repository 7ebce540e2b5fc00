package edu.renvedex.eureka.testing;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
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
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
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

    private static final class Screen {
        final ActivityController<? extends Activity> controller;
        final int requestCode;
        final Intent intent;

        Screen(ActivityController<? extends Activity> controller, Intent intent, int requestCode) {
            this.controller = controller;
            this.intent = intent;
            this.requestCode = requestCode;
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
        open(intent, -1);
        return this;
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
        View v = view(idName);
        if (!v.performClick()) v.callOnClick();
        return settle();
    }

    public AppDriver back() {
        current().onBackPressed();
        return settle();
    }

    public View view(String idName) {
        Activity a = current();
        int id = a.getResources().getIdentifier(idName, "id", a.getPackageName());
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
            shadowOf(Looper.getMainLooper()).idle();
            if (!followStarted() && !followFinished()) {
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

    private void open(Intent intent, int requestCode) {
        try {
            String name = intent.getComponent().getClassName();
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name, true,
                    RuntimeEnvironment.getApplication().getClassLoader());
            if (!stack.isEmpty()) stack.peek().controller.pause();
            ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).setup();
            stack.push(new Screen(c, intent, requestCode));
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
        open(next, requestCode);
        return true;
    }

    private boolean followFinished() {
        boolean any = false;
        while (!stack.isEmpty() && current().isFinishing()) {
            Screen done = stack.pop();
            ShadowActivity shadow = shadowOf(done.controller.get());
            if (!done.controller.get().isDestroyed()) done.controller.pause().stop().destroy();
            any = true;
            if (!stack.isEmpty()) {
                if (done.requestCode >= 0) {
                    shadowOf(current()).receiveResult(done.intent, shadow.getResultCode(), shadow.getResultIntent());
                }
                stack.peek().controller.resume();
            }
        }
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
