package ipc;

import android.os.IBinder;

// The binder of a peer that speaks com.google.android.gms.iid.IMessengerCompat.
public final class MessengerCompat {
    public final IBinder binder;

    public MessengerCompat(IBinder binder) {
        this.binder = binder;
    }
}
