// Stand-in for the Flutter engine's one-time draw listener.
package io.flutter.plugin.platform;

import android.view.View;
import android.view.ViewTreeObserver;
import app.tasks.TaskRunnable;

public final class A_2 implements ViewTreeObserver.OnDrawListener {
    public final View a;
    public Runnable b;

    public A_2(View view, Runnable runnable) {
        a = view;
        b = runnable;
    }

    // Runs once on the first draw, then removes itself after the draw pass.
    @Override
    public final void onDraw() {
        if (b != null) {
            b.run();
            b = null;
            a.post(new TaskRunnable(this, 21));
        }
    }
}
