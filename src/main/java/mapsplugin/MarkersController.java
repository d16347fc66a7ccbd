/*
 * add places each marker through markerGroup and records it in two maps: native id to Dart id, and
 * Dart id to the message. The event methods turn the native id back into the Dart id through the
 * first map and send it through callbackApi. markerGroup must be set before add is called.
 */
package mapsplugin;

import convert.LatLngConverter;

import java.util.HashMap;

import markers.MarkerGroup;

import model.Marker;

// Markers on the map, by Dart id; their events go to Dart.
public final class MarkersController {
    public final ChannelHolder callbackApi;
    public MarkerGroup markerGroup;
    /**
     * Keys are the ids the map's marker delegates report.
     */
    public final HashMap<String, String> idsByNativeId = new HashMap<>();
    public final HashMap<String, MarkerMessage> markersById = new HashMap<>();

    public MarkersController(ChannelHolder callbackApi) {
        this.callbackApi = callbackApi;
    }

    public final void add(MarkerMessage message) {
        Marker marker = markerGroup.addMarker(message.position);
        // Adding the same Dart id again replaces its message, but the earlier native id stays
        // mapped to that Dart id.
        idsByNativeId.put(marker.delegate.getId(), message.markerId);
        markersById.put(message.markerId, message);
    }

    // Whether the tap is consumed (no default camera move and info window).
    public final boolean onMarkerTap(Marker marker) {
        String id = idsByNativeId.get(marker.delegate.getId());
        // A marker that was not added here is not reported and not consumed.
        if (id == null) {
            return false;
        }
        callbackApi.send("onMarkerTap", id);
        return markersById.get(id).consumeTapEvents;
    }

    public final void onMarkerEvent(String method, Marker marker) {
        String id = idsByNativeId.get(marker.delegate.getId());
        if (id == null) {
            return;
        }
        // An info window tap sends only the id; drag events also send the marker's current
        // position, converted by LatLngConverter.
        if (method.equals("onInfoWindowTap")) {
            callbackApi.send(method, id);
        } else {
            callbackApi.send(method, id, LatLngConverter.toMessage(marker.delegate.getPosition()));
        }
    }
}
