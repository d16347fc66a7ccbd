package events;

// Hands refreshed app settings to the event monitor.
public final class SettingsListener {
    public final void onSettingsLoaded(core.AppSettings settings) {
        EventMonitor.settings = settings;
    }
}
