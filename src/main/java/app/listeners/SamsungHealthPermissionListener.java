package app.listeners;

import android.app.AlertDialog;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.modules.activities.SamsungHealthActivity;

import java.util.Map;

/**
 * Handles the result of a health-data permission request and either reports a denial to the user
 * or continues the flow.
 */
public final class SamsungHealthPermissionListener
        implements r9.j_2.b_2{
    public final SamsungHealthActivity activity;
    public SamsungHealthPermissionListener(SamsungHealthActivity activity){
        this.activity = activity;
    }
    @Override
    public final void a(r9.j_2.a_2 result) {
        r9.i_2.c_2 permissionResult = (r9.i_2.c_2) result;
        Map<r9.i_2.b_2, Boolean> permissions = r9.i_2.a(permissionResult.h);
        // A single denied entry is enough to take this branch; an empty map counts as everything
        // granted.
        if (permissions.containsValue(Boolean.FALSE)) {
            // at least one permission was denied
            if (!activity.isFinishing()) {
                new AlertDialog.Builder(activity).setTitle(R.string.notice).setMessage(R.string.msg_perm_acquired)
                        .setPositiveButton(R.string.all_ok, null).show();
            }
        } else {
            activity.onAllPermissionsGranted();
        }
    }
}
