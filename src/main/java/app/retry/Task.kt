/*
 * Names a coroutine SendChannel that accepts values of any type, including null.
 */
package app.retry

import kotlinx.coroutines.channels.SendChannel

typealias Task = SendChannel<Any?>
