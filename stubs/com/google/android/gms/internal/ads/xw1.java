// Stand-in for Firebase Remote Config's ConfigContainer.Builder (R8 name): configs in b, build with a().
package com.google.android.gms.internal.ads;

import fetch.ConfigContainer;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public final class xw1 {
    public JSONObject b = new JSONObject();

    // Copies the values as strings; throws when one cannot be read.
    public ConfigContainer a() throws JSONException {
        JSONObject configs = new JSONObject();
        for (Iterator<String> keys = b.keys(); keys.hasNext(); ) {
            String key = keys.next();
            configs.put(key, b.get(key).toString());
        }
        return new ConfigContainer(configs, System.currentTimeMillis());
    }
}
