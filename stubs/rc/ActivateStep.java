// Stand-in for Firebase Remote Config's activate step: the fetched values become the active ones.
package rc;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

import remote.RemoteSettings;

public final class ActivateStep implements SuccessContinuation<Object, Boolean> {
    private final RemoteSettings settings;

    public ActivateStep(RemoteSettings settings) {
        this.settings = settings;
    }

    @Override
    public Task<Boolean> then(Object ignored) {
        return settings.activate();
    }
}
