/*
 * A Runnable with three jobs chosen by kind: kind 0 schedules a watch scan, kind 1 runs the scan,
 * and kind 2 opens the medication editor's strength spinner. The scan queries the fragment's
 * device URI through the content resolver and builds a SamsungWatchInfo for each row. It then
 * reports to the fragment's listener when one is set. A supported watch in state 2 ends the scan
 * at once. Otherwise an unsupported watch in state 2 is reported by name, and supported watches in
 * other states end the search. No rows at all also end the search.
 */
package app.listeners;

import android.database.Cursor;
import android.os.Handler;

import edu.renvedex.eureka.modules.activities.AddEditMedicationActivity;
import edu.renvedex.eureka.modules.activities.SamsungWatchDetectionFragment;
import edu.renvedex.eureka.pojos.studies.evisits.complete.SamsungWatchInfo;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class WatchScanRunnable implements Runnable{
    public final Object target;
    public final int kind;

    /**
     * Callers pass kind 0 or 1 here. Any other value reaches the default branch, which casts
     * target to AddEditMedicationActivity.
     */
    public WatchScanRunnable(SamsungWatchDetectionFragment fragment, int kind){
        target = fragment;
        this.kind = kind;
    }
    /**
     * Kind 2 only; when run, it clicks the activity's strength spinner.
     */
    public WatchScanRunnable(AddEditMedicationActivity activity){
        target = activity;
        kind = 2;
    }

    @Override
    public final void run(){
        switch(kind){
            case 0: { //schedule a scan for Watches in 2.5 seconds
                SamsungWatchDetectionFragment fragment0 = (SamsungWatchDetectionFragment) target;
                // new Handler() binds to the calling thread's looper. Both the handler and the
                // queued kind 1 runnable are kept on the fragment.
                fragment0.handler = new Handler();
                fragment0.pendingRunnable = new WatchScanRunnable(fragment0, 1);
                fragment0.handler.postDelayed(fragment0.pendingRunnable, 2500L);
                break;
            }
            case 1: { //scan for Watches
                SamsungWatchDetectionFragment fragment1 = (SamsungWatchDetectionFragment) target;
                // try-with-resources closes the cursor on every exit, including the break and the
                // return below. If query returns null, the close is simply skipped.
                try (Cursor cursor = fragment1.context.getContentResolver()
                        .query(fragment1.deviceUri, null, null, null, null)) {
                    ArrayList<SamsungWatchInfo> watches = new ArrayList<>();
                    // A null or empty result ends the search right away with onSearchFinished.
                    if (cursor == null || cursor.getCount() < 1) {
                        SamsungWatchDetectionFragment.SamsungWatchDetectionListener listener = fragment1.listener;
                        if (listener != null) {
                            listener.onSearchFinished();
                        }
                        break;
                    }
                    String unsupportedWatchName = null;
                    boolean supportedWatchFound = false;
                    while (cursor.moveToNext()) {
                        cursor.getString(cursor.getColumnIndex("device_name"));
                        String fixedName = cursor.getString(cursor.getColumnIndex("device_fixed_name"));
                        String modelName = cursor.getString(cursor.getColumnIndex("model_name"));
                        int connected = cursor.getInt(cursor.getColumnIndex("connected"));
                        // Each row is added before its support check. The list given to
                        // onWatchesDetected therefore holds only the rows read up to and including
                        // the matching watch.
                        watches.add(new SamsungWatchInfo(fixedName, modelName, fragment1.stateName(connected)));
                        // supported watches are recognized by model number or by name
                        Matcher modelMatcher = Pattern.compile("^SM-(R820|R825|R830|R835|R845|R855|R840|R850)[A-Z]?$")
                                .matcher(modelName);
                        Matcher nameMatcher = Pattern.compile("^.*(Active2|Watch3).*$").matcher(fixedName);
                        // For example, model SM-R840 or SM-R840X matches the model pattern, and a
                        // fixed name such as "My Watch3" matches the name pattern. A single match
                        // is enough.
                        if (modelMatcher.find() || nameMatcher.find()) {
                            // A supported watch whose state is 2 is reported immediately. The
                            // return then skips the remaining rows and the summary below.
                            if (connected == 2) {
                                SamsungWatchDetectionFragment.SamsungWatchDetectionListener listener = fragment1.listener;
                                if (listener != null) {
                                    listener.onWatchesDetected(watches);
                                }
                                return;
                            }
                            supportedWatchFound = true;
                        } else if (connected == 2) {
                            // A later unsupported watch in state 2 overwrites an earlier one, so
                            // the last such name is the one reported.
                            unsupportedWatchName = fixedName;
                        }
                    }
                    // An unsupported watch in state 2 takes precedence over supported watches in
                    // other states. When neither kind was seen, no callback is made.
                    if (unsupportedWatchName != null) {
                        SamsungWatchDetectionFragment.SamsungWatchDetectionListener listener = fragment1.listener;
                        if (listener != null) {
                            listener.onWatchSearchResult(unsupportedWatchName, watches);
                        }
                    } else if (supportedWatchFound) {
                        SamsungWatchDetectionFragment.SamsungWatchDetectionListener listener = fragment1.listener;
                        if (listener != null) {
                            listener.onSearchFinished();
                        }
                    }
                }
                break;
            }
            default: { //open the strength spinner
                AddEditMedicationActivity activity = (AddEditMedicationActivity) target;
                // performClick opens the spinner the same way a user tap would.
                activity.strength_spinner.performClick();
                break;
            }
        }
    }
}
