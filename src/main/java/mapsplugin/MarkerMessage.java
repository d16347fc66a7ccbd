package mapsplugin;

import java.util.ArrayList;
import java.util.List;

public final class MarkerMessage {
    public final String markerId;
    public final LatLngMessage position;
    public final boolean consumeTapEvents;

    public MarkerMessage(String markerId, LatLngMessage position, boolean consumeTapEvents) {
        this.markerId = markerId;
        this.position = position;
        this.consumeTapEvents = consumeTapEvents;
    }

    public final ArrayList<Object> toList() {
        ArrayList<Object> list = new ArrayList<>();
        list.add(markerId);
        list.add(position);
        list.add(consumeTapEvents);
        return list;
    }

    public static MarkerMessage fromList(List list) {
        return new MarkerMessage((String) list.get(0), (LatLngMessage) list.get(1), (Boolean) list.get(2));
    }
}
