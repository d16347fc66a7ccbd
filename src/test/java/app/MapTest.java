/*
 * Checks GoogleMapController's binder callbacks against a fake map delegate speaking the Google
 * Play services map interfaces. Fake records each transaction code and argument and answers add
 * calls with new per-object fakes. The setup step gives the controller initial markers, shapes,
 * overlays, padding and style, then delivers map ready through MapController, so each test starts
 * with the listeners registered. Tests invoke those recorded listener binders through call and
 * inspect either the messages the controller sends on its messenger, decoded with the shared
 * codec, or the values posted to a Result.
 */
package app;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.TextureView;

import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.model.LatLng;

import dart.BinaryReply;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import maps.BitmapCallback;
import maps.MapController;
import maps.Result;
import maps.internal.MapsInitializerProxy;

import mapsplugin.CodecHolder;
import mapsplugin.GoogleMapController;
import mapsplugin.LatLngMessage;
import mapsplugin.MarkerMessage;
import mapsplugin.PendingResult;
import mapsplugin.ShapeMessage;
import mapsplugin.TextureInvalidator;

import messaging.BinaryMessageHandler;
import messaging.Messenger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import wrapper.WrappedObject;

@RunWith(RobolectricTestRunner.class)
public class MapTest {
    /**
     * Descriptor prefix shared by every map binder interface here.
     */
    static final String MAPS = "com.google.android.gms.maps.internal.";
    /**
     * Codes whose argument is a listener binder; the fake keeps the binder so tests can call it
     * later.
     */
    static final List<Integer> LISTENERS = Arrays.asList(28, 29, 30, 31, 32, 33, 42, 85, 86, 87);
    /**
     * Codes answered with a fresh object fake.
     */
    static final List<Integer> ADDS = Arrays.asList(9, 10, 11, 12, 13, 35);

    // Google Play services: the map delegate (id null) or a map object's delegate answering its id.
    static class Fake extends Binder {
        /**
         * Null for the map delegate; otherwise the id a map object answers.
         */
        final String id;
        final List<Integer> codes = new ArrayList<>();
        /**
         * Argument of the latest transaction for each code.
         */
        final Map<Integer, Object> got = new HashMap<>();
        /**
         * Object fakes handed out, in add order.
         */
        final List<Fake> made = new ArrayList<>();

        Fake(String id) {
            this.id = id;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            codes.add(code);
            // Every reply starts with a no-exception header, which the caller's readException
            // consumes.
            reply.writeNoException();
            // Object fake: code 2 asks for its id; every other code gets a presence flag 1 and the
            // LatLng (3, 4).
            if (id != null) {
                if (code == 2) {
                    reply.writeString(id);
                } else {
                    reply.writeInt(1);
                    reply.writeDouble(3);
                    reply.writeDouble(4);
                }
                return true;
            }
            // Throws if the caller used a different descriptor.
            data.enforceInterface(MAPS + "IGoogleMapDelegate");
            // Code 91 carries a string, 39 four ints joined by commas, every other non-listener
            // code one int.
            got.put(code, LISTENERS.contains(code) ? data.readStrongBinder() : code == 91 ? data.readString()
                    : code == 39 ? data.readInt() + "," + data.readInt() + "," + data.readInt() + "," + data.readInt()
                    : (Object) data.readInt());
            if (code == 20) {
                reply.writeInt(1);
            } else if (ADDS.contains(code)) {
                // The name follows made's size, so the nth add returns n plus its index: n0, n1,
                // and so on.
                Fake object = new Fake("n" + made.size());
                made.add(object);
                reply.writeStrongBinder(object);
            }
            return true;
        }
    }

    final List<Object[]> sent = new ArrayList<>();
    final List<Object> results = new ArrayList<>();
    final Result result = new Result() {
        public void success(Object value) {
            // A null success is recorded as done, so it shows up in results.
            results.add(value == null ? "done" : value);
        }

        public void error(Throwable error) {
            results.add(error);
        }
    };
    final Fake map = new Fake(null);
    final TextureView texture = new TextureView(RuntimeEnvironment.getApplication());
    GoogleMapController c;

