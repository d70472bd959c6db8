package ui.dialogs

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Runs in the home screen's scope while the reward screen is up: closes it after a short wait.
class RewardDialogTask(private val dialog: RewardDialog) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(2000L)
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }
}
