// Stand-in for Google Play services' connection progress callback.
package com.google.android.gms.common.internal;

import connection.ConnectionStatus;

public interface d_2 {
    void b(ConnectionStatus status);
}
