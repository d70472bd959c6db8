/*
 * Checks that ConnectionRunner applies its task to the given HttpURLConnection and resumes the
 * continuation with either the returned value or the thrown exception. The continuation appends
 * every Result it receives, so equality with a one-item list, and single(), also show it was
 * resumed exactly once.
 */
package app.net

import android.app.Application
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext

// Robolectric keeps kotlinx-coroutines (and its probe of android.os.Build) inside the sandbox.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConnectionRunnerTest {
    private val results = mutableListOf<Result<Any?>>()
    private val callback = Continuation<Any?>(EmptyCoroutineContext) { results += it }
    /**
     * Port 9 on localhost only supplies a URL: openConnection does not connect, and neither task
     * does network I/O.
     */
    private val connection = URL("http://127.0.0.1:9/").openConnection() as HttpURLConnection

    @Test
    fun resumesWithTheTaskResult() {
        runBlocking { ConnectionRunner(callback, { it.url.host }, connection).run() }
        assertEquals(listOf(Result.success<Any?>("127.0.0.1")), results)
    }

    @Test
    fun resumesWithTheTaskFailure() {
        val failure = IOException("refused")
        runBlocking { ConnectionRunner(callback, { throw failure }, connection).run() }
        // assertSame shows the exception object itself is passed through, not a copy or a wrapper.
        assertSame(failure, results.single().exceptionOrNull())
    }
}
