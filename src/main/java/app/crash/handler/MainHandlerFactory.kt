/*
 * Builds one asynchronous Handler on the main looper through reflection and wraps it in
 * HandlerWrapper. If any step throws, the stored handler is null.
 */
package app.crash.handler

import android.annotation.SuppressLint
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object MainHandlerFactory {
  @SuppressLint("SoonBlockedPrivateApi")
  private val mainHandler = runCatching {
    HandlerWrapper(Looper.getMainLooper().createHandler())
  }.getOrNull()

  fun Looper.createHandler(): Handler {
    // From API 28, the static Handler.createAsync is invoked with a null receiver.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      Handler::class.java.getDeclaredMethod(
        "createAsync",
        Looper::class.java,
      ).invoke(null, this) as Handler
    } else {
      // Before API 28, the hidden constructor's true flag makes the handler async; if it is
      // absent, a plain synchronous Handler is used.
      val constructor = try {
        Handler::class.java.getDeclaredConstructor(
          Looper::class.java,
          Handler.Callback::class.java,
          Boolean::class.java,
        )
      } catch (e: NoSuchMethodException) {
        return Handler(this)
      }
      constructor.newInstance(this, null, true)
    }
  }

  @Volatile
  private var choreographer: Choreographer? = null
}
