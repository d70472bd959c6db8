/*
 * Calls send on the delegate with the stored parameter, turns any Throwable into ErrorValue, or
 * Unit on success, and returns an Outcome.
 */
package app.retry

internal class ResultWrapper(
  private val delegate: Task,
  private val param: Any?,
) {
  suspend operator fun invoke(): Outcome {
    var taskException: Throwable? = null
    try {
      delegate.send(param)
    } catch (exception: Throwable) {
      taskException = exception
    }
    return (taskException?.let {
      ErrorValue(it)
    } ?: Unit).let(::Outcome)
  }
}
