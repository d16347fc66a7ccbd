package core;

import java.io.File;
import java.io.FilenameFilter;

// Report file names by kind: 3 crash shield, 4 error report, 5 ANR report.
public final class CrashFileFilter implements FilenameFilter {
    public final int kind;

    public CrashFileFilter(int kind) {
        this.kind = kind;
    }

    public static String prefix(int kind) {
        return kind == 3 ? "crash_shield_" : kind == 4 ? "error_report_" : "anr_report_";
    }

    @Override
    public boolean accept(File dir, String name) {
        return name.matches("^" + prefix(kind) + "[0-9]+\\.json$");
    }
}
