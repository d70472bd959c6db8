// Stand-in for Firebase Remote Config's fetch step: after the installation id, fetch the values when the cache is stale.
package steps;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import fetch.ConfigContainer;
import fetch.FetchHandler;

import java.util.Map;

public final class FetchContinuation implements Continuation<Object, Task<ConfigContainer>> {
    private final FetchHandler handler;
    private final long minimumIntervalSeconds;
    private final Map<String, String> headers;

    public FetchContinuation(FetchHandler handler, long minimumIntervalSeconds, Map<String, String> headers) {
        this.handler = handler;
        this.minimumIntervalSeconds = minimumIntervalSeconds;
        this.headers = headers;
    }

    @Override
    public Task<ConfigContainer> then(Task<Object> idTask) {
        if (!idTask.isSuccessful()) {
            return Tasks.forException(idTask.getException());
        }
        try {
            return Tasks.forResult(handler.fetchIfStale(minimumIntervalSeconds, headers, (String) idTask.getResult()));
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }
}
