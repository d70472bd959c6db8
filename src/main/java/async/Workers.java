/*
 * Lets Java code reach the shared IO dispatcher through one static field, which is read when the
 * class loads.
 */
package async;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

// Adapter: kotlinx's IO dispatcher.
public final class Workers {
    public static final CoroutineDispatcher io = Dispatchers.getIO();

    private Workers() {}
}
