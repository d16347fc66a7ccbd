package clock;

// The system clock.
public final class DefaultClock {
    public static final DefaultClock INSTANCE = new DefaultClock();
}
