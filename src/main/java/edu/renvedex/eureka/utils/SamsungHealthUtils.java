/*
 * Builds the read permissions the Samsung Health SDK needs for step data, and checks through a
 * connected HealthDataStore whether all of them are granted.
 */
package edu.renvedex.eureka.utils;

import com.samsung.android.sdk.healthdata.HealthConstants;
import com.samsung.android.sdk.healthdata.HealthDataStore;
import com.samsung.android.sdk.healthdata.HealthPermissionManager;
import com.samsung.android.sdk.healthdata.HealthPermissionManager.PermissionKey;
import com.samsung.android.sdk.healthdata.HealthPermissionManager.PermissionType;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class SamsungHealthUtils {

    public static Set<PermissionKey> generateStepCountReadPermissionKeySet() {
        Set<PermissionKey> permKeySet = new HashSet<>();

        // Creates a set of permission keys.
        PermissionKey permKey = new PermissionKey(HealthConstants.StepCount.HEALTH_DATA_TYPE,
                PermissionType.READ);
        permKeySet.add(permKey);

        // Daily step trend is a second data type, named by its string, that must also be readable
        // for the step permission check to pass.
        permKey = new PermissionKey("com.samsung.shealth.step_daily_trend",
                PermissionType.READ);
        permKeySet.add(permKey);

        return permKeySet;
    }

    public static boolean isStepCountPermissionAcquired(HealthDataStore mConnector) {
        try {
            Set<PermissionKey> stepCountpermKeySet = SamsungHealthUtils.generateStepCountReadPermissionKeySet();
            HealthPermissionManager permissionManager = new HealthPermissionManager(mConnector);
            Map<PermissionKey, Boolean> stepPermissionsMap = permissionManager.isPermissionAcquired(stepCountpermKeySet);
            // The result map holds one entry per requested key. The check passes only if no entry
            // is FALSE, so a single missing grant gives false.
            return !stepPermissionsMap.containsValue(Boolean.FALSE);
        }
        catch (Exception e) {
            // Any exception from the permission manager is reported as no permission instead of
            // being thrown to the caller.
            return false;
        }
    }
}
