// Stand-in for Firebase Auth's backend check of which apps may sign in with Facebook by provider.
package com.google.android.gms.internal.firebase_auth_api;

import java.util.HashSet;
import java.util.Set;

public final class zzafb {
    public static final Set<String> zzb = new HashSet<>();

    public static boolean zza(String appName) {
        return zzb.contains(appName);
    }
}
