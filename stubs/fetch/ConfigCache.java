// Stand-in for Firebase Remote Config's ConfigCacheClient: holds one set of values in memory.
package fetch;

import com.google.android.gms.tasks.Tasks;

import tasks.PendingTask;

public final class ConfigCache {
    private volatile ConfigContainer container;

    public ConfigContainer get() {
        return container;
    }

    public PendingTask put(ConfigContainer container) {
        this.container = container;
        return new PendingTask(Tasks.forResult(container));
    }
}
