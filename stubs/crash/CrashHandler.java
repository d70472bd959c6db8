// Stand-in for Crashlytics' crash handler: a worker for crash tasks and the folder reports go to.
package crash;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CrashHandler {
    public final Worker worker = new Worker();
    public final File reportDir;

    public CrashHandler(Context context) {
        reportDir = new File(context.getFilesDir(), "crash-reports");
    }

    public static final class Worker {
        private final ExecutorService executor =
                Executors.newSingleThreadExecutor(r -> {
                    Thread t = new Thread(r, "crash-worker");
                    t.setDaemon(true);
                    return t;
                });

        public <T> Task<T> submit(Callable<T> callable) {
            // Crashlytics likewise runs its crash work on one background thread, so submitted
            // tasks run in order.
            return Tasks.call(executor, callable);
        }
    }
}
