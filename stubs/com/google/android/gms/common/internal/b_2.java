// Stand-in for Google Play services' base connection-failed listener (a marker here).
package com.google.android.gms.common.internal;

public interface b_2 {
}
