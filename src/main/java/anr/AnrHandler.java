/*
 * Loads the report files that CrashFileFilter kind 5 accepts from the report directory and sends
 * each valid one to ReportStore as an anr_report.
 */
package anr;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

import core.CrashFileFilter;
import instrument.InstrumentReport;
import reports.ReportStore;

public final class AnrHandler {
    public static final AtomicBoolean started = new AtomicBoolean();

    // sends the ANR reports left from earlier runs; each is deleted once taken
    public static void processExisting() {
        for (File file : ReportStore.getReportDir().listFiles(new CrashFileFilter(5))) {
            InstrumentReport report = loading.ReportLoader.load(file);
            // Files that load as invalid are skipped and never sent.
            if (report.isValid()) {
                ReportStore.send("anr_report", report.toString(), new sdk.ReportCallback(report, 3));
            }
        }
    }
}
