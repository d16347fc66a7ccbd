package source;

// One load's details; passed through to listeners as is.
public final class LoadEventInfo {
}
