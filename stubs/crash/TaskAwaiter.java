// Stand-in for Crashlytics' task waiter: waits for a task with a timeout, also on the main thread.
package crash;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class TaskAwaiter {
    public static long timeoutMillis = 4000L;

    private TaskAwaiter() {
    }

    public static <T> T await(Task<T> task) throws InterruptedException, ExecutionException, TimeoutException {
        CountDownLatch done = new CountDownLatch(1);
        // A direct executor: the listener runs on the thread completing the task, not the main looper.
        task.addOnCompleteListener(Runnable::run, t -> done.countDown());
        if (!done.await(timeoutMillis, TimeUnit.MILLISECONDS)) {
            throw new TimeoutException();
        }
        if (task.isSuccessful()) {
            return task.getResult();
        }
        if (task.isCanceled()) {
            throw new CancellationException("Task is already canceled");
        }
        throw new ExecutionException(task.getException());
    }
}
