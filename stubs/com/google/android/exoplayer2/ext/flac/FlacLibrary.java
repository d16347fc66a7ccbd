// Stand-in for the FLAC extension's native library check.
package com.google.android.exoplayer2.ext.flac;

public final class FlacLibrary {
    // The native library is not bundled here.
    public static boolean isAvailable() {
        return false;
    }
}
