// Stand-in for Firebase Auth's backend: a response of any kind.
package com.google.android.gms.internal.firebase_auth_api;

public interface zzahh {
}
