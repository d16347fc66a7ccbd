// Stand-in for the Flutter engine's platform view render target.
package io.flutter.plugin.platform;

import android.view.Surface;

public interface j_2 {
    void c(int width, int height);

    Surface getSurface();

    int getWidth();

    int getHeight();

    void scheduleFrame();

    long l();

    void release();
}
