package app.nightfall

import com.zensara.nightfa.ll.InformationActivity
import kotlinx.coroutines.CoroutineScope

// Puts the looked-up ISP into the info screen's lsp view (InformationTextCoroutine's body).
class ShowOrgTask(private val activity: InformationActivity, private val org: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (activity.binding ?: throw UninitializedPropertyAccessException("binding")).G.text = org
    }
}