    @Before
    public void mapReady() throws Exception {
        c = new GoogleMapController(RuntimeEnvironment.getApplication(), new Messenger() {
            public void send(String channel, ByteBuffer message, BinaryReply reply) {
                // Messages are decoded back to their argument lists so tests can compare channel
                // and arguments.
                sent.add(new Object[] {channel, CodecHolder.codec.decodeMessage(message)});
            }

            public void setMessageHandler(String channel, BinaryMessageHandler handler) {
            }
        }, ".7");
        // The texture view must be inside mapView for map ready to set a listener on it.
        c.mapView.addView(texture);
        // Receives the outcome of map ready; cleared afterwards.
        c.pendingMapReadyResult = new PendingResult(result);
        List<LatLngMessage> points = Arrays.asList(new LatLngMessage(1, 2), new LatLngMessage(5, 6));
        c.initialClusterManagers = Arrays.asList("c1");
        c.initialMarkers = Arrays.asList(new MarkerMessage("m1", new LatLngMessage(1, 2), true));
        c.initialPolygons = Arrays.asList(new ShapeMessage("p1", points, 0));
        c.initialPolylines = Arrays.asList(new ShapeMessage("l1", points, 2));
        c.initialCircles = Arrays.asList(new ShapeMessage("ci1", points.subList(0, 1), 9));
        c.initialTileOverlays = Arrays.asList(new ShapeMessage("t1", new ArrayList<>(), 0));
        c.initialOverlays = Arrays.asList(new ShapeMessage("g1", points.subList(0, 1), 1));
        // Padding in the order 1, 2, 3, 4; map11 sees it sent as 2,1,4,3.
        c.initialPadding = new ArrayList<>(Arrays.asList(1f, 2f, 3f, 4f));
        c.initialMapStyle = "[]";
        // Map ready arrives through the callback stub with the fake as map delegate; this triggers
        // every call listed in map11.
        call(new MapController(c), "IOnMapReadyCallback", 1, map);
    }

    /**
     * One binder call: the descriptor, then either the binder or a presence flag 1 and the
     * parcelable; null sends only the descriptor, and readException rethrows any error the callee
     * wrote.
     */
    static Parcel call(IBinder stub, String iface, int code, Object arg) throws Exception {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        data.writeInterfaceToken(MAPS + iface);
        if (arg instanceof IBinder) {
            data.writeStrongBinder((IBinder) arg);
        } else if (arg != null) {
            data.writeInt(1);
            ((Parcelable) arg).writeToParcel(data, 0);
        }
        assertTrue(stub.transact(code, data, reply, 0));
        reply.readException();
        return reply;
    }

    Parcel on(int listener, String iface, int code, Object arg) throws Exception {
        // Calls the listener the controller registered under the given code.
        return call((IBinder) map.got.get(listener), iface, code, arg);
    }

    List sent(int index, String method) {
        // The channel name must be the callback API method followed by the suffix .7.
        assertEquals("dev.flutter.pigeon.google_maps_flutter_android.MapsCallbackApi." + method + ".7", sent.get(index)[0]);
        return (List) sent.get(index)[1];
    }

    static void assertAt(double lat, double lng, Object message) {
        assertEquals(lat, ((LatLngMessage) message).latitude, 0);
        assertEquals(lng, ((LatLngMessage) message).longitude, 0);
    }

    @Test
    public void map1TapSendsOnTap() throws Exception {
        // The tap position must reach Dart unchanged.
        on(28, "IOnMapClickListener", 1, new LatLng(1.5, -2.5));
        assertAt(1.5, -2.5, sent(0, "onTap").get(0));
    }

    @Test
    public void map2LongPressSendsOnLongPress() throws Exception {
        on(29, "IOnMapLongClickListener", 1, new LatLng(7, 8));
        assertAt(7, 8, sent(0, "onLongPress").get(0));
    }

    @Test
    public void map3MarkerClickSendsDartIdAndConsumes() throws Exception {
        // A reply of 1 consumes the click; fake n0 resolves to the Dart id m1.
        assertEquals(1, on(30, "IOnMarkerClickListener", 1, map.made.get(0)).readInt());
        assertEquals(Arrays.asList("m1"), sent(0, "onMarkerTap"));
    }

    @Test
    public void map4MarkerDragEvents() throws Exception {
        String[] events = {"onMarkerDragStart", "onMarkerDrag", "onMarkerDragEnd"};
        // Codes 1 to 3 are start, drag and end; each sends m1 with the position (3, 4) the fake
        // answers.
        for (int code = 1; code <= 3; code++) {
            on(31, "IOnMarkerDragListener", code, map.made.get(0));
            List args = sent(code - 1, events[code - 1]);
            assertEquals("m1", args.get(0));
            assertAt(3, 4, args.get(1));
        }
    }

    @Test
    public void map5InfoWindowClickAndClose() throws Exception {
        on(32, "IOnInfoWindowClickListener", 1, map.made.get(0));
        // Closing the info window sends nothing, so only the tap message is expected.
        on(86, "IOnInfoWindowCloseListener", 1, map.made.get(0));
        assertEquals(Arrays.asList("m1"), sent(0, "onInfoWindowTap"));
        assertEquals(1, sent.size());
    }

