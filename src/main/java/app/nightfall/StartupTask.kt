package app.nightfall

import ads.AdManager
import com.zensara.nightfa.ll.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class StartupTask(private val activity: MainActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // wait until ready, at most 7 seconds after serverUrlTime
        while (!StartupState.ready) {
            // For example, if serverUrlTime was 7.3 s ago, startup proceeds even though
            // StartupState is not ready.
            if (System.currentTimeMillis() - activity.serverUrlTime > 7000L) {
                break
            }
            delay(300L)
        }
        delay(200L)
        // Callback 1 waits for the resumed state, while both ad loads start right away.
        activity.runWhenResumed(MainActivityCallback(activity, 1))
        AdManager.mainLoader.load(
            if (MainActivity.fromLaunch) AdManager.launchPlacement else AdManager.mainPlacement,
            false,
            MainActivityCallback(activity, 2)
        )
        AdManager.homeLoader.load(AdManager.homePlacement, false, PreloadCallback)
    }
}
