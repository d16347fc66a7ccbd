/*
 * Keeps one manager per application context, with a map from each receiver to its filter.
 * Registering and unregistering edit the map under the instance lock. sendBroadcast matches
 * filters under that lock but calls the receivers outside it, on the caller's thread.
 */
package broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

// In-process broadcasts: an intent reaches every receiver registered with a matching filter.
public final class LocalBroadcastManager {
    public static LocalBroadcastManager instance;

    public final Context context;
    /**
     * Holds one filter per receiver, so registering the same receiver again replaces its earlier
     * filter.
     */
    public final HashMap<BroadcastReceiver, IntentFilter> receivers = new HashMap<>();

    public LocalBroadcastManager(Context context) {
        this.context = context;
    }

    public static synchronized LocalBroadcastManager getInstance(Context context) {
        Context app = context.getApplicationContext();
        // A new manager is made when a different application context arrives, and receivers
        // registered with the old one are dropped.
        if (instance == null || instance.context != app) {
            instance = new LocalBroadcastManager(app);
        }
        return instance;
    }

    public final synchronized void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        receivers.put(receiver, filter);
    }

    public final synchronized void unregisterReceiver(BroadcastReceiver receiver) {
        receivers.remove(receiver);
    }

    // Delivers at once, to the receivers matched before the first one runs.
    public final boolean sendBroadcast(Intent intent) {
        ArrayList<BroadcastReceiver> matched = new ArrayList<>();
        synchronized (this) {
            for (Map.Entry<BroadcastReceiver, IntentFilter> entry : receivers.entrySet()) {
                // A negative result from match means no match. Passing false skips resolving the
                // intent's type through the content resolver.
                if (entry.getValue().match(context.getContentResolver(), intent, false, "LocalBroadcastManager") >= 0) {
                    matched.add(entry.getKey());
                }
            }
        }
        // Receivers are called after the lock is released, so a receiver can register or
        // unregister without deadlock or changing the map while it is being iterated.
        for (BroadcastReceiver receiver : matched) {
            receiver.onReceive(context, intent);
        }
        // Returns true when at least one receiver matched.
        return !matched.isEmpty();
    }
}
