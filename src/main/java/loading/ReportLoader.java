/*
 * Builds an InstrumentReport named by the file's name, with JSON that ReportStore reads under that
 * same name.
 */
package loading;

import java.io.File;

import instrument.InstrumentReport;
import reports.ReportStore;

public final class ReportLoader {
    public static InstrumentReport load(File file) {
        return new InstrumentReport(file.getName(), ReportStore.readJson(file.getName()));
    }
}
