package mapsplugin;

import java.util.List;

// A polygon, polyline, circle (first point the centre, width the radius), tile overlay (no
// points) or ground overlay (first point the position) as Dart gives it.
public final class ShapeMessage {
    public final String id;
    public final List<LatLngMessage> points;
    public final double width;

    public ShapeMessage(String id, List<LatLngMessage> points, double width) {
        this.id = id;
        this.points = points;
        this.width = width;
    }
}
