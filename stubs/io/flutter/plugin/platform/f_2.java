// Stand-in for the Flutter engine's platform plugin.
package io.flutter.plugin.platform;

import android.app.Activity;

public final class f_2 {
    public final Activity a;
    // System UI visibility flags.
    public int e;

    public f_2(Activity activity) {
        a = activity;
    }

    public final void c() {
        a.getWindow().getDecorView().setSystemUiVisibility(e);
    }
}
