package app.crash.dispatch;

// When an analytics event happened; only its identity is used here.
public final class EventTime {
}
