package app.crash.handler

import android.os.Handler
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

/** The main dispatcher over [handler], from kotlinx-coroutines-android. */
fun HandlerWrapper(handler: Handler): HandlerDispatcher = handler.asCoroutineDispatcher()
