package async;

import java.util.concurrent.CancellationException;

// Adapter: the part of kotlinx.coroutines.Job that MyApp calls.
public interface Cancellable {
    void cancel(CancellationException cause);
}
