package scopes

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

// Adapter: an owner's lifecycleScope with the launch calls the app's Java and Kotlin files make.
// Kotlin, as the Kotlin callers pass suspend function objects.
class LifecycleScopes(private val scope: LifecycleCoroutineScope) {
    fun launch(task: suspend CoroutineScope.() -> Unit): Job = scope.launch(block = task)

    fun launchWhenStarted(task: suspend CoroutineScope.() -> Unit): Job = scope.launchWhenStarted(task)

    companion object {
        @JvmStatic
        fun of(owner: LifecycleOwner) = LifecycleScopes(owner.lifecycleScope)
    }
}
