// Stand-in for Firebase measurement's preferences: the cached deferred referrer and its timestamp.
package analytics;

import android.content.SharedPreferences;

public class AnalyticsPrefs {
    public final StringPref cachedReferrer;
    public final LongPref referrerTimestamp;

    public AnalyticsPrefs(SharedPreferences prefs) {
        cachedReferrer = new StringPref(prefs, "referrer");
        referrerTimestamp = new LongPref(prefs, "referrer_time");
    }

    public static final class StringPref {
        private final SharedPreferences prefs;
        private final String key;

        StringPref(SharedPreferences prefs, String key) {
            this.prefs = prefs;
            this.key = key;
        }

        public String get() {
            return prefs.getString(key, null);
        }

        public void set(String value) {
            prefs.edit().putString(key, value).commit();
        }
    }

    public static final class LongPref {
        private final SharedPreferences prefs;
        private final String key;

        LongPref(SharedPreferences prefs, String key) {
            this.prefs = prefs;
            this.key = key;
        }

        public long get() {
            return prefs.getLong(key, 0L);
        }

        public void set(long value) {
            prefs.edit().putLong(key, value).commit();
        }
    }
}
