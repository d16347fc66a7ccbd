/*
 * Stores the given listener in a final field and declares no methods of its own.
 */
package callbacks;

import com.google.android.gms.common.api.internal.q_2;
import com.google.android.gms.common.internal.b_2;

// Carries the client's connection-failed listener.
public final class ConnectionFailedAdapter implements b_2 {
    public final q_2 listener;

    public ConnectionFailedAdapter(q_2 listener) {
        this.listener = listener;
    }
}
