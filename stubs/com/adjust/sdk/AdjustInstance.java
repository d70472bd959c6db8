// Stand-in for the Adjust SDK's instance: the config, session parameters and tracked items, in memory.
package com.adjust.sdk;

import android.util.Log;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class AdjustInstance {
    public AdjustConfig config;
    public boolean paused;
    public final Map<String, String> sessionCallbackParameters = new LinkedHashMap<>();
    public final List<Object> tracked = new ArrayList<>();

    public void addSessionCallbackParameter(String key, String value) {
        sessionCallbackParameters.put(key, value);
    }

    void track(Object item) {
        if (config == null) {
            Log.w("Adjust", "Adjust not initialised; dropped " + item);
            return;
        }
        tracked.add(item);
    }
}
