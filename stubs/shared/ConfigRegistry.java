// Stand-in for the UMP SDK's ConsentInformation (R8 name): request state and the consent status found.
package shared;

import executor.TaskExecutor;

public final class ConfigRegistry {
    public final Object lock = new Object();
    public boolean requested;
    public final TaskExecutor executor = new TaskExecutor();
    public volatile String consentStatus = "unknown";
}
