package sdk;

import org.json.JSONObject;

import java.util.List;

// Deletes what was sent once the server took it: an instrument report (kind 3) or error reports (4).
public final class ReportCallback implements GraphRequest.Callback {
    public final Object sent;
    public final int kind;

    public ReportCallback(Object sent, int kind) {
        this.sent = sent;
        this.kind = kind;
    }

    @Override
    public void onCompleted(JSONObject response) {
        if (response == null || response.has("error")) {
            return;
        }
        if (kind == 3) {
            ((instrument.InstrumentReport) sent).clear();
            return;
        }
        for (Object report : (List) sent) {
            reports.ReportStore.delete(((errorreports.ErrorReport) report).fileName);
        }
    }
}
