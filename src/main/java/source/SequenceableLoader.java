/*
 * A loader that is polled for positions in microseconds and told when to load more.
 */
package source;

public interface SequenceableLoader {
    long getNextLoadPositionUs();

    long getBufferedPositionUs();

    boolean continueLoading(long positionUs);

    void reevaluateBuffer(long positionUs);

    boolean isLoading();
}
