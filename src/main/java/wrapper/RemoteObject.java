package wrapper;

import android.os.IInterface;

// An object wrapper as it comes over a binder.
public interface RemoteObject extends IInterface {
}
