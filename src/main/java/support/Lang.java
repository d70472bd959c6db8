/*
 * Gives Java code static access to Kotlin stdlib and coroutine helpers for failure boxing,
 * launching coroutines, reading and copying streams, and viewing arrays as lists.
 */
package support;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.util.List;

import async.LaunchedJob;
import kotlin.collections.ArraysKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.io.ByteStreamsKt;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

// Adapter: kotlin-stdlib and kotlinx-coroutines helpers under the name MyApp's files use.
public final class Lang {
    private Lang() {}

    public static Object failure(Throwable exception) {
        return checks.Checks.createFailure(exception);
    }

    // launch(scope, context, block); the mask only marks which arguments were left to their defaults.
    public static LaunchedJob launch(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        // A null context falls back to EmptyCoroutineContext, and the start mode is always
        // DEFAULT, so the mask changes nothing.
        return new LaunchedJob(BuildersKt.launch(scope, context != null ? context : EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, block));
    }

    public static String readText(Reader reader) throws IOException {
        // Reads the reader to its end into a single string.
        return TextStreamsKt.readText(reader);
    }

    public static long copyTo(InputStream in, OutputStream out) throws IOException {
        // Copies in 8192-byte chunks until the input is exhausted and returns the total number of
        // bytes; neither stream is closed.
        return ByteStreamsKt.copyTo(in, out, 8192);
    }

    public static <T> List<T> listOf(T[] elements) {
        // Returns a fixed-size list backed by the array, so a write through either one shows in
        // the other.
        return ArraysKt.asList(elements);
    }
}
