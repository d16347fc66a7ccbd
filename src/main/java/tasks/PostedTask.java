package tasks;

import app.course.model.MultiDispatcher;
import common.VideoSize;
import playback.RendererListener;

// Only kind 17 is posted: a video size change for the renderer listener.
public final class PostedTask implements Runnable {
    public final MultiDispatcher owner;
    public final Object arg;

    public PostedTask(int kind, MultiDispatcher owner, Object arg) {
        this.owner = owner;
        this.arg = arg;
    }

    @Override
    public final void run() {
        ((RendererListener) owner.secondary).onVideoSizeChanged((VideoSize) arg);
    }
}
