/*
 * Checks ResultWrapper's send into a channel. A successful send gives holder Unit and leaves the
 * value in the channel. A send on a closed channel gives an ErrorValue whose cause is
 * ClosedSendChannelException.
 */
package app.retry

import android.app.Application
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// Robolectric keeps kotlinx-coroutines (and its probe of android.os.Build) inside the sandbox.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResultWrapperTest {
    @Test
    fun sentValueGivesUnit() {
        // Capacity 1 lets the send complete with no receiver, so runBlocking does not suspend
        // forever.
        val channel = Channel<Any?>(1)
        val outcome = runBlocking { ResultWrapper(channel, "v").invoke() }
        assertEquals(Unit, outcome.holder)
        assertEquals("v", channel.tryReceive().getOrNull())
    }

    @Test
    fun failedSendGivesErrorValue() {
        // Closed before sending, so the send fails instead of suspending.
        val channel = Channel<Any?>(1).apply { close() }
        val outcome = runBlocking { ResultWrapper(channel, "v").invoke() }
        assertTrue((outcome.holder as ErrorValue).cause is ClosedSendChannelException)
    }
}
