/*
 * Names the crash, thread-check, error and ANR features that can be gated.
 */
package core;

public enum Feature {
    CrashShield, ThreadCheck, CrashReport, ErrorReport, AnrReport
}
