// Stand-in for Firebase Auth's backend check of which apps may sign in with Facebook by provider: none here.
package com.google.android.gms.internal.firebase_auth_api;

public final class zzafb {
    public static boolean zza(String appName) {
        return false;
    }
}
