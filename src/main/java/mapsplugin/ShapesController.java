/*
 * addAll hands each ShapeMessage's points and width to googleMap.add, using an add code chosen by
 * kind, and then records the returned binder in the way that kind needs. googleMap must be
 * assigned before shapes are added. Polygons and other kinds map the native id to the Dart id and
 * store an empty handle. Circles store a CircleProxy over the binder.
 */
package mapsplugin;

import android.os.IBinder;

import com.google.android.gms.internal.maps.zzaf;
import com.google.android.gms.internal.maps.zzai;

import java.util.HashMap;
import java.util.List;

import maps.MapDelegateHolder;
import maps.internal.CircleProxy;

// Polygons (kind 0), circles (1) or polylines (2) on the map, by Dart id.
public class ShapesController {
    /**
     * Fixed at construction. Any value other than 0 or 1 takes the third add code and the default
     * branch.
     */
    public final int kind;
    public final ChannelHolder callbackApi;
    public MapDelegateHolder googleMap;
    public final HashMap<String, String> idsByNativeId = new HashMap<>();
    /**
     * A repeated Dart id replaces the earlier handle.
     */
    public final HashMap<String, Object> handlesById = new HashMap<>();

    public ShapesController(int kind, ChannelHolder callbackApi) {
        this.kind = kind;
        this.callbackApi = callbackApi;
    }

    /**
     * Same as addAll; the controller's kind, not this method's name, decides what is created.
     */
    public final void addPolygons(List list) {
        addAll(list);
    }

    public final void addCircles(List list) {
        addAll(list);
    }

    public final void addAll(List list) {
        // Every element must be a ShapeMessage, or the cast throws ClassCastException.
        for (ShapeMessage shape : (List<ShapeMessage>) list) {
            IBinder binder = googleMap.add(kind == 0 ? 10 : kind == 1 ? 35 : 9, shape.points, shape.width);
            switch (kind) {
                case 0:
                    idsByNativeId.put(zzaf.zzb(binder).getId(), shape.id);
                    handlesById.put(shape.id, new PolygonHandle());
                    break;
                case 1:
                    // Circles get no entry in idsByNativeId, so a circle's native id cannot be
                    // turned back into its Dart id.
                    handlesById.put(shape.id, new CircleProxy(binder, "com.google.android.gms.maps.model.internal.ICircleDelegate"));
                    break;
                default:
                    idsByNativeId.put(zzai.zzb(binder).getId(), shape.id);
                    handlesById.put(shape.id, new PolylineHandle());
            }
        }
    }
}
