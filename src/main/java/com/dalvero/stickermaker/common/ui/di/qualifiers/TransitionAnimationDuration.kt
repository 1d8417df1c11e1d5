package com.dalvero.stickermaker.common.ui.di.qualifiers

import javax.inject.Qualifier

/**
 * Marks the Long that CommonUiModule provides as the screen transition duration in milliseconds.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class TransitionAnimationDuration
