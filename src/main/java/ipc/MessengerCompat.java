package ipc;

import android.os.IBinder;

// A peer that speaks com.google.android.gms.iid.IMessengerCompat.
public final class MessengerCompat {
    public final IBinder binder;

    public MessengerCompat(IBinder binder) {
        this.binder = binder;
    }
}
