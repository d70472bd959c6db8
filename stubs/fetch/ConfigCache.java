// Stand-in for Firebase Remote Config's ConfigCacheClient: holds one set of values in memory.
package fetch;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class ConfigCache {
    private volatile ConfigContainer container;

    public ConfigContainer get() {
        return container;
    }

    public Task put(ConfigContainer container) {
        this.container = container;
        return Tasks.forResult(container);
    }
}
