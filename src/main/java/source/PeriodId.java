/*
 * Identifies a period by uid and window sequence number. copyWithPeriodUid builds a new id with
 * the given uid and the same sequence number.
 */
package source;

public final class PeriodId {
    public final Object periodUid;
    public final long windowSequenceNumber;

    public PeriodId(Object periodUid, long windowSequenceNumber) {
        this.periodUid = periodUid;
        this.windowSequenceNumber = windowSequenceNumber;
    }

    public final PeriodId copyWithPeriodUid(Object newPeriodUid) {
        return new PeriodId(newPeriodUid, windowSequenceNumber);
    }
}
