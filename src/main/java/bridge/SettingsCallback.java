package bridge;

import org.json.JSONObject;

// Keeps the bridge settings the server answered (kind 0).
public final class SettingsCallback implements sdk.GraphRequest.Callback {
    public static JSONObject settings;

    public SettingsCallback(int kind) {
    }

    @Override
    public void onCompleted(JSONObject response) {
        if (response != null) {
            settings = response;
        }
    }
}
