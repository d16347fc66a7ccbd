/*
 * A binder interface type that adds no methods beyond IInterface.
 */
package receiver;

import android.os.IInterface;

public interface ReceiverService extends IInterface {
}
