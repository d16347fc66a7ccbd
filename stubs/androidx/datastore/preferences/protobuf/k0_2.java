// Stand-in for the maps API's unchecked wrapper of a RemoteException.
package androidx.datastore.preferences.protobuf;

import android.os.RemoteException;

public final class k0_2 extends RuntimeException {
    public k0_2(RemoteException cause) {
        super(cause);
    }
}
