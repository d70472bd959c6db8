package night;

import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;
import com.zensara.nightfa.ll.wake.Nightre;

import prefs.PrefsHolder;

// The wake config: the parsed "Os_Nightfall", kept in the "keys" prefs across starts.
public final class NightConfig {
    public static Nightre current;
    private static String saved;

    private NightConfig() {}

    // Reads the config saved by the last apply().
    public static void load() {
        saved = PrefsHolder.keys.getString("night_config", null);
    }

    // Restores the saved config as the current one until the new one is applied.
    public static void refresh() {
        if (saved != null) {
            current = new Gson().fromJson(saved, Nightre.class);
        }
    }

    public static void apply() {
        saved = new Gson().toJson(current);
        SharedPreferences.Editor editor = PrefsHolder.keys.edit();
        editor.putString("night_config", saved).apply();
        Log.d("NightConfig", "applied " + saved);
    }
}
