// Stand-in for Google Play services' API client: what availability checks ask of it.
package com.google.android.gms.common.api;

public interface g_2 {
    boolean requiresGooglePlayServices();

    int getMinApkVersion();
}
