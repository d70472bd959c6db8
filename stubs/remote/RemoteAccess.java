// Stand-in for Firebase Remote Config's entry points: the instance of the running app, and a completed task.
package remote;

import app.AppHolder;

import com.google.android.gms.tasks.Tasks;

import tasks.PendingTask;

public final class RemoteAccess {
    private static RemoteSettings instance;

    private RemoteAccess() {}

    // One instance per application.
    public static synchronized RemoteSettings config() {
        if (instance == null || instance.context != AppHolder.app) {
            instance = new RemoteSettings(AppHolder.app);
        }
        return instance;
    }

    public static PendingTask completed(Object result) {
        return new PendingTask(Tasks.forResult(result));
    }
}
