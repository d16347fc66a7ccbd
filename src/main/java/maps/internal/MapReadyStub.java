/*
 * Handles code 1. It turns the incoming binder into a GoogleMapProxy, stores it on the
 * GoogleMapController inside a MapDelegateHolder, and configures the map from settings the
 * controller kept in the meantime. The steps run in order: push the indoor, traffic and buildings
 * flags; install a TextureView invalidator if a TextureView exists; complete any pending result;
 * build the marker registry and group; hand the map to each sub-controller; attach listeners; add
 * the initial items; apply padding and style.
 */
package maps.internal;

import maps.MapController;
import maps.MapDelegateHolder;
import maps.TextureViewHolder;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;
import android.view.TextureView;

import androidx.datastore.preferences.protobuf.k0_2;

import com.google.android.gms.internal.maps.zza;
import com.google.android.gms.internal.maps.zzb;
import com.google.android.gms.internal.maps.zzc;

import java.util.ArrayList;
import java.util.List;

import mapsplugin.ChannelHolder;
import mapsplugin.ClusterManagersController;
import mapsplugin.GoogleMapController;
import mapsplugin.MarkerMessage;
import mapsplugin.MarkersController;
import mapsplugin.PendingResult;
import mapsplugin.ShapesController;
import mapsplugin.TextureInvalidator;

import markers.MarkerGroup;
import markers.MarkerRegistry;

import overlays.OverlaysController;

import polylines.PolylinesController;

public abstract class MapReadyStub extends zzb {
    public MapReadyStub(final String descriptor) {
        super(descriptor);
    }

