/*
 * Sends one HTTP request and parses the JSON reply on the calling thread. execute builds the URL
 * from Sdk.graphUrl and path, writes the body when there is one, then passes the result to the
 * callback and returns it.
 */
package sdk;

import android.util.Log;

import org.json.JSONObject;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

// One HTTP call to <graph URL>/<path>; the parsed JSON answer (null on failure) goes to the callback.
public final class GraphRequest {
    public static final String TAG = "GraphRequest";
    public final String path;
    public final JSONObject body;
    public final HttpMethod method;
    public final Callback callback;

    public interface Callback {
        void onCompleted(JSONObject response);
    }

    public GraphRequest(String accessToken, String path, JSONObject body, HttpMethod method, Callback callback) {
        this.path = path;
        this.body = body;
        this.method = method;
        this.callback = callback;
    }

    public final JSONObject execute() {
        JSONObject answer = null;
        try {
            // A slash is inserted only when path lacks one, so "a/b" and "/a/b" give the same URL.
            HttpURLConnection connection = (HttpURLConnection) new URL(Sdk.graphUrl + (path.startsWith("/") ? "" : "/") + path).openConnection();
            connection.setRequestMethod(method.name());
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            // getInputStream throws for HTTP error statuses, so a server error lands in the catch
            // and leaves answer null.
            try (InputStream in = connection.getInputStream()) {
                answer = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            Log.w(TAG, "request to " + path + " failed", e);
        }
        // The callback runs on every path, with null after any failure, before the answer is
        // returned.
        if (callback != null) {
            callback.onCompleted(answer);
        }
        return answer;
    }
}
