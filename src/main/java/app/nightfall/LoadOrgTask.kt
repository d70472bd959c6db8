/*
 * Runs FetchOrgTask on the IO dispatcher so its blocking network read stays off the caller's
 * thread, suspending until it finishes.
 */
package app.nightfall

import com.zensara.nightfa.ll.InformationActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadOrgTask(private val label: InformationActivity, private val query: String) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO, FetchOrgTask(label, query))
    }
}