    @Override
    public final boolean zza(final int code, final Parcel data, final Parcel reply, final int flags) {
        if (code != 1) {
            return false;
        }
        final IBinder strongBinder = data.readStrongBinder();
        GoogleMapProxy googleMapProxy;
        // A null binder gives a null proxy, which is still wrapped and stored below.
        if (strongBinder == null) {
            googleMapProxy = null;
        } else {
            // An in-process GoogleMapProxy is reused as is; any other binder gets a new proxy
            // under the same descriptor.
            final IInterface queryLocalInterface = strongBinder.queryLocalInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
            if (queryLocalInterface instanceof GoogleMapProxy) {
                googleMapProxy = (GoogleMapProxy) queryLocalInterface;
            } else {
                googleMapProxy = new GoogleMapProxy(strongBinder, "com.google.android.gms.maps.internal.IGoogleMapDelegate");
            }
        }
        zzc.zzc(data);
        final MapController mapController = (MapController) this;
        final MapDelegateHolder mapDelegateHolder = new MapDelegateHolder(googleMapProxy);
        final GoogleMapController controller = mapController.listener;
        // The holder goes onto the controller before any setting is pushed, because later steps
        // read controller.googleMap rather than the local variable.
        controller.googleMap = mapDelegateHolder;
        final boolean indoorEnabled = controller.indoorEnabled;
        try {
            final zza delegate = mapDelegateHolder.delegate;
            final Parcel request = delegate.zza();
            // The indoor flag travels as an int, 1 for true and 0 for false, in transaction 20;
            // the result parcel is passed to zzf and then recycled.
            request.writeInt(indoorEnabled ? 1 : 0);
            final Parcel result = delegate.zzJ(20, request);
            zzc.zzf(result);
            result.recycle();
        } catch (RemoteException ex) {
            // A failed remote call surfaces as an unchecked k0_2 that wraps the RemoteException
            // and aborts the rest of the setup.
            throw new k0_2(ex);
        }
        controller.googleMap.setTrafficEnabled(controller.trafficEnabled);
        final MapDelegateHolder googleMap = controller.googleMap;
        final boolean buildingsEnabled = controller.buildingsEnabled;
        try {
            final zza delegate = googleMap.delegate;
            final Parcel request = delegate.zza();
            request.writeInt(buildingsEnabled ? 1 : 0);
            // The buildings flag uses the same 1/0 encoding but is sent through zzc with
            // transaction 41, and no result parcel is read.
            delegate.zzc(41, request);
        } catch (RemoteException ex) {
            throw new k0_2(ex);
        }
        final TextureViewHolder mapView = controller.mapView;
        // Nothing is replaced when there is no map view or no TextureView; otherwise the existing
        // surface listener is handed to the TextureInvalidator that takes its place.
        if (mapView != null) {
            final TextureView textureView = GoogleMapController.findTextureView(mapView);
            if (textureView == null) {
                Log.i("GoogleMapController", "No TextureView found. Likely using the LEGACY renderer.");
            } else {
                Log.i("GoogleMapController", "Installing custom TextureView driven invalidator.");
                final TextureView.SurfaceTextureListener surfaceTextureListener = textureView.getSurfaceTextureListener();
                textureView.setSurfaceTextureListener(new TextureInvalidator(surfaceTextureListener, controller.mapView));
            }
        }
        final PendingResult pendingResult = controller.pendingMapReadyResult;
        // A waiting result is completed once and then set to null, so a later pass through here
        // finds null and skips it.
        if (pendingResult != null) {
            pendingResult.succeed();
            controller.pendingMapReadyResult = null;
        }
        controller.setGoogleMapListener(controller);
        // The registry is built around the new holder and the group around the registry; both are
        // then shared with the markers and cluster controllers.
        final MarkerRegistry markerRegistry = controller.markerRegistry = new MarkerRegistry(mapDelegateHolder);
        controller.markerGroup = new MarkerGroup(markerRegistry);
        controller.updateMyLocationSettings();
        final MarkerGroup markerGroup = controller.markerGroup;
        final MarkersController markers = controller.markersController;
        markers.markerGroup = markerGroup;
        final MarkerRegistry registry = controller.markerRegistry;
        final ClusterManagersController clusterManagers = controller.clusterManagersController;
        clusterManagers.markerRegistry = registry;
        clusterManagers.googleMap = mapDelegateHolder;
        final ShapesController polygons = controller.polygonsController;
        switch (polygons.kind) {
            case 0:
                polygons.googleMap = mapDelegateHolder;
                break;
            default:
                polygons.googleMap = mapDelegateHolder;
                break;
        }
        final PolylinesController polylines = controller.polylinesController;
        polylines.googleMap = mapDelegateHolder;
        final ShapesController circles = controller.circlesController;
        switch (circles.kind) {
            case 0:
                circles.googleMap = mapDelegateHolder;
                break;
            default:
                circles.googleMap = mapDelegateHolder;
                break;
        }
        // Tile overlays keep the map in the second slot of a ChannelHolder rather than in a
        // googleMap field.
        final ChannelHolder tileOverlays = controller.tileOverlaysController;
        tileOverlays.second = mapDelegateHolder;
        final OverlaysController overlays = controller.overlaysController;
        overlays.googleMap = mapDelegateHolder;
        // Marker click, drag and info-window listeners are attached only while the controller
        // still holds a map.
        if (controller.googleMap == null) {
            Log.v("GoogleMapController", "Controller was disposed before GoogleMap was ready.");
        } else {
            markerGroup.markerClickListener = controller;
            markerGroup.markerDragListener = controller;
            markerGroup.infoWindowClickListener = controller;
        }
        // setClusterListener runs in every case, but the cluster controller's listener is set only
        // under the same map check.
        controller.setClusterListener(controller);
        if (controller.googleMap == null) {
            Log.v("GoogleMapController", "Controller was disposed before GoogleMap was ready.");
        } else {
            clusterManagers.clusterListener = controller;
        }
        // Initial collections are added only after every sub-controller has its map. Null lists
        // are skipped, and markers are added one at a time rather than in bulk.
        final List initialClusterManagers = controller.initialClusterManagers;
        if (initialClusterManagers != null) {
            clusterManagers.addAll(initialClusterManagers);
        }
        final List initialMarkers = controller.initialMarkers;
        if (initialMarkers != null) {
            for (MarkerMessage marker : (List<MarkerMessage>) initialMarkers) {
                markers.add(marker);
            }
        }
        final List initialPolygons = controller.initialPolygons;
        if (initialPolygons != null) {
            polygons.addPolygons(initialPolygons);
        }
        final List initialPolylines = controller.initialPolylines;
        if (initialPolylines != null) {
            polylines.addAll(initialPolylines);
        }
        final List initialCircles = controller.initialCircles;
        if (initialCircles != null) {
            circles.addCircles(initialCircles);
        }
        final List initialTileOverlays = controller.initialTileOverlays;
        if (initialTileOverlays != null) {
            tileOverlays.addAll(initialTileOverlays);
        }
        final List initialOverlays = controller.initialOverlays;
        if (initialOverlays != null) {
            overlays.addAll(initialOverlays);
        }
        final ArrayList initialPadding = controller.initialPadding;
        // Padding applies only when exactly four values were stored, and each must be a Float;
        // they pass in list order, so [10f, 20f, 30f, 40f] calls setPadding(10f, 20f, 30f, 40f),
        // while three values are ignored.
        if (initialPadding != null && initialPadding.size() == 4) {
            controller.setPadding((Float) controller.initialPadding.get(0), (Float) controller.initialPadding.get(1),
                    (Float) controller.initialPadding.get(2), (Float) controller.initialPadding.get(3));
        }
        final String initialMapStyle = controller.initialMapStyle;
        if (initialMapStyle != null) {
            controller.applyMapStyle(initialMapStyle);
            // The style is cleared after use, unlike the initial lists, which stay on the
            // controller.
            controller.initialMapStyle = null;
        }
        reply.writeNoException();
        return true;
    }
}
