// Stand-in for Firebase measurement's config: a flag's value from the stand-in settings, else its default.
package analytics;

import android.content.SharedPreferences;

public class MeasurementConfig {
    private final SharedPreferences settings;

    public MeasurementConfig(SharedPreferences settings) {
        this.settings = settings;
    }

    public long getLong(String appId, ConfigFlags.Flag flag) {
        return settings.getLong(flag.name, flag.defaultValue);
    }
}
