/*
 * Holds the remote binder that ReceiverStub.asInterface assigns and returns it from asBinder,
 * which gives null until it is set.
 */
package receiver;

import android.os.IBinder;

public final class BinderProxy implements ReceiverService {
    public IBinder binder;

    @Override
    public final IBinder asBinder() {
        return binder;
    }
}
