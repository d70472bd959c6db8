/*
 * Parses the placement JSON into a fresh map, then swaps it into the shared map under that map's
 * lock. Readers therefore see either the old set or the new one, never a partly loaded mix.
 * Unknown keys look up as null.
 */
package telemetry.model;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Ad placements from the "nightads" remote value: a JSON object of
 * {"key": {"f": 0 | 1 | "native", "id": "unit id"}}.
 */
public final class AdSettings {
    private static final Map<String, AdSettings> placements = new HashMap<>();
    public final String format;
    public final String unitId;

    private AdSettings(String format, String unitId) {
        this.format = format;
        this.unitId = unitId;
    }

    public static void load(String json) throws JSONException {
        JSONObject all = new JSONObject(json);
        Map<String, AdSettings> parsed = new HashMap<>();
        for (Iterator<String> keys = all.keys(); keys.hasNext(); ) {
            String key = keys.next();
            JSONObject unit = all.getJSONObject(key);
            String format = unit.getString("f");
            // Only 0, 1 and native are accepted, and getString turns a numeric f into text, so 1
            // passes as "1". Any other value aborts the whole load and leaves the old placements
            // in place.
            if (!format.equals("0") && !format.equals("1") && !format.equals("native")) {
                throw new JSONException("Unknown ad format " + format + " for " + key);
            }
            parsed.put(key, new AdSettings(format, unit.getString("id")));
        }
        synchronized (placements) {
            placements.clear();
            placements.putAll(parsed);
        }
    }

    public static AdSettings get(String key) {
        synchronized (placements) {
            return placements.get(key);
        }
    }
}
