// Stand-in for Google Play services' maps initializer.
package com.google.android.gms.maps;

import android.content.Context;

public final class MapsInitializer {
    // The renderer in use as an unboxed value (LEGACY 1, LATEST 2); 0 before initialization.
    public static int renderer;

    // The first call picks the preferred renderer (0: none, giving LATEST); later calls keep it.
    public static synchronized int initialize(Context context, int preferred) {
        if (renderer == 0) {
            renderer = preferred == 0 ? 2 : preferred;
        }
        return renderer;
    }
}
