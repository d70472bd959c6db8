package tasks;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

// Adapter: play-services-tasks' Task under its R8 name; then/chain/onComplete/onFailure are
// continueWithTask/onSuccessTask/addOnCompleteListener/addOnSuccessListener.
@SuppressWarnings({"rawtypes", "unchecked"})
public class PendingTask {
    public final Task task;

    public PendingTask(Task task) {
        this.task = task;
    }

    public TaskResult then(Executor executor, Continuation continuation) {
        return new TaskResult(task.continueWithTask(executor, continuation));
    }

    public TaskResult chain(Executor executor, SuccessContinuation continuation) {
        return new TaskResult(task.onSuccessTask(executor, continuation));
    }

    public TaskResult onComplete(Executor executor, OnCompleteListener listener) {
        return new TaskResult(task.addOnCompleteListener(executor, listener));
    }

    public TaskResult onFailure(Executor executor, OnSuccessListener listener) {
        return new TaskResult(task.addOnSuccessListener(executor, listener));
    }
}
