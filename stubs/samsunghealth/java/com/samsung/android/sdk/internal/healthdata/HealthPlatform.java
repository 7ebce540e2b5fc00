// Stands in for the Samsung Health app (the health platform the Samsung Health Data SDK talks to),
// which this host lacks. It keeps, in memory, whether the platform is usable, which permissions the
// user granted, how the user answers a permission request, and the health records that a run or a
// test puts in it; the SDK stand-in classes read from here.
package com.samsung.android.sdk.internal.healthdata;

import android.content.ContentValues;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class HealthPlatform {
    /** 0 when the platform can be connected; otherwise a HealthConnectionErrorResult code. */
    private static int availability = 0;
    /** Whether the user grants what a permission request asks for. */
    private static boolean grantOnRequest = true;
    private static final Set<String> granted = new HashSet<>();
    private static final List<Object[]> records = new ArrayList<>();

    private HealthPlatform() {
    }

    public static synchronized void setAvailability(int errorCode) {
        availability = errorCode;
    }

    public static synchronized int getAvailability() {
        return availability;
    }

    public static synchronized void setGrantOnRequest(boolean grant) {
        grantOnRequest = grant;
    }

    public static synchronized boolean grantsOnRequest() {
        return grantOnRequest;
    }

    /** permissionType is the PermissionType ordinal: 0 read, 1 write. */
    public static synchronized void setPermission(String dataType, int permissionType, boolean allowed) {
        String key = dataType + "#" + permissionType;
        if (allowed) {
            granted.add(key);
        } else {
            granted.remove(key);
        }
    }

    public static synchronized boolean isPermitted(String dataType, int permissionType) {
        return granted.contains(dataType + "#" + permissionType);
    }

    /** Stores one record of the given data type (a copy of values). */
    public static synchronized void insert(String dataType, ContentValues values) {
        records.add(new Object[]{dataType, new ContentValues(values)});
    }

    /** Copies of the stored records of one data type, in insertion order. */
    public static synchronized List<ContentValues> query(String dataType) {
        List<ContentValues> result = new ArrayList<>();
        for (Object[] record : records) {
            if (dataType.equals(record[0])) {
                result.add(new ContentValues((ContentValues) record[1]));
            }
        }
        return result;
    }

    /** Back to an installed, usable platform with no records and no permissions. */
    public static synchronized void reset() {
        availability = 0;
        grantOnRequest = true;
        granted.clear();
        records.clear();
    }
}
