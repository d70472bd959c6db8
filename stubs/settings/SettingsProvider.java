// Stand-in for Crashlytics' settings provider: the crash task fetches the settings from it.
package settings;

public interface SettingsProvider {
    Object getSettings() throws Exception;
}
