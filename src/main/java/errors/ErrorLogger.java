/*
 * Serializes a throwable's text and the current time into JSON and writes it as a kind-4 report.
 */
package errors;

import org.json.JSONException;
import org.json.JSONObject;

// Keeps an error as an error report file.
public final class ErrorLogger {
    public static void log(Throwable error) {
        try {
            JSONObject json = new JSONObject();
            json.put("error_message", error.toString());
            // Whole seconds, the same unit InstrumentReport writes.
            json.put("timestamp", System.currentTimeMillis() / 1000);
            reports.ReportStore.write(4, json);
        } catch (JSONException ignored) {
        }
    }
}
