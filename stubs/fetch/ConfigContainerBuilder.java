// Stand-in for Firebase Remote Config's ConfigContainer.Builder.
package fetch;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigContainerBuilder {
    public JSONObject configs = new JSONObject();

    // Copies the values as strings; throws when one cannot be read.
    public ConfigContainer build() throws JSONException {
        JSONObject configs = new JSONObject();
        for (Iterator<String> keys = this.configs.keys(); keys.hasNext(); ) {
            String key = keys.next();
            configs.put(key, this.configs.get(key).toString());
        }
        return new ConfigContainer(configs, System.currentTimeMillis());
    }
}
