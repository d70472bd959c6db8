package core;

import remote.RemoteAccess;
import remote.RemoteSettings;

// The remote config, as NightBootstrap reaches it.
public final class SettingsProvider {
    private SettingsProvider() {}

    public static RemoteSettings get() {
        return RemoteAccess.config();
    }
}
