/*
 * Counts the app's remainingTime down by one each second, forever, and broadcasts the close action
 * to this package whenever the count sits at zero.
 */
package app.nightfall

import android.content.Intent
import com.zensara.nightfa.ll.MyApp
import app.AppHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class CloseTimerTask(private val app: MyApp) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(1000L)
        while (true) {
            val remaining = app.remainingTime
            if (remaining > 0L) {
                app.remainingTime = remaining - 1L
            }
            // This is checked after the decrement, so a value of 1 broadcasts on this tick, and a
            // zero value repeats the broadcast every second.
            if (app.remainingTime == 0L) {
                AppHolder.app.sendBroadcast(
                    Intent("com.github.shadowsocks.CLOSE")
                        .setPackage(AppHolder.app.packageName)
                )
            }
            delay(1000L)
        }
    }
}
