// Stand-in for Firebase Remote Config's FirebaseRemoteConfig: XML defaults, a fetch from nightfall.config.url, activation.
package remote;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import fetch.ConfigCache;
import fetch.ConfigContainer;
import fetch.FetchHandler;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class RemoteSettings {
    static final Executor BACKGROUND = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "remote-config");
        thread.setDaemon(true);
        return thread;
    });

    public final Context context;
    public final Executor executor = BACKGROUND;
    public final ConfigCache defaultsCache = new ConfigCache();
    public final ConfigCache activatedCache = new ConfigCache();
    public final FetchHandler fetchHandler;

    RemoteSettings(Context context) {
        this.context = context;
        this.fetchHandler = new FetchHandler(context, BACKGROUND);
    }

    // The activated value, else the XML default, else "".
    public String getString(String key) {
        String value = valueOf(activatedCache.get(), key);
        if (value == null) {
            value = valueOf(defaultsCache.get(), key);
        }
        return value != null ? value : "";
    }

    // Makes the last fetched values the active ones; true when they were not active yet.
    public Task<Boolean> activate() {
        ConfigContainer fetched = fetchHandler.fetchedCache.get();
        if (fetched == null || fetched == activatedCache.get()) {
            return Tasks.forResult(false);
        }
        activatedCache.put(fetched);
        return Tasks.forResult(true);
    }

    private static String valueOf(ConfigContainer container, String key) {
        return container != null && container.configs.has(key) ? container.configs.optString(key) : null;
    }
}
