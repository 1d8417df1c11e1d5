package com.dalvero.stickermaker.common.ui.di.qualifiers

import javax.inject.Qualifier

/**
 * Marks the Long binding that holds the screen transition animation length in milliseconds.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class TransitionAnimationDuration
