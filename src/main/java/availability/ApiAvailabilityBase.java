/*
 * Checks whether the Google Play services package is installed, new enough and enabled.
 */
package availability;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class ApiAvailabilityBase {
    // 0 available, 1 missing, 2 older than minApkVersion, 3 disabled.
    public final int isAvailable(Context context, int minApkVersion) {
        PackageInfo info;
        try {
            info = context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
        } catch (PackageManager.NameNotFoundException e) {
            return 1;
        }
        // For example, versionCode 100 against minApkVersion 200 gives 2 before enabled is
        // checked.
        if (info.versionCode < minApkVersion) {
            return 2;
        }
        return info.applicationInfo.enabled ? 0 : 3;
    }
}
