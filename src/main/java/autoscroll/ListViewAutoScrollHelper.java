package autoscroll;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import app.tasks.TaskRunnable;

// Scrolls a list while a touch rests in its top or bottom fifth, faster nearer the edge (up to
// 1575 dp/s); the steps run as type 4 TaskRunnables.
public final class ListViewAutoScrollHelper implements View.OnTouchListener {
    public final ClampedScroller scroller = new ClampedScroller();
    public final View target;
    public final ListView listView;
    public boolean animating;
    public boolean needsReset;
    public boolean needsCancel;

    public ListViewAutoScrollHelper(ListView listView) {
        this.target = listView;
        this.listView = listView;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                needsCancel = true;
                // fall through
            case MotionEvent.ACTION_MOVE:
                float height = view.getHeight(), edge = height / 5f, y = event.getY();
                float pull = y < edge ? (y - edge) / edge : y > height - edge ? (y - height + edge) / edge : 0f;
                scroller.targetVelocityY = Math.max(-1f, Math.min(1f, pull)) * 1.575f * view.getResources().getDisplayMetrics().density;
                if (!animating && shouldAnimate()) {
                    animating = true;
                    needsReset = true;
                    new TaskRunnable(this, 4).run();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A ramp that never started just ends; a running one ramps down.
                if (needsReset) {
                    animating = false;
                } else {
                    scroller.requestStop();
                }
        }
        return false;
    }

    public final boolean shouldAnimate() {
        float velocity = scroller.targetVelocityY;
        return velocity != 0f && listView.canScrollList(velocity > 0f ? 1 : -1);
    }
}
