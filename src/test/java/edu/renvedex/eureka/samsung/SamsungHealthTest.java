/*
 * Tests the step-count connection screen against HealthPlatform, whose static availability,
 * permissions and step data the tests set directly. Before each test HealthPlatform is reset and a
 * fixed ANDROID_ID is written. samsungHealthInstalled registers a launchable activity with the
 * package manager so the screen sees the health app as installed. The weekly upload is observed in
 * two ways: through WorkManager work tagged TAG_SAMSUNG_HEALTH_TASK, and, once the worker runs,
 * through the test server's device-data uploads and the step-count reference record in Realm.
 */
package edu.renvedex.eureka.samsung;

import static edu.renvedex.eureka.testing.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.DialogInterface;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.samsung.android.sdk.internal.healthdata.HealthPlatform;

import edu.renvedex.eureka.modules.activities.SamsungHealthActivity;
import edu.renvedex.eureka.modules.settings.SettingsActivity;
import edu.renvedex.eureka.pojos.samsung.health.StepCountReferenceData;
import edu.renvedex.eureka.services.SamsungHealthStepCountWorker;
import edu.renvedex.eureka.testing.AppDriver;
import edu.renvedex.eureka.utils.SharedPrefs;
import edu.renvedex.eureka.utils.Utils;

import io.realm.Realm;

