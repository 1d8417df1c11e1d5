package com.dalvero.stickermaker.core.providers

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Provides access to coroutine dispatchers used throughout the app.
 */
interface DispatcherProvider {
    /**
     * Dispatcher for executing code on the main (UI) thread.
     */
    val main: CoroutineDispatcher

    /**
     * Dispatcher optimized for I/O operations.
     */
    val io: CoroutineDispatcher

    /**
     * Dispatcher optimized for CPU-intensive work.
     */
    val computation: CoroutineDispatcher
}
