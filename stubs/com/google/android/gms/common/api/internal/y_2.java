// Stand-in for the Flutter engine's per-key-event callback state: one event, its responders' answers.
package com.google.android.gms.common.api.internal;

public final class y_2 {
    // Responders that have not answered yet.
    public int a;
    // Whether any responder handled the event.
    public boolean b;
    public final Object c;
    public final Object d;

    public y_2(Object helper, Object event, int responderCount) {
        this.d = helper;
        this.c = event;
        this.a = responderCount;
    }
}
