// Stand-in for Firebase Remote Config's small task steps: 23 and 24 end a step with no value, 26 logs the outcome.
package callbacks;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class ConfigCallback implements SuccessContinuation<Object, Object>, OnCompleteListener<Object> {
    private final int step;

    public ConfigCallback(int step) {
        this.step = step;
    }

    @Override
    public Task<Object> then(Object ignored) {
        return Tasks.forResult(null);
    }

    @Override
    public void onComplete(Task<Object> task) {
        if (task.isSuccessful()) {
            Log.i("RemoteConfig", "fetch and activate done, activated: " + task.getResult());
        } else {
            Log.w("RemoteConfig", "fetch and activate failed", task.getException());
        }
    }
}
