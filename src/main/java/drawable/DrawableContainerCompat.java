/*
 * select records the outgoing drawable and the fade deadline, animate sets the outgoing alpha from
 * the time left and reschedules itself while time remains, and draw paints the current drawable
 * first with the outgoing one on top.
 */
package drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

import app.tasks.TaskRunnable;

// Shows one drawable; on a switch the previous one fades out over fadeMs on top of it, one step
// (type 1 TaskRunnable) every 16 ms.
public class DrawableContainerCompat extends Drawable {
    public Drawable current;
    public Drawable last;
    public long exitEnd;
    public int fadeMs = 250;
    final TaskRunnable animation = new TaskRunnable(this, 1);

    public final void select(Drawable drawable) {
        last = current;
        // The deadline is on the uptime clock, the same clock animate reads.
        exitEnd = SystemClock.uptimeMillis() + fadeMs;
        current = drawable;
        // Sized to this container's current bounds before it is first drawn.
        drawable.setBounds(getBounds());
        animate(true);
        invalidateSelf();
    }

    public final void animate(boolean schedule) {
        if (last == null) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        // Once the deadline passes the old drawable is dropped, which also stops further
        // rescheduling.
        if (now >= exitEnd) {
            last = null;
            return;
        }
        // Linear alpha from the time left: with fadeMs 250 and 100 ms left, 100 * 255 / 250 = 102.
        last.setAlpha((int) ((exitEnd - now) * 255 / fadeMs));
        scheduleSelf(animation, now + 16);
    }

    @Override
    public void draw(Canvas canvas) {
        if (current != null) {
            current.draw(canvas);
        }
        if (last != null) {
            last.draw(canvas);
        }
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
