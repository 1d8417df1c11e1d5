package com.dalvero.stickermaker

import org.junit.runner.Description
import org.junit.runner.notification.RunListener

/**
 * The test JVM as the app's host: Android's runtime gives every process a default uncaught-exception
 * handler before the app starts, and the SDKs that install their own (Crashlytics) hand on to it, or
 * end the process when there is none. Here it reports the exception on the thread that threw it.
 */
class TestHost : RunListener() {
    override fun testRunStarted(description: Description?) {
        Thread.setDefaultUncaughtExceptionHandler { thread, error ->
            System.err.println("uncaught on ${thread.name}: $error")
            error.printStackTrace()
        }
    }
}
