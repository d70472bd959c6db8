/*
 * After a 200 ms pause, shows the home native ad if the activity is resumed, unless
 * launchedFalling was set; a resumed activity clears that flag, so it skips only one showing.
 */
package app.nightfall

import ads.AdManager
import androidx.lifecycle.Lifecycle
import com.zensara.nightfa.ll.NightActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class OpenHomeTask(private val activity: NightActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(200L)
        if (activity.lifecycle.currentState == Lifecycle.State.RESUMED) {
            val skipped = activity.launchedFalling
            activity.launchedFalling = false
            if (!skipped) {
                activity.showNativeAd(AdManager.homePlacement, "y_y_home")
            }
        }
    }
}
