package maps;

import maps.internal.MapDestroyStub;

import mapsplugin.GoogleMapController;

public final class MapLoadedCallback extends MapDestroyStub {
    public final GoogleMapController listener;

    public MapLoadedCallback(GoogleMapController listener) {
        super("com.google.android.gms.maps.internal.IOnMapLoadedCallback");
        this.listener = listener;
    }
}
