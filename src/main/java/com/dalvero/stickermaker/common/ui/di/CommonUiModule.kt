/*
 * Supplies the transition animation duration under its qualifier.
 */
package com.dalvero.stickermaker.common.ui.di

import com.dalvero.stickermaker.common.ui.di.qualifiers.TransitionAnimationDuration
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * Common UI Module
 */
@Module
object CommonUiModule {

    @TransitionAnimationDuration
    @Provides
    @Singleton
    fun provideTransitionAnimationDuration(): Long {
        // @Singleton keeps one provided value per component, and every injection of the qualified
        // Long receives 300.
        return 300
    }
}
