// Stand-in for com.samsung.android.sdk.healthdata.HealthPermissionManager of the Samsung Health Data
// SDK: asks and checks the user's permission to read or write health data types. The answers are
// those of the platform stand-in (internal.healthdata.HealthPlatform).
package com.samsung.android.sdk.healthdata;

import android.app.Activity;
import android.os.Looper;

import com.samsung.android.sdk.internal.healthdata.HealthPlatform;
import com.samsung.android.sdk.internal.healthdata.HealthResultHolderImpl;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class HealthPermissionManager {
    private final HealthDataStore store;

    public HealthPermissionManager(HealthDataStore store) {
        this.store = store;
    }

    /** Whether each key is granted; the store must be connected. */
    public Map<PermissionKey, Boolean> isPermissionAcquired(Set<PermissionKey> permissionKeys) {
        checkKeys(permissionKeys);
        HealthDataStore.getInterface(store);
        Map<PermissionKey, Boolean> result = new HashMap<>();
        for (PermissionKey key : permissionKeys) {
            result.put(key, HealthPlatform.isPermitted(key.getDataType(), key.getPermissionType().ordinal()));
        }
        return result;
    }

    /**
     * Asks the user for the keys; the answer (as the platform stand-in gives it) is stored and
     * delivered to the holder's listener on the calling thread's looper.
     */
    public HealthResultHolder<PermissionResult> requestPermissions(Set<PermissionKey> permissionKeys, Activity activity) {
        checkKeys(permissionKeys);
        HealthDataStore.getInterface(store);
        Looper looper = Looper.myLooper();
        if (looper == null) {
            throw new IllegalStateException("This thread has no looper");
        }
        boolean grant = HealthPlatform.grantsOnRequest();
        Map<PermissionKey, Boolean> answers = new HashMap<>();
        for (PermissionKey key : permissionKeys) {
            if (grant) {
                HealthPlatform.setPermission(key.getDataType(), key.getPermissionType().ordinal(), true);
            }
            answers.put(key, HealthPlatform.isPermitted(key.getDataType(), key.getPermissionType().ordinal()));
        }
        HealthResultHolderImpl<PermissionResult> holder = new HealthResultHolderImpl<>(looper);
        holder.setResult(new PermissionResult(answers));
        return holder;
    }

    private static void checkKeys(Set<PermissionKey> permissionKeys) {
        if (permissionKeys == null) {
            throw new IllegalArgumentException("The input argument is null");
        }
        if (permissionKeys.isEmpty()) {
            throw new IllegalArgumentException("The input argument has no items");
        }
    }

    public enum PermissionType {
        READ,
        WRITE
    }

    /** A data type with the kind of access asked for. */
    public static class PermissionKey {
        private final String dataType;
        private final PermissionType permissionType;

        public PermissionKey(String dataType, PermissionType permissionType) {
            this.dataType = dataType;
            this.permissionType = permissionType;
        }

        public String getDataType() {
            return dataType;
        }

        public PermissionType getPermissionType() {
            return permissionType;
        }

        @Override
        public boolean equals(Object other) {
            if (!(other instanceof PermissionKey)) {
                return false;
            }
            PermissionKey key = (PermissionKey) other;
            return dataType != null && dataType.equals(key.dataType) && permissionType == key.permissionType;
        }

        @Override
        public int hashCode() {
            return (dataType == null ? 0 : dataType.hashCode()) * 31 + (permissionType == null ? 0 : permissionType.ordinal());
        }
    }

    /** The user's answer per key. */
    public static class PermissionResult extends HealthResultHolder.BaseResult {
        private final Map<PermissionKey, Boolean> resultMap;

        public PermissionResult(Map<PermissionKey, Boolean> resultMap) {
            super(STATUS_SUCCESSFUL, resultMap.size());
            this.resultMap = resultMap;
        }

        public Map<PermissionKey, Boolean> getResultMap() {
            return resultMap;
        }
    }
}
