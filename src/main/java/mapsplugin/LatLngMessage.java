package mapsplugin;

import java.util.ArrayList;
import java.util.List;

public final class LatLngMessage {
    public final double latitude;
    public final double longitude;

    public LatLngMessage(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public final ArrayList<Object> toList() {
        ArrayList<Object> list = new ArrayList<>();
        list.add(latitude);
        list.add(longitude);
        return list;
    }

    public static LatLngMessage fromList(List list) {
        return new LatLngMessage((Double) list.get(0), (Double) list.get(1));
    }
}