import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Connect Samsung Health: permission, the weekly step-count upload, its cancelling on sign-out. */
public class SamsungHealthTest extends Visit {
    /**
     * One data type name serves both the permission checks and the inserted step rows.
     */
    private static final String STEPS = "com.samsung.health.step_count";
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Before
    public void freshDevice() throws Exception {
        // HealthPlatform state is static, so without this reset a permission, availability or
        // grant setting from one test would carry into the next.
        HealthPlatform.reset();
        Settings.Secure.putString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID, "5f2a9c01d4e8b7a3");
    }

    private void samsungHealthInstalled() {
        // A main activity with a launcher filter makes the package resolvable as installed; the
        // terms case in the last test needs it to start the package's launcher entry.
        ComponentName main = new ComponentName("com.sec.android.app.shealth", "com.sec.android.app.shealth.MainActivity");
        shadowOf(ctx.getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(ctx.getPackageManager()).addIntentFilterForActivity(main, launcher);
    }

    /**
     * Returns every request ever enqueued under the tag, cancelled ones included, so the list only
     * grows within a test.
     */
    private List<WorkInfo> stepCountWork() throws Exception {
        return WorkManager.getInstance(ctx).getWorkInfosByTag("TAG_SAMSUNG_HEALTH_TASK").get();
    }

    private WorkInfo.State lastState() throws Exception {
        List<WorkInfo> all = stepCountWork();
        // The last entry is taken as the newest; null means nothing was ever scheduled.
        return all.isEmpty() ? null : all.get(all.size() - 1).getState();
    }

    @Test
    public void connectingGrantsTheStepsSchedulesTheWeeklyUploadAndSignOutCancelsIt() throws Exception {
        samsungHealthInstalled();
        inVisitWithOnlyLeft("healthcare-permission");
        startTheActivity();
        assertEquals("SamsungHealthActivity", app.current().getClass().getSimpleName());
        SamsungHealthActivity screen = (SamsungHealthActivity) app.current();
        // With the health app installed the pager opens on page 1; in the last test, without it,
        // page 0 shows.
        assertEquals(1, screen.viewPager.getCurrentItem());

        app.click("connect_btn");
        // Permission is requested asynchronously; page 2 shows once it is granted and the work is
        // enqueued, exactly once.
        waitUntil(() -> screen.viewPager.getCurrentItem() == 2);
        assertTrue(HealthPlatform.isPermitted(STEPS, 0));
        assertEquals(1, stepCountWork().size());
        assertEquals(WorkInfo.State.ENQUEUED, lastState());

        // The same button on the last page finishes the activity and marks the task done.
        app.click("connect_btn");
        assertTrue(task.done);
        assertEquals("HomeActivity", app.current().getClass().getSimpleName());

        app.start(new Intent(ctx, SettingsActivity.class));
        ((SettingsActivity) app.current()).signOut();
        app.settle();
        // Sign-out cancels the request, so its state turns CANCELLED and it stays in the list.
        assertEquals(WorkInfo.State.CANCELLED, lastState());
    }

    /** Builds and starts the scheduled worker as WorkManager does when its week is up. */
    private void runTheScheduledWorker() throws Exception {
        WorkInfo info = stepCountWork().get(stepCountWork().size() - 1);
        AppDriver.runScheduledWork(info, SamsungHealthStepCountWorker.class);
    }

    /**
     * Inserts one ten-minute step row, with distance at 0.7 per step (900 steps give 630) and a
     * time offset of 0.
     */
    private static void steps(OffsetDateTime start, int count) {
        ContentValues v = new ContentValues();
        v.put("count", count);
        v.put("distance", count * 0.7f);
        v.put("deviceuuid", "watch-1");
        v.put("start_time", start.toInstant().toEpochMilli());
        v.put("end_time", start.plusMinutes(10).toInstant().toEpochMilli());
        v.put("time_offset", 0L);
        HealthPlatform.insert(STEPS, v);
    }

    @Test
    public void theWorkerUploadsTheStepsSinceTheLastUploadAndMovesIt() throws Exception {
        samsungHealthInstalled();
        inVisitWithOnlyLeft("healthcare-permission");
        // Sends the worker's uploads to the test server's device-data path.
        SharedPrefs.getInstance().saveString(AppDriver.server().url() + "device-data/v1/", "DEVICE_DATA_URL");
        HealthPlatform.setPermission(STEPS, 0, true);
        app.start(new Intent(ctx, SamsungHealthActivity.class));
        ((SamsungHealthActivity) app.current()).scheduleStepCountTask();
        // The reference record as a week of use leaves it: the steps are read from its start day on.
        OffsetDateTime threeDaysAgo = OffsetDateTime.now(ZoneId.systemDefault()).minusDays(3);
        // One transaction swaps in a new record starting three days ago, then deletes the old one,
        // which was fetched before the insert. Both share the user id.
        try (Realm realm = Utils.getRealmSHealthInstance()) {
            StepCountReferenceData data = realm.where(StepCountReferenceData.class).equalTo("userId", user.id).findFirst();
            realm.beginTransaction();
            realm.insert(new Gson().fromJson("{\"userId\":" + user.id + ",\"studyId\":4,\"startDatetimeLocal\":\""
                    + threeDaysAgo.format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX")) + "\"}",
                    StepCountReferenceData.class));
            data.deleteFromRealm();
            realm.commitTransaction();
        }
        // Rows at noon UTC five and two days ago: only the 4200-step row falls after the start
        // three days ago, so exactly one value is uploaded.
        OffsetDateTime noonUtc = OffsetDateTime.now(ZoneOffset.UTC).withHour(12).withMinute(0);
        steps(noonUtc.minusDays(5), 900);
        steps(noonUtc.minusDays(2), 4200);

        runTheScheduledWorker();
        // Waits both for the upload and for the worker to write the last-upload time to the
        // reference record.
        waitUntil(() -> !uploads().isEmpty() && lastUpload() != null);
        assertEquals(1, uploads().size());
        JsonObject report = uploads().get(0).getAsJsonObject();
        assertEquals(String.valueOf(user.id), report.get("user_id").getAsString());
        JsonArray values = report.getAsJsonArray("values");
        assertEquals(1, values.size());
        assertEquals(4200, values.get(0).getAsJsonObject().get("value").getAsInt());
        assertNotNull(lastUpload());

        // The next run starts at the last upload (today): nothing new to send.
        runTheScheduledWorker();
        // The count of 1 asserted right after this wait means waitUntil returns once its time runs
        // out, even when no second upload arrives.
        waitUntil(() -> uploads().size() > 1);
        assertEquals(1, uploads().size());
    }

    private List<JsonElement> uploads() {
        // Wrapping the IOException in an AssertionError lets the helper be used inside waitUntil
        // lambdas.
        try {
            return AppDriver.server().deviceData.uploaded(String.valueOf(user.id), "samsung-health/step-count");
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    private String lastUpload() {
        try (Realm realm = Utils.getRealmSHealthInstance()) {
            StepCountReferenceData data = realm.where(StepCountReferenceData.class).equalTo("userId", user.id).findFirst();
            return data == null ? null : data.getLastUploadDatetimeLocal();
        }
    }

    private AlertDialog connectWhenSamsungHealthAnswers(int errorCode) {
        // The availability answer must be set before the screen starts. The dialog returned is the
        // latest one shown, so repeated calls each get their own.
        HealthPlatform.setAvailability(errorCode);
        app.start(new Intent(ctx, SamsungHealthActivity.class));
        app.click("connect_btn");
        app.settle();
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void eachConnectionAnswerGetsItsDialogAndItsRemedy() throws Exception {
        inVisitWithOnlyLeft("healthcare-permission");
        app.start(new Intent(ctx, SamsungHealthActivity.class));
        assertEquals(0, ((SamsungHealthActivity) app.current()).viewPager.getCurrentItem());
        // Not installed: the connect button opens the store web page directly rather than a
        // dialog.
        app.view("connect_btn").performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.sec.android.app.shealth",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());

        samsungHealthInstalled();
        // Each row holds the availability code, the expected message and the data URI the positive
        // button should start. In the terms row the URI is null and the intent targets the
        // package.
        String[][] cases = {
                {"2", "Please install Samsung Health.", "market://details?id=com.sec.android.app.shealth"},
                {"4", "Please upgrade Samsung Health.", "market://details?id=com.sec.android.app.shealth"},
                {"6", "Please enable Samsung Health.", "package:com.sec.android.app.shealth"},
                {"9", "Please agree to the Samsung Health terms and conditions.", null},
        };
        for (String[] c : cases) {
            AlertDialog dialog = connectWhenSamsungHealthAnswers(Integer.parseInt(c[0]));
            assertEquals(c[1], shadowOf(dialog).getMessage().toString());
            assertNotNull(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Idling the main looper lets the click's activity start reach the shadow application.
            shadowOf(Looper.getMainLooper()).idle();
            Intent remedy = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // Agreeing happens in Samsung Health itself: its launcher entry opens.
            assertEquals(c[2], remedy.getDataString());
            if (c[2] == null) assertEquals("com.sec.android.app.shealth", remedy.getPackage());
        }
        AlertDialog notAvailable = connectWhenSamsungHealthAnswers(1);
        assertEquals("Samsung Health is not available on this device.", shadowOf(notAvailable).getMessage().toString());
        // Not-available offers no remedy, so the negative button is hidden as well.
        assertEquals(View.GONE, notAvailable.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());

        HealthPlatform.setAvailability(0);
        // The platform answers fine but refuses the permission request, and no work may be
        // scheduled.
        HealthPlatform.setGrantOnRequest(false);
        AlertDialog denied = connectWhenSamsungHealthAnswers(0);
        assertEquals("Step count permission was not granted.", shadowOf(denied).getMessage().toString());
        assertTrue(stepCountWork().isEmpty());
    }
}
