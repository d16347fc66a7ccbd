// Stand-in for Google Play services' base client; it records the remote service request.
package com.google.android.gms.common.internal;

import java.util.HashSet;
import java.util.Set;

public class f_2 {
    public final b_2 failedListener;
    public final Set scopes = new HashSet();
    public Set requestedScopes;

    public f_2(b_2 failedListener) {
        this.failedListener = failedListener;
    }

    public static b_2 zzc(f_2 client) {
        return client.failedListener;
    }

    public Set getScopes() {
        return scopes;
    }

    public void getRemoteService(Object accountAccessor, Set scopes) {
        requestedScopes = scopes;
    }
}
