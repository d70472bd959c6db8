package app.net

import java.net.HttpURLConnection
import kotlin.coroutines.Continuation

class ConnectionRunner(
  private val callback: Continuation<Any?>,
  private val task: suspend (HttpURLConnection) -> Any?,
  private val connection: HttpURLConnection,
) {
  suspend fun run() {
    // runCatching catches every Throwable, including cancellation, so a cancelled task also
    // resumes the callback with a failure.
    val result = runCatching {
      task(connection)
    }
    if (result.isFailure) {
      callback.resumeWith(result)
      return
    }
    // A failure while delivering the result is handed back to the callback
    try {
      callback.resumeWith(result)
    } catch (exception: Throwable) {
      callback.resumeWith(Result.failure(exception))
    }
  }
}
