package autoscroll;

import android.view.animation.AnimationUtils;

// The auto-scroll ramp: getValueAt climbs 0 to 0.5 over RAMP_MS after the start, and after a stop
// request runs on to 1 over the time the ramp-up had taken (at most RAMP_MS).
public final class ClampedScroller {
    static final int RAMP_MS = 500;
    public long startTime = Long.MIN_VALUE;
    public long stopTime = -1L;
    public long deltaTime;
    public float stopValue;
    public int effectiveRampDown;
    public float targetVelocityY;

    public final float getValueAt(long now) {
        if (now < startTime) {
            return 0f;
        }
        if (stopTime < 0 || now < stopTime) {
            return 0.5f * clamp((now - startTime) / (float) RAMP_MS);
        }
        return 1f - stopValue + stopValue * clamp((now - stopTime) / (float) effectiveRampDown);
    }

    public final void requestStop() {
        long now = AnimationUtils.currentAnimationTimeMillis();
        effectiveRampDown = (int) Math.max(0, Math.min(now - startTime, RAMP_MS));
        stopValue = getValueAt(now);
        stopTime = now;
    }

    static float clamp(float value) {
        return Math.max(0f, Math.min(1f, value));
    }
}
