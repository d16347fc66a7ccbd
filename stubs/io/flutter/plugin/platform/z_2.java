// Stand-in for the Flutter engine's delayed post on a view.
package io.flutter.plugin.platform;

import android.view.View;

public final class z_2 {
    public final View a;
    public final Runnable b;

    public z_2(View view, Runnable runnable) {
        a = view;
        b = runnable;
    }
}
