package engine;

// The engine binding a plugin is attached with.
public final class EngineBinding {
}
