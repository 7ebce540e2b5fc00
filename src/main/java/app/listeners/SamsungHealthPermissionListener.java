/*
 * Receives the outcome of a Samsung Health permission request. When no permission in the result
 * map was denied, the activity schedules its step count task. Otherwise a notice dialog is shown,
 * unless the activity is finishing.
 */
package app.listeners;

import android.app.AlertDialog;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.modules.activities.SamsungHealthActivity;

import java.util.Map;

import com.samsung.android.sdk.healthdata.HealthPermissionManager;
import com.samsung.android.sdk.healthdata.HealthResultHolder;

public final class SamsungHealthPermissionListener
        implements HealthResultHolder.ResultListener<HealthPermissionManager.PermissionResult>{
    public final SamsungHealthActivity activity;
    public SamsungHealthPermissionListener(SamsungHealthActivity activity){
        this.activity = activity;
    }
    @Override
    public final void onResult(HealthPermissionManager.PermissionResult result) {
        HealthPermissionManager.PermissionResult permissionResult = result;
        Map<HealthPermissionManager.PermissionKey, Boolean> permissions = permissionResult.getResultMap();
        // One FALSE entry is enough to skip scheduling. An empty map holds no FALSE, so it still
        // schedules the task.
        if (permissions.containsValue(Boolean.FALSE)) {
            // at least one permission was denied
            if (!activity.isFinishing()) {
                // OK has a null listener, so pressing it only closes the dialog.
                new AlertDialog.Builder(activity).setTitle(R.string.notice).setMessage(R.string.msg_perm_acquired)
                        .setPositiveButton(R.string.all_ok, null).show();
            }
        } else {
            activity.scheduleStepCountTask();
        }
    }
}
