/*
 * Fetches JSON from the activity's server URL built from the query, reads its "org" field and
 * posts it to the activity through InformationTextCoroutine, wrapped in an ObjectHolder. Network
 * and parse failures are only printed, so no text update is posted in those cases.
 */
package app.nightfall

import androidx.lifecycle.lifecycleScope
import com.zensara.nightfa.ll.InformationActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import lambdas.ObjectHolder
import org.json.JSONException
import org.json.JSONObject
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL

class FetchOrgTask(private val activity: InformationActivity, private val query: String) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        var org = ""
        try {
            // The URL joins serverUrl, the query and "/json" with no separators added.
            val openConnection = URL(activity.serverUrl + query + "/json").openConnection() as HttpURLConnection
            try {
                val reader = BufferedReader(
                    InputStreamReader(
                        openConnection.inputStream
                    )
                )
                val result = StringBuilder()
                while (true) {
                    val readLine = reader.readLine() ?: break
                    result.append(readLine)
                    // Each line gets a newline back; the line breaks do not change how the JSON
                    // parses.
                    result.append("\n")
                }
                reader.close()
                // A missing "org" key still posts InformationTextCoroutine, with an empty string. A parse
                // failure posts nothing.
                org = JSONObject(result.toString()).optString("org", "")
                // The update is launched on the activity's lifecycleScope rather than the given
                // scope, so it is tied to the activity's lifecycle.
                activity.lifecycleScope.launch(block = InformationTextCoroutine(activity, ObjectHolder().also { it.value = org }, null) as suspend CoroutineScope.() -> Unit)
            } finally {
                openConnection.disconnect()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
