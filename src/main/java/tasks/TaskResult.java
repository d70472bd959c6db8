package tasks;

import com.google.android.gms.tasks.Task;

// Adapter: a Task that a continuation or listener step returned.
@SuppressWarnings("rawtypes")
public final class TaskResult extends PendingTask {
    public TaskResult(Task task) {
        super(task);
    }
}
