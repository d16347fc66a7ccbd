/*
 * Holds one stored error report; toString emits only timestamp and error_message, leaving fileName
 * out.
 */
package errorreports;

import org.json.JSONException;
import org.json.JSONObject;

public final class ErrorReport {
    public String fileName;
    public Long timestamp;
    public String errorMessage;

    // the form sent in error_reports
    @Override
    public String toString() {
        JSONObject json = new JSONObject();
        try {
            // org.json drops a key whose value is null, so unset fields are simply absent from the
            // output.
            json.put("timestamp", timestamp);
            json.put("error_message", errorMessage);
        } catch (JSONException ignored) {
        }
        return json.toString();
    }
}
