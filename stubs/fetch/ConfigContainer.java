// Stand-in for Firebase Remote Config's ConfigContainer: a set of config values and when they were fetched.
package fetch;

import com.google.android.gms.internal.ads.xw1;

import org.json.JSONObject;

public final class ConfigContainer {
    public final JSONObject configs;
    public final long fetchTime;

    public ConfigContainer(JSONObject configs, long fetchTime) {
        this.configs = configs;
        this.fetchTime = fetchTime;
    }

    public static xw1 newBuilder() {
        return new xw1();
    }
}
