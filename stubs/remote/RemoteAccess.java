// Stand-in for Firebase Remote Config's entry points: the instance of the running app, and a completed task.
package remote;

import app.AppHolder;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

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

    public static Task completed(Object result) {
        return Tasks.forResult(result);
    }
}
