/*
 * Caches settings by app id in a concurrent map. query returns the cached entry and fetches only
 * on a miss when fetch is true. refresh always fetches for the SDK's own app id and passes the
 * result to every registered listener.
 */
package core;

import org.json.JSONObject;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import events.SettingsListener;
import sdk.GraphRequest;
import sdk.HttpMethod;
import sdk.Sdk;

// Settings per app id, fetched from GET <graph URL>/<app id>.
public final class AppSettingsStore {
    public static final AppSettingsStore INSTANCE = new AppSettingsStore();
    public static final Map<String, AppSettings> settings = new ConcurrentHashMap<>();
    /**
     * The list is copy-on-write, so listeners can be added while refresh iterates it.
     */
    public static final List<SettingsListener> listeners = new CopyOnWriteArrayList<>();

    public static AppSettings query(String appId, boolean fetch) {
        AppSettings found = settings.get(appId);
        // A cached entry is returned even when fetch is true; only a miss goes to the network.
        return found == null && fetch ? fetch(appId) : found;
    }

    public static void refresh() {
        AppSettings fetched = fetch(Sdk.getApplicationId());
        if (fetched != null) {
            for (SettingsListener listener : listeners) {
                listener.onSettingsLoaded(fetched);
            }
        }
    }

    static AppSettings fetch(String appId) {
        JSONObject json = new GraphRequest(null, appId, null, HttpMethod.GET, null).execute();
        // A null response leaves any cached entry unchanged, and the caller gets null.
        if (json == null) {
            return null;
        }
        AppSettings fetched = new AppSettings(json);
        // Overwrites any earlier entry for the id, so a refresh replaces the cached settings.
        settings.put(appId, fetched);
        return fetched;
    }
}
