package events;

// Background work: kind 4 records the first start, kind 10 loads the on-device models.
public final class EventTask implements Runnable {
    public final int kind;

    public EventTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 4) {
            startup.InitTracker.track();
        } else {
            ondevice.ModelLoader.INSTANCE.load();
        }
    }
}
