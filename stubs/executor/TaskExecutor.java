// Stand-in for the UMP SDK's background executor (R8 name).
package executor;

import java.util.concurrent.Executors;

public final class TaskExecutor {
    public final Object delegate = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "consent");
        thread.setDaemon(true);
        return thread;
    });
}
