package util;

import java.io.Closeable;

import kotlin.concurrent.ThreadsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function0;

// Adapter: kotlin.io's closeFinally and kotlin.concurrent's thread() under the names MyApp uses.
public final class Helpers {
    private Helpers() {}

    public static void closeFinally(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }

    // thread(block = block): the mask marks the five defaulted parameters (start, not daemon, ...).
    public static Thread schedule(Object unused, Function0 block, int mask) {
        return ThreadsKt.thread(true, false, null, null, -1, block);
    }
}
