/*
 * A marker as Dart describes it: its Dart id, its position, and whether a tap on it is consumed.
 */
package mapsplugin;

public final class MarkerMessage {
    public final String markerId;
    public final LatLngMessage position;
    public final boolean consumeTapEvents;

    public MarkerMessage(String markerId, LatLngMessage position, boolean consumeTapEvents) {
        this.markerId = markerId;
        this.position = position;
        this.consumeTapEvents = consumeTapEvents;
    }
}