    @Test
    public void map6MapLoaded() throws Exception {
        on(42, "IOnMapLoadedCallback", 1, null);
        // The loaded callback sets the controller's loaded flag.
        assertTrue(c.loaded);
    }

    @Test
    public void map7SnapshotAnswersPng() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        BitmapCallback callback = new BitmapCallback(new PendingResult(result));
        call(callback, "ISnapshotReadyCallback", 1, bitmap);
        call(callback, "ISnapshotReadyCallback", 2, new WrappedObject(bitmap));
        // Drops the done left by map ready.
        results.remove(0);
        assertEquals(2, results.size());
        for (Object png : results) {
            // Bytes 1 to 3 of a PNG file spell PNG, so both the plain and the wrapped bitmap come
            // back as PNG data.
            assertEquals("PNG", new String((byte[]) png, 1, 3));
        }
    }

    @Test
    public void map8InfoWindowAdapterAnswersDefault() throws Exception {
        for (int code = 1; code <= 2; code++) {
            Parcel reply = on(33, "IInfoWindowAdapter", code, map.made.get(0));
            // Both adapter calls answer a wrapper around null.
            assertNull(WrappedObject.unwrap(WrappedObject.asInterface(reply.readStrongBinder())));
        }
    }

    @Test
    public void map9PolygonTapSendsDartId() throws Exception {
        on(85, "IOnPolygonClickListener", 1, map.made.get(1));
        assertEquals(Arrays.asList("p1"), sent(0, "onPolygonTap"));
    }

    @Test
    public void map9UnknownPolygonSendsNothing() throws Exception {
        // Fake zz was never added, so no Dart id is found and nothing is sent.
        on(85, "IOnPolygonClickListener", 1, new Fake("zz"));
        assertTrue(sent.isEmpty());
    }

    @Test
    public void map10PolylineTapSendsDartId() throws Exception {
        on(87, "IOnPolylineClickListener", 1, map.made.get(2));
        assertEquals(Arrays.asList("l1"), sent(0, "onPolylineTap"));
    }

    @Test
    public void map11MapReadyAppliesEverything() {
        // Exact transaction order at map ready; the six add codes make n0 to n5, with the marker,
        // polygon and polyline as n0 to n2, the tile overlay n4 and the overlay n5.
        assertEquals(Arrays.asList(20, 18, 41, 28, 29, 42, 85, 87, 30, 31, 32, 86, 33, 22, 11, 10, 9, 35, 13, 12, 39, 91), map.codes);
        assertEquals(1, map.got.get(20));
        assertEquals(1, map.got.get(41));
        assertEquals(2, map.got.get(10));
        // Padding 1, 2, 3, 4 arrives reordered as 2, 1, 4, 3.
        assertEquals("2,1,4,3", map.got.get(39));
        assertEquals("[]", map.got.get(91));
        // Map ready completes the pending result once, with null.
        assertEquals(Arrays.asList("done"), results);
        assertNull(c.pendingMapReadyResult);
        assertTrue(texture.getSurfaceTextureListener() instanceof TextureInvalidator);
        assertTrue(c.clusterManagersController.groupsById.containsKey("c1"));
        assertEquals("m1", c.markersController.idsByNativeId.get("n0"));
        assertEquals("p1", c.polygonsController.idsByNativeId.get("n1"));
        assertEquals("l1", c.polylinesController.idsByNativeId.get("n2"));
        assertSame(map.made.get(4), ((Map) c.tileOverlaysController.first).get("t1"));
        assertSame(map.made.get(5), c.overlaysController.overlaysById.get("g1"));
    }

    @Test
    public void map12CreatorProxies() {
        Binder view = new Binder();
        Binder factory = new Binder();
        List<Integer> codes = new ArrayList<>();
        MapsInitializerProxy creator = new MapsInitializerProxy(new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                codes.add(code);
                reply.writeNoException();
                reply.writeStrongBinder(code == 3 ? view : factory);
                return true;
            }
        }, MAPS + "ICreator");
        // newMapView must use code 3 and getCameraUpdateFactory code 4, each returning the binder
        // the creator answered.
        assertSame(view, creator.newMapView(new WrappedObject(c.context), new GoogleMapOptions()).asBinder());
        assertSame(factory, creator.getCameraUpdateFactory().asBinder());
        assertEquals(Arrays.asList(3, 4), codes);
    }
}
