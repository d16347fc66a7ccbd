/*
 * Wraps the map's own SurfaceTextureListener and forwards all four surface callbacks to it
 * unchanged. When the surface is destroyed, it returns whatever the wrapped listener returns.
 * After each frame update it also invalidates mapView, so the view redraws with the new frame.
 */
package mapsplugin;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

import maps.TextureViewHolder;

// Passes surface events on to the map's own listener and redraws the map view on each frame.
public final class TextureInvalidator implements TextureView.SurfaceTextureListener {
    public final TextureView.SurfaceTextureListener listener;
    public final TextureViewHolder mapView;

    public TextureInvalidator(TextureView.SurfaceTextureListener listener, TextureViewHolder mapView) {
        this.listener = listener;
        this.mapView = mapView;
    }

    @Override
    public final void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        listener.onSurfaceTextureAvailable(surface, width, height);
    }

    @Override
    public final void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        listener.onSurfaceTextureSizeChanged(surface, width, height);
    }

    @Override
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Per the TextureView contract, true lets the TextureView release the surface; that choice
        // stays with the wrapped listener.
        return listener.onSurfaceTextureDestroyed(surface);
    }

    @Override
    public final void onSurfaceTextureUpdated(SurfaceTexture surface) {
        listener.onSurfaceTextureUpdated(surface);
        // Runs after forwarding, so the redraw follows the wrapped listener's handling of the
        // frame.
        mapView.invalidate();
    }
}
