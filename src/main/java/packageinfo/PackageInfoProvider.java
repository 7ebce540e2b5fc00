/*
 * Wraps PackageManager lookups for the given context and tells whether the app calling through
 * Binder is an instant app.
 */
package packageinfo;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.util.PlatformVersion;
import com.google.android.gms.common.wrappers.InstantApps;

public class PackageInfoProvider {

    public final Context context;

    /**
     * @param context may not be null.
     */
    public PackageInfoProvider(@RecentlyNonNull Context context) {
        this.context = context;
    }

    @RecentlyNonNull
    public ApplicationInfo getApplicationInfo2(@RecentlyNonNull String packageName, int flags) throws PackageManager.NameNotFoundException {
        // Throws NameNotFoundException when no package has that name.
        return this.context.getPackageManager().getApplicationInfo(packageName,flags);
    }

    @RecentlyNonNull
    public PackageInfo getPackageInfo2(@RecentlyNonNull String packageName, int flags) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getPackageInfo(packageName,flags);
    }

    public boolean isCallerInstantApp() {
        // Same uid means the caller is this app, so its own instant-app state is returned.
        if (Binder.getCallingUid() == android.os.Process.myUid()) {
            return InstantApps.isInstantApp(this.context);
        }
        // Before Android O, or when the uid maps to no name, the caller counts as not instant.
        if (PlatformVersion.isAtLeastO()) {
            // Resolves the caller's uid to a package name so PackageManager can be asked about it.
            String nameForUid = this.context.getPackageManager().getNameForUid(Binder.getCallingUid());
            if (nameForUid != null) {
                return this.context.getPackageManager().isInstantApp(nameForUid);
            }
        }
        return false;
    }

}
