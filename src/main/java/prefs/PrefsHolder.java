package prefs;

import android.content.SharedPreferences;

// The "keys" preferences, opened by MyApp at start.
public final class PrefsHolder {
    public static SharedPreferences keys;

    private PrefsHolder() {}
}
