/*
 * Pairs the handler for source events with the listener that LoadEventTask casts to
 * SourceEventListener or DrmEventListener, depending on the event kind.
 */
package playback;

import handlers.SystemHandlerWrapper;

public final class MediaSourceList {
    public final SystemHandlerWrapper eventHandler;
    // A SourceEventListener and DrmEventListener both.
    public final Object eventListener;

    public MediaSourceList(SystemHandlerWrapper eventHandler, Object eventListener) {
        this.eventHandler = eventHandler;
        this.eventListener = eventListener;
    }
}
