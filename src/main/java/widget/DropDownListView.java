package widget;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.ListView;

import app.tasks.TaskRunnable;

// A list that, once the pointer leaves it, refreshes its drawable state a frame later and not before.
public class DropDownListView extends ListView {
    public Runnable mResolveHoverRunnable;

    public DropDownListView(Context context) {
        super(context);
    }

    @Override
    public boolean onHoverEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_HOVER_EXIT && mResolveHoverRunnable == null) {
            mResolveHoverRunnable = new TaskRunnable(this, 2);
            post(mResolveHoverRunnable);
        }
        return super.onHoverEvent(event);
    }

    @Override
    public void drawableStateChanged() {
        if (mResolveHoverRunnable == null) {
            super.drawableStateChanged();
        }
    }
}
