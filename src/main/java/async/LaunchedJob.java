package async;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.Job;

// Adapter: a launched kotlinx.coroutines.Job under the name MyApp keeps it as.
public final class LaunchedJob implements Cancellable {
    public final Job job;

    public LaunchedJob(Job job) {
        this.job = job;
    }

    @Override
    public void cancel(CancellationException cause) {
        job.cancel(cause);
    }
}
