/*
 * save builds a report from a reason, the joined stack frames and the time in seconds, then writes
 * it by kind; a loaded report keeps its file name so that clear can delete that file.
 */
package instrument;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Arrays;

import reports.ReportStore;

// A crash-shield, crash or ANR report kept as a JSON file.
public final class InstrumentReport {
    public final String fileName;
    public final JSONObject json;

    public InstrumentReport(String fileName, JSONObject json) {
        this.fileName = fileName;
        this.json = json;
    }

    public static void save(int kind, String reason, StackTraceElement[] stack) {
        try {
            JSONObject json = new JSONObject();
            json.put("reason", reason);
            // Arrays.toString joins the frames into one bracketed, comma-separated string.
            json.put("callstack", Arrays.toString(stack));
            json.put("timestamp", System.currentTimeMillis() / 1000);
            ReportStore.write(kind, json);
        } catch (JSONException ignored) {
        }
    }

    public final boolean isValid() {
        // A report lacking callstack or timestamp counts as invalid; reason is not required.
        return json != null && json.has("callstack") && json.has("timestamp");
    }

    public final void clear() {
        ReportStore.delete(fileName);
    }

    @Override
    public String toString() {
        return String.valueOf(json);
    }
}
