package wrapper;

import android.os.Binder;
import android.os.IBinder;

// Wraps any object in a binder so it can be passed through a parcel in this process.
public final class WrappedObject extends Binder implements RemoteObject {
    public static final String DESCRIPTOR = "com.google.android.gms.dynamic.IObjectWrapper";
    public final Object object;

    public WrappedObject(Object object) {
        this.object = object;
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    public static RemoteObject asInterface(IBinder binder) {
        return binder == null ? null : (RemoteObject) binder.queryLocalInterface(DESCRIPTOR);
    }

    public static Object unwrap(RemoteObject remote) {
        return ((WrappedObject) remote).object;
    }
}
