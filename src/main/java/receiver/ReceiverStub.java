/*
 * Binder base for the receiver service. Its static asInterface returns the in-process
 * implementation when the binder offers one under the receiver descriptor, and otherwise wraps the
 * binder in a BinderProxy.
 */
package receiver;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public abstract class ReceiverStub extends Binder implements ReceiverService {
    public static ReceiverService asInterface(IBinder binder) {
        // The binder is dereferenced at once, so a null argument throws NullPointerException.
        final IInterface iinterface = binder.queryLocalInterface("com.facebook.ppml.receiver.IReceiverService");
        if (iinterface != null && iinterface instanceof ReceiverService) {
            return (ReceiverService) iinterface;
        }
        final BinderProxy binderProxy = new BinderProxy();
        binderProxy.binder = binder;
        return binderProxy;
    }
}
