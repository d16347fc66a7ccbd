/*
 * Keeps JSON reports as files in an instrument folder under the app cache and posts them to the
 * server. write creates a new file on each call, and readJson and delete find files by name. send
 * posts one key and value without waiting for the reply.
 */
package reports;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

import core.CrashFileFilter;
import requests.RequestFactory;
import sdk.GraphRequest;
import sdk.GraphRequestBatch;
import sdk.GraphRequestBatchTask;
import sdk.Sdk;

// Report files in <cache dir>/instrument, and sending them to <app id>/instruments.
public final class ReportStore {
    public static File getReportDir() {
        // mkdirs runs on every call, so a removed folder is created again. Sdk.context must
        // already be set.
        File dir = new File(Sdk.context.getCacheDir(), "instrument");
        dir.mkdirs();
        return dir;
    }

    public static JSONObject readJson(String name) {
        try {
            return new JSONObject(new String(Files.readAllBytes(new File(getReportDir(), name).toPath()), StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            // A missing, unreadable or non-JSON file gives null rather than an exception.
            return null;
        }
    }

    public static void write(int kind, JSONObject json) {
        // The name is the kind's prefix, then System.nanoTime(), then .json. Write failures are
        // dropped silently.
        File file = new File(getReportDir(), CrashFileFilter.prefix(kind) + System.nanoTime() + ".json");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(json.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException ignored) {
        }
    }

    public static void delete(String name) {
        new File(getReportDir(), name).delete();
    }

    public static void send(String key, Object value, GraphRequest.Callback callback) {
        JSONObject body = new JSONObject();
        try {
            // If put throws, the body is sent empty.
            body.put(key, value);
        } catch (JSONException ignored) {
        }
        ArrayList<GraphRequest> list = new ArrayList<>();
        // The post runs later on the SDK executor, so send returns before the callback fires.
        list.add(RequestFactory.newPostRequest(null, Sdk.getApplicationId() + "/instruments", body, callback));
        new GraphRequestBatchTask(new GraphRequestBatch(list)).executeOnExecutor(Sdk.getExecutor());
    }
}
