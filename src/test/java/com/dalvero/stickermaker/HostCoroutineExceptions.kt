package com.dalvero.stickermaker

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * A host gap: Robolectric binds a manifest service with a null binder unless a test names one, so Firebase
 * Sessions' client fails on its background thread when it sends to its SessionLifecycleService (on Android the
 * binding works). Found by the coroutines' ServiceLoader before kotlinx-coroutines-test's collector, this logs
 * that failure and ends it here, so that it does not fail whichever Compose test runs next.
 */
class HostCoroutineExceptions : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        if (exception.stackTrace.none { it.className.startsWith("com.google.firebase.sessions.") }) return
        System.err.println("host: Firebase Sessions without its bound service: $exception")
        throw Class.forName("kotlinx.coroutines.internal.ExceptionSuccessfullyProcessed").getField("INSTANCE").get(null) as Throwable
    }
}
