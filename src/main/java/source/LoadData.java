package source;

// Media data a load event carries; passed through to listeners as is.
public final class LoadData {
}
