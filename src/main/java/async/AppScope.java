package async;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.GlobalScope;

// Adapter: the process-wide coroutine scope (kotlinx GlobalScope).
public final class AppScope {
    public static final CoroutineScope instance = GlobalScope.INSTANCE;

    private AppScope() {}
}
