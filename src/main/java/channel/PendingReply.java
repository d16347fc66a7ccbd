/*
 * Holds a MethodResult to be answered later.
 */
package channel;

import messaging.MethodResult;

public final class PendingReply {
    public final MethodResult result;

    public PendingReply(MethodResult result) {
        this.result = result;
    }
}
