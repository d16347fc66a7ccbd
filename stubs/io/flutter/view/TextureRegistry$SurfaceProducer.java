// Stand-in for the Flutter engine's texture registry surface producer.
package io.flutter.view;

import android.view.Surface;

public class TextureRegistry$SurfaceProducer {
    public final long id;
    public final Surface surface;
    public int width;
    public int height;
    public int scheduledFrames;
    public boolean released;

    public TextureRegistry$SurfaceProducer(long id, Surface surface) {
        this.id = id;
        this.surface = surface;
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public Surface getSurface() {
        return surface;
    }

    public void scheduleFrame() {
        scheduledFrames++;
    }

    public long id() {
        return id;
    }

    /**
     * Only sets a flag here; the Flutter engine's producer releases its surface and texture.
     */
    public void release() {
        released = true;
    }
}
