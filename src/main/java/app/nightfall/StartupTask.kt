/*
 * Polls NightBootstrap.ready every 300 ms and stops waiting once more than 7000 ms have passed
 * since the activity's startTime. It then queues main action 1 for the resumed activity and starts
 * two ad loads.
 */
package app.nightfall

import ads.AdManager
import com.zensara.nightfa.ll.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class StartupTask(private val activity: MainActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // wait until ready, at most 7 seconds after serverUrlTime
        while (!NightBootstrap.ready) {
            if (System.currentTimeMillis() - activity.startTime > 7000L) {
                break
            }
            delay(300L)
        }
        delay(200L)
        activity.runWhenResumed(MainActionLambda(activity, 1))
        // A cold launch loads the launch placement and any other start loads the main placement;
        // either way main action 2 is the callback.
        AdManager.INSTANCE.load(
            if (MainActivity.coldLaunch) AdManager.launchPlacement else AdManager.mainPlacement,
            false,
            MainActionLambda(activity, 2)
        )
        AdManager.INSTANCE.load(AdManager.homePlacement, false, UnitLambda.instance)
    }
}
