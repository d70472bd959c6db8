/*
 * Waits two seconds and runs the callback if the activity is resumed; otherwise it launches a
 * fresh copy of itself, so the check repeats every two seconds until the activity resumes or its
 * lifecycleScope is cancelled.
 */
package app.nightfall

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.zensara.nightfa.ll.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RunWhenResumedTask(private val activity: MainActivity, private val callback: () -> Unit) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(2000L)
        if (activity.lifecycle.currentState == Lifecycle.State.RESUMED) {
            callback()
        } else {
            activity.lifecycleScope.launch(block = RunWhenResumedTask(activity, callback))
        }
    }
}
