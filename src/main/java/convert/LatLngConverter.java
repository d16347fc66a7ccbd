/*
 * Converts between LatLng and LatLngMessage by copying the latitude and longitude in each
 * direction.
 */
package convert;

import com.google.android.gms.maps.model.LatLng;

import mapsplugin.LatLngMessage;

public final class LatLngConverter {
    public static LatLngMessage toMessage(LatLng latLng) {
        return new LatLngMessage(latLng.latitude, latLng.longitude);
    }

    public static LatLng toLatLng(LatLngMessage message) {
        return new LatLng(message.latitude, message.longitude);
    }
}
