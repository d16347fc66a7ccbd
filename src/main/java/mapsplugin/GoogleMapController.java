/*
 * Holds one map's settings, the objects Dart sends, and the controllers that manage them, and
 * passes the map's callbacks on to those controllers. The constructor builds one ChannelHolder
 * from the messenger and channel suffix and gives it to the markers, polygons, circles and
 * polylines controllers, so all their events reach Dart through that one channel. googleMap is
 * assigned outside the constructor and must be set before any method that talks to the map is
 * called. Marker click, drag and info window events come in from MarkerRegistry through a group's
 * listener fields and are handed to MarkersController.
 */
package mapsplugin;

import android.content.Context;
import android.os.Parcel;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import maps.MapDelegateHolder;
import maps.MapLoadedCallback;
import maps.MapLongPressCallback;
import maps.MapTapCallback;
import maps.PolygonTapCallback;
import maps.PolylineTapCallback;
import maps.TextureViewHolder;

import markers.MarkerGroup;
import markers.MarkerRegistry;

import messaging.Messenger;

import model.Marker;

import overlays.OverlaysController;

import polylines.PolylinesController;

// One map: its settings and objects from Dart, applied when the map is ready; its events to Dart.
public final class GoogleMapController {
    public final Context context;
    /**
     * Shared with the four controllers the constructor builds, so every event they send uses the
     * same channel.
     */
    public final ChannelHolder callbackApi;
    public TextureViewHolder mapView;
    public MapDelegateHolder googleMap;
    /**
     * Indoor and buildings start on; traffic and my-location start off until set.
     */
    public boolean indoorEnabled = true;
    public boolean trafficEnabled;
    public boolean buildingsEnabled = true;
    public boolean myLocationEnabled;
    /**
     * False until onMapLoaded sets it; nothing in this class sets it back.
     */
    public boolean loaded;
    public PendingResult pendingMapReadyResult;
    public MarkerRegistry markerRegistry;
    public MarkerGroup markerGroup;
    public final MarkersController markersController;
    public final ClusterManagersController clusterManagersController = new ClusterManagersController();
    public final ShapesController polygonsController;
    public final PolylinesController polylinesController;
    public final ShapesController circlesController;
    public final ChannelHolder tileOverlaysController = new ChannelHolder(new HashMap<>(), null);
    public final OverlaysController overlaysController = new OverlaysController();
    public List initialClusterManagers;
    public List initialMarkers;
    public List initialPolygons;
    public List initialPolylines;
    public List initialCircles;
    public List initialTileOverlays;
    public List initialOverlays;
    public ArrayList initialPadding;
    public String initialMapStyle;

    public GoogleMapController(Context context, Messenger messenger, String channelSuffix) {
        this.context = context;
        callbackApi = new ChannelHolder(messenger, channelSuffix);
        mapView = new TextureViewHolder(context);
        markersController = new MarkersController(callbackApi);
        // Polygons and circles use the same ShapesController class; the kind 0 or 1 passed here
        // decides which shape each add creates.
        polygonsController = new ShapesController(0, callbackApi);
        circlesController = new ShapesController(1, callbackApi);
        polylinesController = new PolylinesController(callbackApi);
    }

    /**
     * Searches depth-first in child order and checks each child before descending into it. For
     * children [FrameLayout holding TextureView A, TextureView B], it returns A because the
     * FrameLayout is searched before B is reached. It returns null when the tree holds no
     * TextureView.
     */
    public static TextureView findTextureView(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextureView) {
                return (TextureView) child;
            }
            if (child instanceof ViewGroup) {
                TextureView found = findTextureView((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Each callback wraps the given listener rather than this object, so events reach whichever
     * controller is passed. googleMap must already be set.
     */
    public final void setGoogleMapListener(GoogleMapController listener) {
        googleMap.setListener(28, new MapTapCallback(listener));
        googleMap.setListener(29, new MapLongPressCallback(listener));
        googleMap.setListener(42, new MapLoadedCallback(listener));
        googleMap.setListener(85, new PolygonTapCallback(listener));
        googleMap.setListener(87, new PolylineTapCallback(listener));
    }

    public final void setClusterListener(GoogleMapController listener) {
        clusterManagersController.clusterListener = listener;
    }

    public final void updateMyLocationSettings() {
        // Pushes the field's current value, so set myLocationEnabled first; changing the field
        // alone does not reach the map.
        googleMap.setFlag(22, myLocationEnabled);
    }

    // Dart gives logical pixels in the order top, left, bottom, right.
    public final void setPadding(float top, float left, float bottom, float right) {
        // Logical pixels are multiplied by density and truncated by the int cast: with density
        // 2.75, a top of 10 gives 27 rather than 27.5.
        float density = context.getResources().getDisplayMetrics().density;
        Parcel request = googleMap.delegate.zza();
        // Written left, top, right, bottom, which differs from the parameter order.
        request.writeInt((int) (left * density));
        request.writeInt((int) (top * density));
        request.writeInt((int) (right * density));
        request.writeInt((int) (bottom * density));
        googleMap.run(39, request);
    }

    public final void applyMapStyle(String style) {
        Parcel request = googleMap.delegate.zza();
        request.writeString(style);
        googleMap.run(91, request);
    }

    public final void onMapLoaded() {
        loaded = true;
    }

    public final boolean onMarkerClick(Marker marker) {
        return markersController.onMarkerTap(marker);
    }

    /**
     * event is the name MarkerRegistry chose for the drag phase, and it is sent to Dart as the
     * method name.
     */
    public final void onMarkerDrag(String event, Marker marker) {
        markersController.onMarkerEvent(event, marker);
    }

    public final void onInfoWindowClick(Marker marker) {
        // Uses the fixed name that MarkersController sends with the id only and no position.
        markersController.onMarkerEvent("onInfoWindowTap", marker);
    }
}
