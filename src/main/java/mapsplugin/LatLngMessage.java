/*
 * Latitude and longitude pair that travels to and from Dart as a two-element list, latitude first.
 */
package mapsplugin;

import java.util.Arrays;
import java.util.List;

public final class LatLngMessage {
    public final double latitude;
    public final double longitude;

    public LatLngMessage(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public final List<Double> toList() {
        return Arrays.asList(latitude, longitude);
    }

    /**
     * Elements 0 and 1 must be Doubles, and any extra elements are ignored: [51.5, -0.1] gives
     * latitude 51.5.
     */
    public static LatLngMessage fromList(List list) {
        return new LatLngMessage((Double) list.get(0), (Double) list.get(1));
    }
}
