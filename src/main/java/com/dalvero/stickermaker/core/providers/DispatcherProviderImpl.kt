package com.dalvero.stickermaker.core.providers

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Implementation of [DispatcherProvider] that provides access to standard Kotlin coroutine dispatchers.
 *
 * This class is annotated with [Singleton], meaning Hilt will provide the same instance
 * of this class throughout the application's lifecycle. Annotated with [Inject] to enable
 * Hilt's dependency injection.
 */
@Singleton
class DispatcherProviderImpl @Inject constructor() : DispatcherProvider {

    /**
     * Dispatcher for executing code on the main thread.
     */
    override val main: CoroutineDispatcher = Dispatchers.Main

    /**
     * Dispatcher optimized for IO-bound operations like network requests and file operations.
     */
    override val io: CoroutineDispatcher = Dispatchers.IO

    /**
     * Dispatcher optimized for CPU-intensive computations.
     */
    override val computation: CoroutineDispatcher = Dispatchers.Default
}
