/*
 * Decides whether a package is available from a mode code and an allowed flag, checking whether
 * one specific store package is installed and enabled.
 */
package health.data;

import android.content.pm.PackageManager;

public final class PackageAvailability {
    public final boolean allowed;
    public PackageManager packageManager;
    public final int mode;

    public PackageAvailability(int mode, boolean allowed) {
        this.mode = mode;
        this.allowed = allowed;
    }

    public boolean isAvailable() {
        switch (mode) {
            case 2:
            case 4:
                // Modes 2 and 4 follow allowed only when that package is enabled. When it is
                // disabled or not found, or packageManager is unset, they report available.
                return isSamsungAppsEnabled()
                        ? allowed
                        : true;
            case 6:
            case 9:
                return true;
            default:
                return false;
        }
    }

    public final boolean isSamsungAppsEnabled() {
        final String enableCheckPackage = "com.sec.android.app.samsungapps";
        if (packageManager == null) {
            return false;
        }
        try {
            return packageManager.getPackageInfo(enableCheckPackage, 0).applicationInfo.enabled;
        } catch (android.content.pm.PackageManager.NameNotFoundException unused_ex) {
        }
        return false;
    }
}
