/*
 * Runs each command on the main thread through Play services' main-thread executor.
 */
package shared;

import com.google.android.gms.tasks.TaskExecutors;

import java.util.concurrent.Executor;

// Adapter: play-services-tasks' main-thread executor.
public final class MainExecutor implements Executor {
    @Override
    public void execute(Runnable command) {
        TaskExecutors.MAIN_THREAD.execute(command);
    }
}
