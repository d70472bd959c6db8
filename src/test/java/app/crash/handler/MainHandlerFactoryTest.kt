/*
 * Checks that the createHandler extension on a Looper returns a handler bound to that looper whose
 * messages are asynchronous.
 */
package app.crash.handler

import android.app.Application
import android.os.Looper
import app.crash.handler.MainHandlerFactory.createHandler
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MainHandlerFactoryTest {
    @Test
    fun createsAnAsyncMainHandler() {
        val handler = Looper.getMainLooper().createHandler()
        val message = handler.obtainMessage(1)
        // Sending is what marks the message: an asynchronous handler sets the flag as it enqueues,
        // so it is read after sendMessage.
        handler.sendMessage(message)
        assertSame(Looper.getMainLooper(), handler.looper)
        assertTrue(message.isAsynchronous)
    }
}
