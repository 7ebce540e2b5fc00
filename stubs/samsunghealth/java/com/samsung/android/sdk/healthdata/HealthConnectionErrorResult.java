// Stand-in for com.samsung.android.sdk.healthdata.HealthConnectionErrorResult of the Samsung Health
// Data SDK: why a connection to the health platform failed and whether the user can fix it.
package com.samsung.android.sdk.healthdata;

public class HealthConnectionErrorResult {
    public static final int CONNECTION_FAILURE = 1;
    public static final int PLATFORM_NOT_INSTALLED = 2;
    public static final int OLD_VERSION_SDK = 3;
    public static final int OLD_VERSION_PLATFORM = 4;
    public static final int TIMEOUT = 5;
    public static final int PLATFORM_DISABLED = 6;
    public static final int USER_PASSWORD_NEEDED = 7;
    public static final int PLATFORM_SIGNATURE_FAILURE = 8;
    public static final int USER_AGREEMENT_NEEDED = 9;

    private final int errorCode;
    private final boolean resolvable;

    public HealthConnectionErrorResult(int errorCode, boolean resolvable) {
        this.errorCode = errorCode;
        this.resolvable = resolvable;
    }

    public int getErrorCode() {
        return errorCode;
    }

    /** True when the user can fix the failure (install, update, enable or agree). */
    public boolean hasResolution() {
        return resolvable;
    }
}
